package com.selbelor.modules.extend.api.oa.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/**
 * oa接口入参
 */
@Data
public class OAInterfaceParamDTO {

    /**
     * 工号
     */
    private String workNo;

    /**
     * 流程状态
     */
    private String docStatus;

    /**
     * 单据信息
     */
    private JSONObject formValues;

}
