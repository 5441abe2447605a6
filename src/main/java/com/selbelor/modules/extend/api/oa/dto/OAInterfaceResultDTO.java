package com.selbelor.modules.extend.api.oa.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/**
 * oa接口返回值
 */
@Data
public class OAInterfaceResultDTO {

    /**
     * 结果
     */
    private String result;

    /**
     * 消息
     */
    private JSONObject totalResult;
}
