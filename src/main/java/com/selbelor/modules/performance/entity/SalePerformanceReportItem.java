/*
 * Maps one line of a sales performance report to the sale_performance_report_item table through
 * MyBatis-Plus, each line carrying one indicator (norm) with its value, full score, score, weights
 * and sort keys, and headId linking it to its report header. Lombok generates the accessors, and
 * its equals and hashCode compare only the fields declared here, never those inherited from
 * BaseEntity, so two lines with equal content but different inherited keys are equal. scoreTime is
 * written to and read from JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8, and Spring binds request
 * parameters with the same pattern.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_performance_report_item对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_performance_report_item")
@Tag(name = "sale_performance_report_item对象", description = "销售绩效报表行表")
@ReadConfig(ReadConfigType.ITEM)
public class SalePerformanceReportItem extends BaseEntity {
    /**
     * Fixes the serialization id instead of letting Java derive one from the class shape, so
     * adding or removing fields keeps instances written earlier readable, while changing this
     * value makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @Schema(description = "头表ID")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 关联ID
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
    /**
     * 指标id
     */
    @TableField(value = "norm_id")
    @Schema(description = "指标id")
    @SrmLength(max = 50)
    private java.lang.String normId;
    /**
     * 指标编码
     */
    @TableField(value = "norm_number")
    @Schema(description = "指标编码")
    @SrmLength(max = 100)
    private java.lang.String normNumber;
    /**
     * 指标类型
     */
    @TableField(value = "norm_type")
    @Schema(description = "指标类型")
    @SrmLength(max = 100)
    private java.lang.String normType;
    /**
     * 指标名称
     */
    @TableField(value = "norm_name")
    @Schema(description = "指标名称")
    @SrmLength(max = 100)
    private java.lang.String normName;
    /**
     * 指标值
     */
    @TableField(value = "norm_value")
    @Schema(description = "指标值")
    @SrmLength(max = 12)
    private java.math.BigDecimal normValue;
    /**
     * 满分
     */
    @TableField(value = "full_score")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private java.math.BigDecimal fullScore;
    /**
     * 得分
     */
    @TableField(value = "score")
    @Schema(description = "得分")
    @SrmLength(max = 12)
    private java.math.BigDecimal score;
    /**
     * 评分方式：0:系统计算、1:手工评分
     */
    @TableField(value = "scoring_method")
    @Schema(description = "评分方式：0:系统计算、1:手工评分")
    @SrmLength(max = 100)
    private java.lang.String scoringMethod;
    /**
     * 评分人子账号
     */
    @Schema(description = "评分人子账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private java.lang.String subAccount;
    /**
     * 评分时间
     */
    @Schema(description = "评分时间")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "score_time")
    private java.util.Date scoreTime;
    /**
     * 说明
     */
    @TableField(value = "description")
    @Schema(description = "说明")
    @SrmLength(max = 1000)
    private java.lang.String description;
    /**
     * 是否附加指标
     */
    @TableField(value = "is_attach_norm")
    @Schema(description = "是否附加指标")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String attachNorm;
    /**
     * 指标权重%
     */
    @TableField(value = "norm_weight")
    @Schema(description = "指标权重%")
    @SrmLength(max = 12)
    private java.math.BigDecimal normWeight;
    /**
     * 指标排序
     */
    @TableField(value = "norm_sort")
    @Schema(description = "指标排序")
    @SrmLength(max = 12)
    private java.math.BigDecimal normSort;
    /**
     * 指标类型权重%
     */
    @TableField(value = "norm_type_weight")
    @Schema(description = "指标类型权重%")
    @SrmLength(max = 12)
    private java.math.BigDecimal normTypeWeight;
    /**
     * 指标类型排序
     */
    @TableField(value = "norm_type_sort")
    @Schema(description = "指标类型排序")
    @SrmLength(max = 12)
    private java.math.BigDecimal normTypeSort;
    /**
     * 权重分数
     */
    @TableField(value = "weight_score")
    @Schema(description = "权重分数")
    @SrmLength(max = 12)
    private java.math.BigDecimal weightScore;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

}
