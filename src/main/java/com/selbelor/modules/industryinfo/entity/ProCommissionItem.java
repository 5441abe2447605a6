package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * One order of a commission statement (line of ProCommissionHead): copied from a line of the
 * promotion data, with the rate of its promotion type and the amount worked out from it.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_pro_commission_item")
public class ProCommissionItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the ProCommissionHead that holds this order.
     */
    @TableField("head_id")
    private String headId;

    /** 子账号 */
    @TableField("sub_account")
    private String subAccount;

    /**
     * Employee and department are carried on the order line itself, next to the order figures.
     */
    @TableField("employee_name")
    private String employeeName;

    @TableField("dept_no")
    private String deptNo;

    @TableField("dept_name")
    private String deptName;

    /** 统计年份 */
    @TableField("count_year")
    private Integer countYear;

    /** 统计月份 */
    @TableField("count_month")
    private Integer countMonth;

    /** 平台: 1 抖音, 2 快手 */
    @TableField("platform")
    private String platform;

    /** 订单号 */
    @TableField("order_no")
    private String orderNo;

    /** 订单日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("order_time")
    private Date orderTime;

    /** 订单额 */
    @TableField("order_val")
    private BigDecimal orderVal;

    /** 推广类型 */
    @TableField("promotion_type")
    private String promotionType;

    /** 提成比例(%) */
    @TableField("order_rate")
    private BigDecimal orderRate;

    /** 提成金额 */
    @TableField("order_amount")
    private BigDecimal orderAmount;

    @TableField("remark")
    private String remark;
}
