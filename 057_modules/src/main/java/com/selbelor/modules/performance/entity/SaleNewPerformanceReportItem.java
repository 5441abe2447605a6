/*
 * Maps one row of sale_new_performance_report_item: a scored indicator line tied to its supplier
 * performance report through headId. A row holds the indicator's definition and scoring rules, its
 * value, full score, score and weighted score, weights and sort keys for the indicator and its
 * category, the scorer and score time, the counterpart supplier's details, and seven spare
 * columns. Lombok generates accessors, and setters return the instance so they can be chained.
 * Only normValue and score use FieldStrategy.IGNORED, so an update writes them even when null and
 * can clear them, while other columns follow the configured default strategy.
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

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商绩效报告行表
 */
@Data
@Accessors(chain = true)
@TableName("sale_new_performance_report_item")
@ApiModel(value="SaleNewPerformanceReportItem", description="供应商绩效报告行表")
@ReadConfig(ReadConfigType.ITEM)
public class SaleNewPerformanceReportItem extends BaseEntity {

    /**
     * Fixed serialization version id; keep it unchanged unless older serialized instances are
     * meant to be rejected, since a mismatch makes Java deserialization fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商绩效报告ID*/
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**关联ID*/
    @TableField(value = "relation_id")
    @SrmLength(max = 100)
    private String relationId;

    /**序号*/
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**指标ID*/
    @TableField(value = "norm_id")
    @SrmLength(max = 50)
    private String normId;

    /**指标编号*/
    @TableField(value = "norm_number")
    @SrmLength(max = 100)
    private String normNumber;

    /**指标分类*/
    @Dict(dicCode = "normAssessmentCategory")
    @TableField(value = "norm_type")
    @SrmLength(max = 100)
    private String normType;

    /**指标名称*/
    @TableField(value = "norm_name")
    @SrmLength(max = 100)
    private String normName;

    /**指标值*/
    @TableField(value = "norm_value", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal normValue;

    /**满分分数*/
    @TableField(value = "full_score")
    @SrmLength(max = 12)
    private BigDecimal fullScore;

    /**分数*/
    @TableField(value = "score", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal score;

    /**指标评分方式*/
    @Dict(dicCode = "srmNormScoringMethod")
    @TableField(value = "scoring_method")
    @SrmLength(max = 100)
    private String scoringMethod;

    /**子账号*/
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;

    /**评分时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "score_time")
    private Date scoreTime;

    /**指标详情*/
    @TableField(value = "norm_detail")
    @SrmLength(max = 100)
    private String normDetail;

    /**手工输入*/
    @TableField(value = "answer_by_hand")
    @SrmLength(max = 100)
    private String answerByHand;

    /**评分规则*/
    @TableField(value = "grading_rules")
    @SrmLength(max = 1000)
    private String gradingRules;

    /**评分公式*/
    @TableField(value = "formula")
    @SrmLength(max = 1000)
    private String formula;

    /**评分人*/
    @TableField(value = "scorer")
    @SrmLength(max = 100)
    private String scorer;

    /**评分说明*/
    @TableField(value = "description")
    @SrmLength(max = 1000)
    private String description;

    /**是否附加指标*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_attach_norm")
    @SrmLength(max = 100)
    private String attachNorm;

    /**指标权重*/
    @TableField(value = "norm_weight")
    @SrmLength(max = 12)
    private BigDecimal normWeight;

    /**指标排序*/
    @TableField(value = "norm_sort")
    @SrmLength(max = 12)
    private BigDecimal normSort;

    /**指标分类权重*/
    @TableField(value = "norm_type_weight")
    @SrmLength(max = 12)
    private BigDecimal normTypeWeight;

    /**指标分类排序*/
    @TableField(value = "norm_type_sort")
    @SrmLength(max = 12)
    private BigDecimal normTypeSort;

    /**加权分数*/
    @TableField(value = "weight_score")
    @SrmLength(max = 12)
    private BigDecimal weightScore;

    /**对方ELS账号*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**供应商代码*/
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商分类*/
    @Dict(dicCode = "Supplier_class2")
    @TableField(value = "supplier_classify")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**供应商状态*/
    @Dict(dicCode = "srmSupplierStatus")
    @TableField(value = "supplier_status")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**备用字段1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
}
