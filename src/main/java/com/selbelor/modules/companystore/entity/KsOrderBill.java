package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 快手订单账单：一个订单的结算行，提成统计时写入负责人、提成金额与比例
 */
@Data
@TableName("mcn_ks_order_bill")
@ApiModel(value = "mcn_ks_order_bill对象", description = "快手订单账单")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class KsOrderBill extends BaseEntity {

    /**
     * admin, commAmount, commRate and countTime stay empty until commission is counted for the
     * order. countTime is read and written as yyyy-MM-dd HH:mm:ss, and JSON output renders it in
     * GMT+8.
     */
    private static final long serialVersionUID = 1L;

    /** 订单号 */
    @TableField(value = "order_id")
    private String orderId;

    /** 提成负责人 */
    @TableField(value = "admin")
    private String admin;

    /** 提成金额 */
    @TableField(value = "comm_amount")
    private BigDecimal commAmount;

    /** 提成比例 */
    @TableField(value = "comm_rate")
    private BigDecimal commRate;

    /** 统计时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "count_time")
    private Date countTime;
}
