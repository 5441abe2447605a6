/*
 * Maps one row of table purchase_performance_report_item through MyBatis-Plus. Each row holds one
 * indicator of a performance report and is tied to its head record by headId. It carries the
 * indicator's value, full score, score, weights and sort keys, the supplier it rates, and spare
 * fbk and extend columns. Lombok @Data generates the accessors, equals, hashCode and toString, and
 * @NoArgsConstructor supplies the empty constructor. On updates MyBatis-Plus skips null fields by
 * default, but normValue and score use FieldStrategy.IGNORED, so a null in either is written and
 * clears the stored column.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_performance_report_item对象
 */
@Data
@NoArgsConstructor
@TableName("purchase_performance_report_item")
@Tag(name = "purchase_performance_report_item对象", description = "采购绩效报表行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceReportItem extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @Schema(description = "头表ID")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 上一次删除的ID
     */
    @TableField(value = "last_id")
    @Schema(description = "上一次删除的ID")
    @SrmLength(max = 50)
    private String lastId;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 指标id
     */
    @TableField(value = "norm_id")
    @Schema(description = "指标id")
    @SrmLength(max = 50)
    private String normId;
    /**
     * 指标编码
     */
    @TableField(value = "norm_number")
    @Schema(description = "指标编码")
    @SrmLength(max = 100)
    private String normNumber;
    /**
     * 指标类型
     */
    @TableField(value = "norm_type")
    @Schema(description = "指标类型")
    @Dict("normAssessmentCategory")
    @SrmLength(max = 100)
    private String normType;
    /**
     * 指标名称
     */
    @TableField(value = "norm_name")
    @Schema(description = "指标名称")
    @SrmLength(max = 100)
    private String normName;
    /**
     * 指标值
     */
    @TableField(value = "norm_value", updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "指标值")
    @SrmLength(max = 12)
    private BigDecimal normValue;
    /**
     * 满分
     */
    @TableField(value = "full_score")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private BigDecimal fullScore;
    /**
     * 得分
     */
    @TableField(value = "score", updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "得分")
    @SrmLength(max = 12)
    private BigDecimal score;
    /**
     * 评分方式
     */
    @TableField(value = "scoring_method")
    @Schema(description = "评分方式")
    @Dict("srmNormScoringMethod")
    @SrmLength(max = 100)
    private String scoringMethod;
    /**
     * 评分人子账号
     */
    @Schema(description = "评分人子账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;
    /**
     * 评分时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "评分时间")
    @TableField(value = "score_time")
    private Date scoreTime;
    /**
     * 指标明细
     */
    @TableField(value = "norm_detail")
    @Schema(description = "指标明细")
    @SrmLength(max = 100)
    private String normDetail;
    /**
     * 手输型参考答案
     */
    @TableField(value = "answer_by_hand")
    @Schema(description = "手输型参考答案")
    @SrmLength(max = 100)
    private String answerByHand;
    /**
     * 评分细则
     */
    @TableField(value = "grading_rules")
    @Schema(description = "评分细则")
    @SrmLength(max = 1000)
    private String gradingRules;
    /**
     * 系统计算公式
     */
    @TableField(value = "formula")
    @Schema(description = "系统计算公式")
    @SrmLength(max = 1000)
    private String formula;
    /**
     * 评分人
     */
    @TableField(value = "scorer")
    @Schema(description = "评分人")
    @SrmLength(max = 100)
    private String scorer;
    /**
     * 说明
     */
    @TableField(value = "description")
    @Schema(description = "说明")
    @SrmLength(max = 1000)
    private String description;
    /**
     * 是否附加指标
     */
    @TableField(value = "is_attach_norm")
    @Schema(description = "是否附加指标")
    @Dict("yn")
    @SrmLength(max = 100)
    private String attachNorm;
    /**
     * 指标权重%
     */
    @TableField(value = "norm_weight")
    @Schema(description = "指标权重%")
    @SrmLength(max = 12)
    private BigDecimal normWeight;
    /**
     * 指标排序
     */
    @TableField(value = "norm_sort")
    @Schema(description = "指标排序")
    @SrmLength(max = 12)
    private BigDecimal normSort;
    /**
     * 指标类型权重%
     */
    @TableField(value = "norm_type_weight")
    @Schema(description = "指标类型权重%")
    @SrmLength(max = 12)
    private BigDecimal normTypeWeight;
    /**
     * 指标类型排序
     */
    @TableField(value = "norm_type_sort")
    @Schema(description = "指标类型排序")
    @SrmLength(max = 12)
    private BigDecimal normTypeSort;
    /**
     * 权重分数
     */
    @TableField(value = "weight_score")
    @Schema(description = "权重分数")
    @SrmLength(max = 12)
    private BigDecimal weightScore;
    /**
     * 供应商ELS账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商分类
     */
    @Schema(description = "供应商分类")
    @TableField(value = "supplier_classify")
    @Dict("Supplier_class2")
    @SrmLength(max = 100)
    private String supplierClassify;
    /**
     * 供应商状态
     */
    @Schema(description = "供应商状态")
    @TableField(value = "supplier_status")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100)
    private String supplierStatus;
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
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;
    /**
     * 指标来源类型
     */
    @TableField(value = "norm_source_type")
    @Schema(description = "指标来源类型")
    @SrmLength(max = 100)
    private String normSourceType;
    /**
     * 绩效模板中的行id
     */
    @TableField(value = "norm_template_item_id")
    @Schema(description = "绩效模板中的行id")
    @SrmLength(max = 100)
    private String normTemplateItemId;

    /**
     * 评分项
     */
    @TableField(value = "score_item")
    private String scoreItem;

    /**
     * 评分项权重
     */
    @TableField(value = "score_weight")
    private BigDecimal scoreWeight;

    /**
     * 评分项满分
     */
    @TableField(value = "full_score_item")
    private BigDecimal fullScoreItem;
}
