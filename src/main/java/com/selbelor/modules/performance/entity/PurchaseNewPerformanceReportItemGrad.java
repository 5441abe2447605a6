/*
 * Maps one row of table purchase_new_performance_report_item_grad through MyBatis-Plus: a grading
 * rule tied to a report (headId), a performance template and a report indicator, holding a start
 * and end interval, a description, the score it grants and a remark. Each field names its column
 * through TableField, and SrmLength sets a maximum length for each field.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing use only the fields declared here, not those of BaseEntity; the Tag
 * describes the type in the OpenAPI documentation.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_new_performance_report_item_grad")
@Tag(name = "PurchaseNewPerformanceReportItemGrad", description = "采购方绩效报告行指标评分细则")
public class PurchaseNewPerformanceReportItemGrad extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 关联绩效报告id
     */
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 绩效模板id
     */
    @TableField("performance_template_id")
    @SrmLength(max = 50)
    private String performanceTemplateId;

    /**
     * 绩效报告指标id
     */
    @TableField("performance_report_item_id")
    @SrmLength(max = 50)
    private String performanceReportItemId;

    /**
     * 开始区间
     */
    @TableField("start_interval")
    @SrmLength(max = 12)
    private BigDecimal startInterval;

    /**
     * 结束区间
     */
    @TableField("end_interval")
    @SrmLength(max = 12)
    private BigDecimal endInterval;

    /**
     * 评分描述
     */
    @TableField("grading_desc")
    @SrmLength(max = 1000)
    private String gradingDesc;

    /**
     * 评分分数
     */
    @TableField("grading_score")
    @SrmLength(max = 12)
    private BigDecimal gradingScore;

    /**
     * 备注
     */
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * The three fbk fields map to same-named columns, and SrmLength limits each to 100.
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
}
