/*
 * Maps one cost line of a purchase deduction onto the purchase_deduct_cost_item table for
 * MyBatis-Plus, with Lombok's @Data generating the getters and setters that the mapper and Jackson
 * use. Each row refers to a header through headId and to a source document through the relation
 * fields, while shared columns come from BaseEntity. Spring's @DateTimeFormat parses the two dates
 * from request parameters, and Jackson writes them to JSON in GMT+8.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_deduct_cost_item
 */
@Data
@TableName("purchase_deduct_cost_item")
@Tag(name = "purchase_deduct_cost_item对象", description = "采购扣款费用行表")
public class PurchaseDeductCostItem extends BaseEntity {
    /**
     * Fixed at 1L, so changing it would stop previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;


    @Schema(description = "head_id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Schema(description = "关联单据类型-采购订单、收货凭证等")
    @TableField(value = "relation_type")
    @Dict("srmDeductCostItemSourceType")
    @SrmLength(max = 100)
    private String relationType;

    @Schema(description = "关联单据号")
    @TableField(value = "relation_number")
    @SrmLength(max = 100)
    private String relationNumber;

    @Schema(description = "关联单据行号")
    @TableField(value = "relation_item_number")
    @SrmLength(max = 100)
    private String relationItemNumber;

    /**
     * BigDecimal keeps amounts exact, so sums of several deduction lines do not pick up binary
     * rounding errors.
     */
    @Schema(description = "含税金额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    @Schema(description = "数量")
    @TableField(value = "happen_quantity")
    @SrmLength(max = 12)
    private BigDecimal happenQuantity;

    /**
     * The date-only pattern drops the time of day, and the GMT+8 zone decides the day shown, so an
     * instant at 23:30 UTC is written as the following day.
     */
    @Schema(description = "发生日期")
    @TableField(value = "happen_time")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date happenTime;

    @Schema(description = "问题描述")
    @TableField(value = "question_desc")
    @SrmLength(max = 1000)
    private String questionDesc;

    @Schema(description = "回复")
    @TableField(value = "reply")
    @SrmLength(max = 100)
    private String reply;

    /**
     * Unlike happenTime, the pattern keeps hours, minutes and seconds, in the same GMT+8 zone.
     */
    @Schema(description = "回复时间")
    @TableField(value = "reply_time")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date replyTime;

    @Schema(description = "extendfields")
    @TableField(value = "extendfields")
    private String extendfields;

    /**
     * fbk1 through fbk10 each map to the column of the same name, all capped at 100 characters.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
