package com.selbelor.api.dto;

import lombok.Data;

/**
 * 云市场订单开通服务消息
 */
@Data
public class ThirdPushOrderOpenServiceDTO {

    /** 订单ID */
    private Long orderId;

    /** 加密订单ID */
    private String orderIdEncry;
}
