/*
 * Serializable holder for one payment linked to an order receipt by id: a short type code, three
 * BigDecimal amounts and the payment time kept as a String.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class DApiReceivePay implements Serializable{

    /**主键id*/
    private Long receivepayid;

    /**订单收款id*/
    private Long orderreceiveid;

    /**付款类型*/
    private Short receivepaytype;

    /**应付金额*/
    private BigDecimal needpay;

    /**付款金额*/
    private BigDecimal paymentamount;

    /**实际付款*/
    private BigDecimal successamount;

    /**付款时间*/
    private java.lang.String payedTime;
}
