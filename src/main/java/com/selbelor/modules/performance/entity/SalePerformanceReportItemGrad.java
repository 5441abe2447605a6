/*
 * Maps one grading rule of a performance report row onto the sale_performance_report_item_grad
 * table through MyBatis-Plus, with every field bound to its column by an explicit TableField name.
 * Lombok's Data generates the accessors, equals, hashCode and toString, so the class holds no
 * logic of its own. Four string IDs tie the rule to a report header, a template, a report row and
 * a relation. The BigDecimal pair startInterval and endInterval holds a percentage range that
 * gradingScore and gradingDesc belong to. The Schema text feeds the OpenAPI description, and each
 * field carries an SrmLength maximum, including the numeric ones. The fbk1 to fbk10 columns and
 * extendField are free strings that this class never reads.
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

/**
 * 评分细则对象 sale_performance_report_item_grad
 *
 */
@Data
@TableName("sale_performance_report_item_grad")
@Tag(name="SaleformanceReportItemGrad对象", description="绩效报表行指标评分细则")
public class SalePerformanceReportItemGrad extends BaseEntity{

    /**
     * The value is fixed so that Java serialization does not compute one from the class shape, and
     * it only matters if the superclass makes the class Serializable. Changing it causes objects
     * serialized under the old value to fail with InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = 1L;

    /**绩效报表ID*/
    @TableField("head_id")
    @Schema(description = "绩效报表ID")
    @SrmLength(max = 50)
    private String headId;

    /**关联ID*/
    @TableField("relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private String relationId;

    /**绩效报表模板头ID*/
    @TableField("performance_template_id")
    @Schema(description = "绩效报表模板头ID")
    @SrmLength(max = 50)
    private String performanceTemplateId;

    /**绩效报表行ID*/
    @TableField("performance_report_item_id")
    @Schema(description = "绩效报表行ID")
    @SrmLength(max = 50)
    private String performanceReportItemId;

    /**开始区间%*/
    @TableField("start_interval")
    @Schema(description = "开始区间%")
    @SrmLength(max = 12)
    private BigDecimal startInterval;

    /**结束区间%*/
    @TableField("end_interval")
    @Schema(description = "结束区间%")
    @SrmLength(max = 12)
    private BigDecimal endInterval;

    /**评分描述*/
    @TableField("grading_desc")
    @Schema(description = "评分描述")
    @SrmLength(max = 1000)
    private String gradingDesc;

    /**评分分数*/
    @TableField("grading_score")
    @Schema(description = "评分分数")
    @SrmLength(max = 12)
    private BigDecimal gradingScore;

    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /** 扩展字段 */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;
}
