/*
 * Turns a two-level esign JSON response into a Result. The outer code must be "200". The outer
 * "data" string is then parsed as an inner object whose code decides success. Any failure yields
 * an error Result carrying that level's "message".
 */
package com.selbelor.modules.electronsign.esign.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;

public class EsignResultAnalysisUtil {
    private static final String SUCCESS = "200";
    private static final String ESIGN_SUCCESS = "0";
    private static final String CREATED_ACCOUNT = "53000000"; //账户已经存在

    /**
     * 分析esign返回的结果
     * @param result
     * @return 一个Result<?>对象，如果result.isOk()则表示成功
     */
    public static Result<?> analysisResult(JSONObject result) {
        if (SUCCESS.equals(result.getString("code"))) {
            JSONObject data = JSONObject.parseObject(result.getString("data"));
            // An existing-account code also counts as success, so a repeated account creation
            // still returns the inner data.
            if (ESIGN_SUCCESS.equals(data.getString("code")) || CREATED_ACCOUNT.equals(data.getString("code"))) {
                return Result.ok(JSON.parse(data.getString("data")));
            } else {
                return Result.error(data.getString("message"));
            }
        } else {
            return Result.error(result.getString("message"));
        }
    }


}
