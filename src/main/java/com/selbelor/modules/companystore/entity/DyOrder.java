package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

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

    private static final long serialVersionUID = 1L;

    /** 订单ID */
    @TableField(value = "order_id")
    private String orderId;
}
