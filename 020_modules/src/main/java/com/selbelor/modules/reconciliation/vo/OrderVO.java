/*
 * Carries the data for one invoice order as plain string fields: buyer and seller tax details, the
 * clerk, payee and checker, invoice type and kind, reversal reason, invoice code and number, and a
 * callback URL with its push mode, plus a list of line items. Nothing here checks or converts a
 * value; dates and flags stay as strings.
 */
package com.selbelor.modules.reconciliation.vo;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and a toString over every field, including
 * the detail list, so adding a field changes equality and the logged output.
 */
@Data
@ToString
public class OrderVO {

    /**
     * 发票购买方名称
     */
    private String buyerName;
    /**
     * 发票购买方纳税人识别号
     */
    private String buyerTaxNum;
    /**
     * 发票购买方电话
     */
    private String buyerTel;
    /**
     * 发票购买方手机号
     */
    private String buyerPhone;
    /**
     * 发票购买方地址
     */
    private String buyerAddress;
    /**
     * 发票购买方开户行及账号
     */
    private String buyerAccount;
    /**
     * 发票销售方纳税人识别号
     */
    private String salerTaxNum;
    /**
     * 发票销售方电话
     */
    private String salerTel;
    /**
     * 发票销售方地址
     */
    private String salerAddress;
    /**
     * 发票销售方收款账号
     */
    private String salerAccount;
    /**
     * 开票员
     */
    private String clerk;
    /**
     * 发票收款人
     */
    private String payee;
    /**
     * 发票复核人
     */
    private String checker;
    /**
     * 发票订单编号
     */
    private String orderNo;
    /**
     * 开票日期
     */
    private String invoiceDate;
    /**
     * 邮件
     */
    private String email;
    /**
     * 发票类型（蓝字/红字）
     */
    private String invoiceType;
    /**
     * 发票种类（专票还是普票）
     */
    private String invoiceLine;
    /**
     * 成品油（烟、酒、汽车）标志
     */
    private String vehicleFlag;
    /**
     * 报备版本号
     */
    private String hiddenBmbbbh;
    /**
     * 成品油标志
     */
    private String productOilFlag;
    /**
     * 自定义清单名称
     */
    private String listName;
    /**
     * 是否代开
     */
    private String proxyInvoiceFlag;
    /**
     * 回调URL，开票完成后通过此URL接受平台主动推送的消息
     */
    private String callBackUrl;
    /**
     * 推送方式
     */
    private String pushMode;
    /**
     * 冲红原因
     */
    private String redReason;
    /**
     * 发票代码+号码
     */
    private String billInfoNo;
    /**
     * 发票号码
     */
    private String invoiceNum;
    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * Line items of the invoice; this field is null until set.
     */
    private List<InvoiceDetailVO> invoiceDetail;
}
