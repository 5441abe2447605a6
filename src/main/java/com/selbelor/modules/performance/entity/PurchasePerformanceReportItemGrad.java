/*
 * Maps one row of the purchase_performance_report_item_grad table to a Java object through
 * MyBatis-Plus, each row holding one scoring band: a start and end interval in percent, the score
 * for that band and a description. The band is tied to a report head, a report template and a
 * report line by string IDs, each limited to 50 characters by SrmLength. Lombok @Data generates
 * the accessors. Because equals and hashCode ignore the superclass, two instances with equal
 * fields here compare equal even when their inherited BaseEntity fields differ.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 绩效报表行指标评分细则
 */
@Data
@TableName("purchase_performance_report_item_grad")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "PurchasePerformanceReportItemGrad对象", description = "绩效报表行指标评分细则")
public class PurchasePerformanceReportItemGrad extends BaseEntity {
    /**
     * Pins the serialization version so it is not computed from the class shape, meaning that
     * adding or removing fields leaves it unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 绩效报表ID
     */
    @TableField(value = "head_id")
    @Schema(description = "绩效报表ID")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 绩效报表模板头ID
     */
    @TableField(value = "performance_template_id")
    @Schema(description = "绩效报表模板头ID")
    @SrmLength(max = 50)
    private String performanceTemplateId;

    /**
     * 绩效报表行ID
     */
    @TableField(value = "performance_report_item_id")
    @Schema(description = "绩效报表行ID")
    @SrmLength(max = 50)
    private String performanceReportItemId;

    /**
     * 开始区间%
     */
    @TableField(value = "start_interval")
    @Schema(description = "开始区间%")
    @SrmLength(max = 12)
    private BigDecimal startInterval;

    /**
     * 结束区间%
     */
    @TableField(value = "end_interval")
    @Schema(description = "结束区间%")
    @SrmLength(max = 12)
    private BigDecimal endInterval;

    /**
     * 评分描述
     */
    @TableField(value = "grading_desc")
    @Schema(description = "评分描述")
    @SrmLength(max = 1000)
    private String gradingDesc;

    /**
     * 评分分数
     */
    @TableField(value = "grading_score")
    @Schema(description = "评分分数")
    @SrmLength(max = 12)
    private BigDecimal gradingScore;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Ten generic string columns, fbk1 to fbk10, follow, each mapped to the column of the same
     * name and limited to 100 characters.
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Last of the generic columns. Because TableField names each column explicitly, adding an
     * eleventh needs both a new field here and a matching column in the table.
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

}
