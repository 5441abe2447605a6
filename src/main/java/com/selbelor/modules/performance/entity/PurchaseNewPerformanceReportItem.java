/*
 * Holds one line of a purchaser's supplier performance report, mapped by MyBatis-Plus to the
 * purchase_new_performance_report_item table, with Lombok's @Data generating the getters and
 * setters. Each row belongs to a report head through headId and carries one criterion: its
 * identity, category and scoring method, the entered value, the full and awarded scores, weights,
 * sort positions and weighted score, plus the supplier it rates. normValue and score use the
 * IGNORED update strategy, so an update by entity writes them even when null, which lets either
 * column be blanked. itemGrads has exist = false, so MyBatis-Plus never reads or writes it as a
 * column.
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

import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方绩效报告行表
 */
@Data
@TableName("purchase_new_performance_report_item")
@Tag(name = "PurchaseNewPerformanceReportItem", description = "采购方绩效报告行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseNewPerformanceReportItem extends BaseEntity {

    /**
     * A fixed serialization version keeps instances written by one build readable by another after
     * compatible field changes. Without it, the JVM computes the value from the class's structure,
     * so adding or removing a mapped field would change that value and make earlier serialized
     * copies fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表ID
     */
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联ID
     */
    @TableField(value = "relation_id")
    @SrmLength(max = 100)
    private String relationId;

    /**
     * 行项目编号
     */
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 绩效准则ID
     */
    @TableField(value = "norm_id")
    @SrmLength(max = 50)
    private String normId;

    /**
     * 绩效准则编码
     */
    @TableField(value = "norm_number")
    @SrmLength(max = 100)
    private String normNumber;

    /**
     * 绩效准则类别
     */
    @Dict("normAssessmentCategory")
    @TableField(value = "norm_type")
    @SrmLength(max = 100)
    private String normType;

    /**
     * 绩效准则名称
     */
    @TableField(value = "norm_name")
    @SrmLength(max = 100)
    private String normName;

    /**
     * 绩效准则值
     */
    @TableField(value = "norm_value", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal normValue;

    /**
     * 绩效准则满分值
     */
    @TableField(value = "full_score")
    @SrmLength(max = 12)
    private BigDecimal fullScore;

    /**
     * 绩效准则得分
     */
    @TableField(value = "score", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal score;

    /**
     * 绩效准则评分方法
     */
    @Dict("srmNormScoringMethod")
    @TableField(value = "scoring_method")
    @SrmLength(max = 100)
    private String scoringMethod;

    /**
     * 评分子账号
     */
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 评分时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "score_time")
    private Date scoreTime;

    /**
     * 绩效准则详情
     */
    @TableField(value = "norm_detail")
    @SrmLength(max = 100)
    private String normDetail;

    /**
     * 人工录入答案
     */
    @TableField(value = "answer_by_hand")
    @SrmLength(max = 100)
    private String answerByHand;

    /**
     * 评分规则
     */
    @TableField(value = "grading_rules")
    @SrmLength(max = 1000)
    private String gradingRules;

    /**
     * 评分公式
     */
    @TableField(value = "formula")
    @SrmLength(max = 1000)
    private String formula;

    /**
     * 评分方
     */
    @TableField(value = "scorer")
    @SrmLength(max = 100)
    private String scorer;

    /**
     * 描述
     */
    @TableField(value = "description")
    @SrmLength(max = 1000)
    private String description;

    /**
     * 是否附加准则
     */
    @Dict("yn")
    @TableField(value = "is_attach_norm")
    @SrmLength(max = 100)
    private String attachNorm;

    /**
     * 绩效准则权重值
     */
    @TableField(value = "norm_weight")
    @SrmLength(max = 12)
    private BigDecimal normWeight;

    /**
     * 绩效准则顺序值
     */
    @TableField(value = "norm_sort")
    @SrmLength(max = 12)
    private BigDecimal normSort;

    /**
     * 绩效准则类别权重值
     */
    @TableField(value = "norm_type_weight")
    @SrmLength(max = 12)
    private BigDecimal normTypeWeight;

    /**
     * 绩效准则类别顺序值
     */
    @TableField(value = "norm_type_sort")
    @SrmLength(max = 12)
    private BigDecimal normTypeSort;

    /**
     * 加权后得分
     */
    @TableField(value = "weight_score")
    @SrmLength(max = 12)
    private BigDecimal weightScore;

    /**
     * 供应商ELS账号
     */
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商编号
     */
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商分类
     */
    @Dict("Supplier_class2")
    @TableField(value = "supplier_classify")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * 供应商状态
     */
    @Dict("srmSupplierStatus")
    @TableField(value = "supplier_status")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * 自定义字段1
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 自定义字段2
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 自定义字段3
     */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 自定义字段4
     */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 自定义字段5
     */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 自定义字段6
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 自定义字段7
     */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 绩效报告行评分行表
     */
    @TableField(exist = false)
    private List<PurchaseNewPerformanceReportItemGrad> itemGrads;

}
