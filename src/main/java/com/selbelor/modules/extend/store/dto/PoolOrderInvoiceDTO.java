/*
 * Holds one order's invoicing details, linked to the order by its order number.
 */
package com.selbelor.modules.extend.store.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for these fields. Unlike in the
 * delivery record, chaining is not enabled here, so the setters return void.
 */
@Data
public class PoolOrderInvoiceDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 订单编码
     */
    private String orderNumber;
    /**
     * 税号/账目
     */
    private String invoiceAccount;
    /**
     * 地址
     */
    private String invoiceAddress;
    /**
     * 开户行
     */
    private String invoiceBank;
    /**
     * 开票内容
     */
    private String invoiceContent;
    /**
     * 纳税人识别号
     */
    private String invoiceEnterpriseTaxpayer;
    /**
     * 联系方式
     */
    private String invoiceTel;
    /**
     * 发票抬头
     */
    private String invoiceTitle;
    /**
     * 发票类型
     */
    private String invoiceType;

}
