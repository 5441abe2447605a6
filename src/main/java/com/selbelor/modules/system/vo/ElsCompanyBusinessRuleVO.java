package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsCompanyBusinessRule;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业业务规则及其规则项的名称、描述、类型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsCompanyBusinessRuleVO extends ElsCompanyBusinessRule {

    /**
     * With callSuper = true, equals and hashCode also compare the inherited ElsCompanyBusinessRule
     * fields, not only the item fields here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 规则项名称
     */
    private String itemName;
    /**
     * 规则项名称的国际化key
     */
    private String itemNameI18nKey;
    /**
     * 规则项描述
     */
    private String itemDesc;
    /**
     * 规则项描述的国际化key
     */
    private String itemDescI18nKey;
    /**
     * 规则项类型，如 switch
     */
    private String itemType;
}
