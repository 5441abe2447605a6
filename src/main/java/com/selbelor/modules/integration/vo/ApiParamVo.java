package com.selbelor.modules.integration.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 开放接口参数说明：业务模板中一个字段的说明、类型、是否必填、字典
 */
@Data
public class ApiParamVo implements Serializable {

    /**
     * This stays 1L so that already serialized ApiParamVo instances keep deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字段说明
     */
    private String desc;

    /**
     * 字段类型
     */
    private String type;

    /**
     * 是否必填
     */
    private Boolean required;

    /**
     * 是否字典字段
     */
    private Boolean isDict;

    /**
     * 字典编码
     */
    private String dicCode;
}
