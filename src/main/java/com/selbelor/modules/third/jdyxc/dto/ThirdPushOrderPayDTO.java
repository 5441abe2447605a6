package com.selbelor.modules.third.jdyxc.dto;

import lombok.Data;

/**
 * 云市场订单支付成功消息
 */
@Data
public class ThirdPushOrderPayDTO {

    /** 订单ID */
    private Long orderId;

    /** 加密订单ID */
    private String orderIdEncry;
}
