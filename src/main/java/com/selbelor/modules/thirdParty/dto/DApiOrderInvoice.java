/*
 * Serializable data holder for one invoice linked to an order: its number and code, the invoice
 * title and tax number, the buyer and supplier companies, the amount and the invoice date. The
 * supplier company ID is a String, while the purchasing company ID is a Long.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class DApiOrderInvoice implements Serializable {
    /**
     * 发票模式
     */
    private Short invoicemode;

    /**
     * 发票类型
     */
    private String invoicetype;

    /**
     * 订单ID
     */
    private Long orderid;

    /**
     * 发票号
     */
    private String invoiceno;

    /**
     * 发票代码
     */
    private String invoicecode;

    /**
     * 业务ID
     */
    private Long orderinvoiceid;

    /**
     * 客户（发票抬头）/名称
     */
    private String customer;

    /**
     * 税号
     */
    private String taxno;

    /**
     * 采购商公司ID
     */
    private Long purchasecompanyid;

    /**
     * 采购商公司名称
     */
    private String purchasecompany;

    /**
     * 供应商公司ID
     */
    private String suppliercompanyid;

    /**
     * 供应商公司名称
     */
    private String suppliercompany;

    /**
     * 发票金额
     */
    private BigDecimal amount;

    /**
     * 开票日期
     */
    private String invoicedate;

}
