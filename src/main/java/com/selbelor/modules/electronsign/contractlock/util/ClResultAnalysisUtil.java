/*
 * Unwraps signing-service responses into the shared Result type and turns empty certification
 * fields into null. analysisResult reads two nested envelopes: the outer status decides success,
 * then the inner code, parsed from the data string, decides whether the inner result or message is
 * returned.
 */
package com.selbelor.modules.electronsign.contractlock.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.contractlock.vo.ClPersonalCertificationVO;

/**
 * 合同锁返回值解析工具
 */
public class ClResultAnalysisUtil {

    private static final String SUCCESS = "200";
    private static final String CL_SUCCESS = "0";

    /**
     * 认证信息中的空字符串字段处理为null
     */
    public static void handleEmptyStr(ClPersonalCertificationVO certificationInfo) {
        // StrUtil.isEmpty is true for null and "" but not for whitespace, so " " is kept while ""
        // becomes null.
        certificationInfo.setBankMobile(setNull(certificationInfo.getBankMobile()));
        certificationInfo.setBankNo(setNull(certificationInfo.getBankNo()));
        certificationInfo.setMode(setNull(certificationInfo.getMode()));
        certificationInfo.setIdCardNo(setNull(certificationInfo.getIdCardNo()));
    }

    private static String setNull(String str) {
        return StrUtil.isEmpty(str) ? null : str;
    }

    /**
     * 合同锁返回值解析
     */
    public static Result<?> analysisResult(JSONObject response) {
        // A failure is reported only when neither code matches and success is not true; a missing
        // success field counts as false.
        if (!SUCCESS.equals(response.getString("code")) && !CL_SUCCESS.equals(response.getString("code")) && !Boolean.TRUE.equals(response.getBoolean("success"))) {
            return Result.error(response.getString("message"));
        }
        // The data field must hold a JSON object string, because its inner code is read next. For
        // example, outer code "200" with data {"code":"0","result":"[1]"} yields Result.ok holding
        // the parsed array [1].
        JSONObject object = JSONObject.parseObject(response.getString("data"));
        if(CL_SUCCESS.equals(object.getString("code"))) {
            return Result.ok(JSON.parse(object.getString("result")));
        } else {
            // The outer status can pass while the inner code fails; the inner message is then
            // returned as the error.
            return Result.error(object.getString("message"));
        }
    }

}
