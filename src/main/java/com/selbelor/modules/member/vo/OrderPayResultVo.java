package com.selbelor.modules.member.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 下单结果：订单ID与支付平台返回的支付页面
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderPayResultVo implements Serializable {
    /**
     * The all-args constructor takes orderId first, then payPage.
     */
    private static final long serialVersionUID = 1L;

    /** 订单ID */
    private String orderId;
    /** 支付页面 */
    private String payPage;
}
