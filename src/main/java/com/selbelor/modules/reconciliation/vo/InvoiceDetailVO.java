/*
 * Carries one invoice line as plain strings, amounts and rates included, so the billing code
 * parses them with BigDecimal and writes results back as text.
 */
package com.selbelor.modules.reconciliation.vo;

import lombok.Data;

@Data
public class InvoiceDetailVO {
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 发票行性质
     */
    private String invoiceLineProperty;
    /**
     * 商品编号
     */
    private String goodsCode;
    /**
     * 含税标志
     */
    private String withTaxFlag;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 税额
     */
    private String tax;
    /**
     * 不含税金额
     */
    private String taxExcludedAmount;
    /**
     * 含税金额
     */
    private String taxIncludedAmount;
    /**
     * 优惠政策名称
     */
    private String favouredPolicyName;
    /**
     * 数量
     */
    private String num;
    /**
     * 商品单价
     */
    private String price;
    /**
     * 型号
     */
    private String specType;
    /**
     * 单位
     */
    private String unit;

}
