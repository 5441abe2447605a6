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
 * One order of the promotion data of an employee in a month (line of PromotionalDataHead).
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_promotional_data_item")
public class PromotionalDataItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the PromotionalDataHead the order belongs to. The import sets it from the head matched
     * by sub-account, year, month and tenant.
     */
    @TableField("head_id")
    private String headId;

    /** 子账号 */
    @TableField("sub_account")
    private String subAccount;

    @TableField("employee_name")
    private String employeeName;

    /**
     * When blank in an imported row, the department number and name are taken from the head.
     */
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

    /** 推广类型: commission, starMap, mechanism, proAlliance */
    @TableField("promotion_type")
    private String promotionType;

    @TableField("remark")
    private String remark;

    /** set on the rows of the running import, so that they win over stored rows of the same order */
    @TableField(exist = false)
    private boolean importFlag;
}
