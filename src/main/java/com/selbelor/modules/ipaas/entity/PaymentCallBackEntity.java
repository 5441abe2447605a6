package com.selbelor.modules.ipaas.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付平台的支付结果回调
 */
@Data
public class PaymentCallBackEntity implements Serializable {
    /**
     * signVerify is a primitive boolean, so a callback without it reads as false and is rejected
     * as unpaid.
     */
    private static final long serialVersionUID = 1L;

    /** 业务订单ID */
    private String orderId;
    /** 支付方式，见 PayEnum */
    private String payType;
    /** 验签是否通过 */
    private boolean signVerify;
    /** 支付渠道响应码 */
    private String respCode;
    /** 支付渠道响应说明 */
    private String respMsg;
    /** 订单状态（富友：11 交易成功） */
    private String orderSt;
    /** 支付金额 */
    private String orderAmt;
}
