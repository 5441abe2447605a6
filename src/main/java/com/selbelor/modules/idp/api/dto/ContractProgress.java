/*
 * Holds one contract progress step as a mutable serializable bean. Lombok's @Data generates its
 * accessors, equals, hashCode and toString from all fields.
 */
package com.selbelor.modules.idp.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class ContractProgress implements Serializable {
    private static final long serialVersionUID = 1L;
    private String step;
    /**
     * Flags and codes are primitive int, so an unset value reads as 0 rather than null. The
     * BigDecimal amounts and String dates stay null when unset.
     */
    private int ifneedaccept;
    private String acceptdate;
    private int ifneedpay;
    private int paydirection;
    private String paydate;
    private BigDecimal amount;
    private BigDecimal untaxprice;
    private int paymode;
    private String mycompany;
    private String oppcompany;
    private BigDecimal taxrate;
    private BigDecimal acceptanceratio;
    private BigDecimal invoiceamounthastax;
    private BigDecimal invoiceamountnotax;
    private String invoiceproportion;
    /** 是否含发票 */
    private int invoice;
    private BigDecimal accountingperiod;
    private int periodtype;
    /** 验收人工号 */
    private String acceptorno;
    /** 验收人姓名 */
    private String acceptorname;
    /** 付款人工号 */
    private String payno;
    /** 付款人名称 */
    private String payname;
    /** 费用类型 */
    private String costtype;

}
