/*
 * Checks a fastjson response object against the success code and rewraps its payload, or throws an
 * ELSBootException carrying the response message for any other code.
 */
package com.selbelor.modules.integration.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;

/**
 * description: 返回结果工具类
 */
public class ResultUtil {

    public static Result<?> checkResult(JSONObject object) {
        // Serializing to a string and parsing it back binds the loose JSONObject to the Result
        // class; with the raw class the payload is not bound to any element type.
        Result<?> result = JSON.parseObject(JSON.toJSONString(object), Result.class);
        // Calling equals on the constant means a missing code counts as a failure and throws,
        // rather than passing.
        if (!CommonConstant.SC_OK_200.equals(result.getCode())) {
            throw new ELSBootException(result.getMessage());
        }
        return Result.ok(result.getResult());
    }

}
