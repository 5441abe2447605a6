/*
 * Maps one row of the purchase_sample_tracking_item table through MyBatis-Plus, with each field
 * naming its column in @TableField, so a column such as is_qualified can sit behind the Java field
 * qualified. Lombok supplies getters and setters, and the setters return this so calls can be
 * chained. The equals and hashCode methods ignore fields inherited from BaseEntity, so two items
 * that differ only there compare equal. All four Date fields use the same "yyyy-MM-dd HH:mm:ss"
 * pattern for JSON, rendered in GMT+8, and for request-parameter binding. A 2024-05-01 09:30:00
 * value therefore reads back unchanged through either path.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购样品跟踪行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_sample_tracking_item")
@ApiModel(value = "purchase_sample_tracking_item对象", description = "采购样品跟踪行")
public class PurchaseSampleTrackingItem extends BaseEntity {

    /**
     * Fixing the serialization version means Java uses 1L rather than a value computed from the
     * class layout, so adding or removing fields does not by itself change it. Changing this
     * number makes objects serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**
     * 头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 单据单号
     */
    @TableField("sample_number")
    @ApiModelProperty(value = "单据单号", position = 4)
    @SrmLength(max = 100)
    private java.lang.String sampleNumber;

    /**
     * 单据id
     */
    @TableField("sample_id")
    @ApiModelProperty(value = "单据单号", position = 5)
    @SrmLength(max = 50)
    private java.lang.String sampleId;

    /**
     * 单据行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "单据行号", position = 6)
    @SrmLength(max = 50)
    private java.lang.String itemNumber;

    /**
     * 样品使用环节
     */
    @TableField("sample_use_link")
    @ApiModelProperty(value = "样品使用环节", position = 7)
    @Dict(dicCode = "srmSampleUseLink")
    @SrmLength(max = 100)
    private java.lang.String sampleUseLink;

    /**
     * 采购负责人
     */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 8)
    @SrmLength(max = 100)
    private java.lang.String purchasePrincipal;

    /**
     * 预计开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("estimated_begin_time")
    @ApiModelProperty(value = "预计开始时间", position = 9)
    private java.util.Date estimatedBeginTime;

    /**
     * 预计截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("estimated_end_time")
    @ApiModelProperty(value = "预计截止时间", position = 10)
    private java.util.Date estimatedEndTime;

    /**
     * 预计时间周期
     */
    @TableField("estimated_time_period")
    @ApiModelProperty(value = "预计时间周期", position = 11)
    @SrmLength(max = 100)
    private java.lang.String estimatedTimePeriod;

    /**
     * 实际开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("actual_begin_time")
    @ApiModelProperty(value = "实际开始时间", position = 12)
    private java.util.Date actualBeginTime;

    /**
     * 实际截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("actual_end_time")
    @ApiModelProperty(value = "实际截止时间", position = 13)
    private java.util.Date actualEndTime;

    /**
     * 实际时间周期
     */
    @TableField("actual_time_period")
    @ApiModelProperty(value = "实际时间周期", position = 14)
    @SrmLength(max = 100)
    private java.lang.String actualTimePeriod;

    /**
     * 来源类型
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 15)
    @SrmLength(max = 100)
    private java.lang.String sourceType;

    /**
     * 来源单号
     */
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 16)
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;

    /**
     * 来源单行号
     */
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 17)
    @SrmLength(max = 50)
    private java.lang.String sourceItemNumber;

    /**
     * 来源单行id
     */
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 18)
    @SrmLength(max = 50)
    private java.lang.String sourceItemId;

    /**
     * 需方备注
     */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 19)
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 20)
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;

    /**
     * 样品用途
     */
    @TableField("sample_usage")
    @ApiModelProperty(value = "样品用途", position = 21)
    @SrmLength(max = 50)
    private java.lang.String sampleUsage;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 27)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 42)
    @SrmLength(max = 1000)
    private java.lang.String extendField;

    /**
     * 状态
     */
    @TableField("status")
    @ApiModelProperty(value = "状态", position = 43)
    @Dict(dicCode = "sampleCheckStatus")
    @SrmLength(max = 50)
    private java.lang.String status;

    /**
     * 样品决策结论
     */
    @TableField("check_result")
    @ApiModelProperty(value = "样品决策结论", position = 44)
    @Dict(dicCode = "sampleCheckResult")
    @SrmLength(max = 100)
    private java.lang.String checkResult;

    /**
     * 检测结果
     */
    @TableField("is_qualified")
    @ApiModelProperty(value = "检测结果", position = 45)
    @Dict(dicCode = "sampleDeduce")
    @SrmLength(max = 100)
    private java.lang.String qualified;
}
