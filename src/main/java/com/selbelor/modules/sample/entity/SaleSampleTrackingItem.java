/*
 * Maps one row of the sale_sample_tracking_item table onto a MyBatis-Plus entity built on
 * BaseEntity, with Lombok @Data generating accessors, equals, hashCode and toString. Each field
 * binds to the column named in its @TableField; relationId, headId, sampleId and sourceItemId are
 * plain strings, so links to other rows are held by value and not checked here. @SrmLength sets
 * each string's maximum: 50 for id, line-number and usage columns, 100 for most text including
 * fbk1 to fbk20, and 1000 for both remarks and extendField. The four Date fields read and write
 * JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and bind request parameters with that same pattern, while
 * both period fields stay free text that nothing here derives from those dates.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_sample_tracking_item对象
 */
@Data
@TableName("sale_sample_tracking_item")
@Tag(name = "sale_sample_tracking_item对象", description = "销售样品跟踪行")
public class SaleSampleTrackingItem extends BaseEntity {

    /**
     * Fixed serialization version id: Java serialization compares it when reading an instance
     * back, so changing it makes objects written under the old value fail with
     * InvalidClassException, while keeping it lets compatible field additions or removals still
     * load. Being static, it is no instance property, so Lombok generates no accessor for it and
     * it plays no part in the column mapping or the JSON form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 单据单号
     */
    @TableField(value = "sample_number")
    @Schema(description = "单据单号")
    @SrmLength(max = 100)
    private String sampleNumber;

    /**
     * 单据单号
     */
    @TableField(value = "sample_id")
    @Schema(description = "单据单号")
    @SrmLength(max = 50)
    private String sampleId;

    /**
     * 单据行号
     */
    @TableField(value = "item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * 样品使用环节
     */
    @TableField(value = "sample_use_link")
    @Schema(description = "样品使用环节")
    @SrmLength(max = 100)
    private String sampleUseLink;

    /**
     * 采购负责人
     */
    @TableField(value = "purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**
     * 预计开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "estimated_begin_time")
    @Schema(description = "预计开始时间")
    private Date estimatedBeginTime;

    /**
     * 预计截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "estimated_end_time")
    @Schema(description = "预计截止时间")
    private Date estimatedEndTime;

    /**
     * 预计时间周期
     */
    @TableField(value = "estimated_time_period")
    @Schema(description = "预计时间周期")
    @SrmLength(max = 100)
    private String estimatedTimePeriod;

    /**
     * 实际开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "actual_begin_time")
    @Schema(description = "实际开始时间")
    private Date actualBeginTime;

    /**
     * 实际截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "actual_end_time")
    @Schema(description = "实际截止时间")
    private Date actualEndTime;

    /**
     * 实际时间周期
     */
    @TableField(value = "actual_time_period")
    @Schema(description = "实际时间周期")
    @SrmLength(max = 100)
    private String actualTimePeriod;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 50)
    private String sourceItemNumber;

    /**
     * 来源单行id
     */
    @TableField(value = "source_item_id")
    @Schema(description = "来源单行id")
    @SrmLength(max = 50)
    private String sourceItemId;

    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;


    /**
     * 样品用途
     */
    @TableField(value = "sample_usage")
    @Schema(description = "样品用途")
    @SrmLength(max = 50)
    private String sampleUsage;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;
}
