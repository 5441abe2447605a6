/*
 * Holds one invoice line for a reconciliation response: item identity and codes, spec, unit,
 * price, amount, tax rate and tax amount, plus policy, zero-rate, tax-inclusion and deduction
 * flags. Every field is a String, so amounts and flags pass through as text and are not parsed or
 * validated here.
 */
package com.selbelor.modules.reconciliation.vo.response;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all seventeen fields, so
 * any added field joins them automatically.
 */
@Data
public class InvoiceItemsVO {
    /**
     * 规格型号
     */
    private String itemSpec;
    /**
     * 行性质
     */
    private String invoiceLineProperty;
    /**
     * 优惠政策名称
     */
    private String favouredPolicyName;
    /**
     * 单位
     */
    private String itemUnit;
    /**
     * 商品编码
     */
    private String itemCode;
    /**
     * 优惠政策标识
     */
    private String favouredPolicyFlag;
    /**
     * 金额
     */
    private String itemSumAmount;
    /**
     * 商品编码简称
     */
    private String itemCodeAbb;
    /**
     * 商品行号
     */
    private String itemNum;
    /**
     * 应税行为名称
     */
    private String itemName;
    /**
     * 是否含税
     */
    private String isIncludeTax;
    /**
     * 扣除额
     */
    private String deduction;
    /**
     * 自行编码
     */
    private String itemSelfCode;
    /**
     * 零税率标识
     */
    private String zeroRateFlag;
    /**
     * 单价
     */
    private String itemPrice;
    /**
     * 税额
     */
    private String itemTaxAmount;
    /**
     * 税率
     */
    private String itemTaxRate;
}
