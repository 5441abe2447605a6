package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 抖店订单（父订单），其子订单为 DyOrderItem（parentOrderId）
 */
@Data
@TableName("mcn_dy_order")
@ApiModel(value = "mcn_dy_order对象", description = "抖店订单")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class DyOrder extends BaseEntity {

    /**
     * Equality skips BaseEntity's fields (callSuper = false), so two rows with the same order
     * fields are equal. Amounts are Long cents: 12990 is 129.90.
     */
    private static final long serialVersionUID = 1L;

    /** 订单ID */
    @TableField(value = "order_id")
    private String orderId;

    /** 订单状态 */
    @TableField(value = "order_status")
    private String orderStatus;

    /**
     * Text form of orderStatus; set it with the code, as nothing here derives one from the other.
     */
    @TableField(value = "order_status_desc")
    private String orderStatusDesc;

    /** 订单金额（分） */
    @TableField(value = "order_amount")
    private Long orderAmount;

    /** 支付金额（分） */
    @TableField(value = "pay_amount")
    private Long payAmount;

    /** 下单时间 */
    @TableField(value = "order_create_time")
    private Date orderCreateTime;

    /** 订单过期时间 */
    @TableField(value = "order_expire_time")
    private Date orderExpireTime;

    /** 订单更新时间 */
    @TableField(value = "order_update_time")
    private Date orderUpdateTime;

    /** 支付时间 */
    @TableField(value = "pay_time")
    private Date payTime;

    /** 发货时间 */
    @TableField(value = "ship_time")
    private Date shipTime;

    /** 完成时间 */
    @TableField(value = "finish_time")
    private Date finishTime;
}
