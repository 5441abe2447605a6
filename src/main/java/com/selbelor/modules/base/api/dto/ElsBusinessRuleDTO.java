package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业业务规则：某业务类型下一个规则项的取值。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsBusinessRuleDTO extends BaseDTO {

    /**
     * callSuper is false, so equals and hashCode use only the five fields declared here.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    private String businessType;

    /** 规则项编码 */
    private String itemCode;

    /** 规则项名称 */
    private String itemName;

    /** 规则项类型 */
    private String itemType;

    /** 规则取值 */
    private String defaultValue;
}
