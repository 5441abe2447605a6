/*
 * Describes one order: identifiers, buyer and supplier, order amount and shipping cost as
 * BigDecimal, times as text, and many Short fields whose coded values are listed in each field's
 * comment.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok names accessors after each field as written, so most are all-lowercase, like
 * getOrderstatus() and getNeedpay(), while billSale, arriveTimeTxt, appId and orderType give
 * getBillSale() and so on. Generated equals and hashCode compare every field, so two copies of one
 * order with different statuses are not equal.
 */
@Data
public class DApiOrder implements Serializable {

    /**
     * 订单id
     */
    private Long orderid;

    /**
     * 订单号
     */
    private String orderno;

    /**
     * 采购商编号
     */
    private Long purchasecompanyid;

    /**
     * 采购商名称
     */
    private String purchasecompany;

    /**
     * 供应商编号
     */
    private String suppliercompanyid;

    /**
     * 供应商名称
     */
    private String suppliercompany;

    /**
     * 订单金额
     */
    private BigDecimal needpay;

    /**
     * 订单创建时间
     */
    private String createtime;

    /**
     * 联系人(收货)
     */
    private String memberrealname;

    /**
     * 定单状态
     * 0-等待采购商审核1-等待卖家发货2-等待买家确认收货3-等待成交4-已成交5-采购商接受6-采购商拒绝19-用户确认货到付款21-采购商审批处理中22-采购商待审核23-卖家修改
     */
    private Short orderstatus;

    /**
     * 结算方式
     * 1-在线支付2-银行转账3-单位转账4-见票即付5-货到付款6-承兑汇票
     */
    private Short modeofsettlement;

    /**
     * 配送方式
     * 2-供方配送1-第三方配送
     */
    private Short shipmenttype;

    /**
     * 配送费用
     */
    private BigDecimal shippingcost;

    /**
     * 是否开票(1:开票,0:不开票)
     */
    private Short hasinvoice;

    /**
     * 计划回款方式
     * 1.全额2.分期
     */
    private Short payplan;

    /**
     * 是否线上支付
     * 1为线上支付模式，0为线下支付模式
     */
    private Short isonlinepay;

    /**
     * 发票模式
     * 1-一票一结2-按月统一结算
     */
    private Short invoicemodecode;

    /**
     * 企业编号
     */
    private String corpcode;

    /**
     * 部门
     */
    private String orgshortname;

    /**
     * 订单状态变更时间
     */
    private String updatetime;

    /**
     * 支付控制
     * 1-不限制,2-月结账期金额，3-余额支付，4-在线支付
     */
    private Short companypaytype;

    /**
     * 开票(停用)
     */
    private Short billSale;

    /**
     * 在线支付方式
     * 1- 订单支付.2- 睿账户支付
     */
    private Short onlinepaytype;

    /**
     * 采购商帐号
     */
    private String membername;

    /**
     * 送达时间描述
     */
    private String arriveTimeTxt;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 订单类型
     * 0-普通商品，1-联合订单，2-拆单订单
     */
    private Short orderType;

    /**
     * 订单签收单号
     */
    private String orderletter;
}
