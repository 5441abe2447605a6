package com.selbelor.modules.ipaas.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 增值服务订单：支付时提交给支付服务的订单信息
 */
@Data
public class OrderEntity implements Serializable {

    /**
     * This stays 1L so that serialized orders keep deserializing. orderPrice is a BigDecimal to
     * avoid floating-point rounding.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单ID
     */
    private String id;

    /**
     * 充值（支付）方式
     */
    private String rechargeType;

    /**
     * 订单金额
     */
    private BigDecimal orderPrice;

    /**
     * 服务套餐名称
     */
    private String serviceComboName;

    /**
     * 下单时间
     */
    private Date orderDate;
}
