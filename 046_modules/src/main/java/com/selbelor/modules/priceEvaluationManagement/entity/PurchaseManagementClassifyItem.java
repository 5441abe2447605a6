/*
 * Maps one row of the purchase_management_classify_item table through MyBatis-Plus, column by
 * column by the TableField names. headId and relationId tie the row to other records; three
 * BigDecimal amounts (coefficient value, rate base, total net amount) sit beside text fields,
 * twenty generic fbk columns and an extend field. All fields except the two ids carry an Excel
 * header name at width 15. SrmLength maximums are 50 for the ids, 12 for the decimals, 1000 for
 * remark and priceReason, and 100 otherwise. Lombok equals and hashCode compare only fields
 * declared here, ignoring inherited ones.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: purchase_management_classify_item对象
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_management_classify_item")
@Tag(name = "purchase_management_classify_item对象", description = "核价标准-其它费用")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseManagementClassifyItem extends BaseEntity {

    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * instances written under the old value fail to deserialize with an InvalidClassException;
     * adding or removing fields while keeping 1L lets old data load, with new fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联ID
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 系数分类
     */
    @Excel(name = "系数分类", width = 15)
    @TableField(value = "coefficient_classify")
    @Schema(description = "系数分类")
    @SrmLength(max = 100)
    private String coefficientClassify;;

    /**
     * 系数名称
     */
    @Excel(name = "系数名称", width = 15)
    @TableField(value = "coefficient_name")
    @Schema(description = "系数名称")
    @SrmLength(max = 100)
    private String coefficientName;;

    /**
     * 系数值
     */
    @Excel(name = "系数值", width = 15)
    @TableField(value = "coefficient_value")
    @Schema(description = "系数值")
    @SrmLength(max = 12)
    private BigDecimal coefficientValue;

    /**
     * 费用基数
     */
    @Excel(name = "费用基数", width = 15)
    @TableField(value = "rate_base")
    @Schema(description = "费用基数")
    @SrmLength(max = 12)
    private BigDecimal rateBase;

    /**
     * 未税总金额
     */
    @Excel(name = "未税总金额", width = 15)
    @TableField(value = "total_net_amount")
    @Schema(description = "未税总金额")
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;;

    /**
     * 价格依据
     */
    @Excel(name = "价格依据", width = 15)
    @TableField(value = "price_reason")
    @SrmLength(max = 1000)
    private String priceReason;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
