/*
 * Maps one row of the sale_new_performance_report_item table for MyBatis-Plus persistence and JSON
 * exchange, with Lombok generating the accessors, equals, hashCode and toString. Each field is
 * bound to its column by @TableField. normValue and score use the IGNORED update strategy, so an
 * update built from this entity writes those two columns even when they are null and can clear a
 * stored value; the other fields follow the global strategy. scoreTime is bound from request
 * parameters as yyyy-MM-dd HH:mm:ss and written to JSON in the same pattern in GMT+8. Fields
 * marked @Dict hold codes from the dictionary named in the annotation.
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

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商绩效报告行表
 */
@Data
@TableName("sale_new_performance_report_item")
@Tag(name = "SaleNewPerformanceReportItem", description = "供应商绩效报告行表")
@ReadConfig(ReadConfigType.ITEM)
public class SaleNewPerformanceReportItem extends BaseEntity {
    /**
     * When instances are serialized, Java serialization compares this value with the one stored in
     * the serialized data. Keeping it fixed at 1 lets data written before a field was added or
     * removed still load. Change it only when older serialized forms should be rejected on
     * purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表头ID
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
     * 序号
     */
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 考核项Id
     */
    @TableField(value = "norm_id")
    @SrmLength(max = 50)
    private String normId;

    /**
     * 考核项编号
     */
    @TableField(value = "norm_number")
    @SrmLength(max = 100)
    private String normNumber;

    /**
     * 考核分类
     */
    @TableField(value = "norm_type")
    @Dict("normAssessmentCategory")
    @SrmLength(max = 100)
    private String normType;

    /**
     * 考核项名称
     */
    @TableField(value = "norm_name")
    @SrmLength(max = 100)
    private String normName;

    /**
     * 考核值
     */
    @TableField(value = "norm_value",updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal normValue;

    /**
     * 满分
     */
    @TableField(value = "full_score")
    @SrmLength(max = 12)
    private BigDecimal fullScore;

    /**
     * 得分
     */
    @TableField(value = "score",updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal score;

    /**
     * 评分方式
     */
    @Dict("srmNormScoringMethod")
    @TableField(value = "scoring_method")
    @SrmLength(max = 100)
    private String scoringMethod;

    /**
     * 二级供应商账号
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
     * 指标明细
     */
    @TableField(value = "norm_detail")
    @SrmLength(max = 100)
    private String normDetail;

    /**
     * 手工填写答案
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
     * 打分公式
     */
    @TableField(value = "formula")
    @SrmLength(max = 1000)
    private String formula;

    /**
     * 打分人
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
     * 是否附加扣分项
     */
    @Dict("yn")
    @TableField(value = "is_attach_norm")
    @SrmLength(max = 100)
    private String attachNorm;

    /**
     * 考核项目权重
     */
    @TableField(value = "norm_weight")
    @SrmLength(max = 12)
    private BigDecimal normWeight;

    /**
     * 考核项目占比
     */
    @TableField(value = "norm_sort")
    @SrmLength(max = 12)
    private BigDecimal normSort;

    /**
     * 考核分类权重
     */
    @TableField(value = "norm_type_weight")
    @SrmLength(max = 12)
    private BigDecimal normTypeWeight;

    /**
     * 考核分类占比
     */
    @TableField(value = "norm_type_sort")
    @SrmLength(max = 12)
    private BigDecimal normTypeSort;

    /**
     * 加权分数
     */
    @TableField(value = "weight_score")
    @SrmLength(max = 12)
    private BigDecimal weightScore;

    /**
     * 一级供应商SRM账号
     */
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 二级供应商名称
     */
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 二级供应商SRM账号
     */
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 二级供应商分类
     */
    @TableField(value = "supplier_classify")
    @Dict("Supplier_class2")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * 二级供应商状态（srmSupplierStatus）
     */
    @TableField(value = "supplier_status")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

}
