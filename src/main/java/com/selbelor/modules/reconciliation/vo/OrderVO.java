/*
 * Holds one invoice-issuing order as plain data: buyer and seller identity, contact and bank
 * details, the clerk, payee and checker, the order number and invoice options, red-letter reason
 * and bill number, the invoice number and code, and its goods lines. Every field except the goods
 * list is a free-form string, so flags and dates are kept as text, with no format or validation
 * here.
 */
package com.selbelor.modules.reconciliation.vo;

import java.util.List;

import lombok.Data;

/**
 * Lombok makes accessors, a no-argument constructor, toString, and equals and hashCode over every
 * field, so two orders are equal only when their goods lists are equal too; any field may stay
 * null.
 */
@Data
public class OrderVO {

    /**
     * 购买方信息
     * 名称
     */
    private String buyerName;
    /**
     * 统一社会信用代码/纳税识别号/身份证号码
     */
    private String buyerTaxNum;
    /**
     * 电话
     */
    private String buyerTel;
    /**
     * 手机号码
     */
    private String buyerPhone;
    /**
     * 地址
     */
    private String buyerAddress;
    /**
     * 开户银行及账号
     */
    private String buyerAccount;

    /**
     * 销售方信息
     * 统一社会信用代码/纳税识别号
     */
    private String salerTaxNum;
    /**
     * 电话
     */
    private String salerTel;
    /**
     * 地址
     */
    private String salerAddress;
    /**
     * 开户银行及账号
     */
    private String salerAccount;

    /**
     * 开票人
     */
    private String clerk;
    /**
     * 收款人
     */
    private String payee;
    /**
     * 复核人
     */
    private String checker;

    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 开票日期
     */
    private String invoiceDate;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 发票种类
     */
    private String invoiceType;
    /**
     * 发票行性质
     */
    private String invoiceLine;
    /**
     * 是否机动车
     */
    private String vehicleFlag;
    /**
     * 是否隐藏编码表版本号
     */
    private String hiddenBmbbbh;
    /**
     * 是否成品油零售发票
     */
    private String productOilFlag;
    /**
     * 清单名称
     */
    private String listName;
    /**
     * 是否代开发票
     */
    private String proxyInvoiceFlag;
    /**
     * 回调地址
     */
    private String callBackUrl;
    /**
     * 推送方式
     */
    private String pushMode;

    /**
     * 红字原因
     */
    private String redReason;
    /**
     * 红字单据编号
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
     * 商品列表
     */
    private List<InvoiceDetailVO> invoiceDetail;


}
