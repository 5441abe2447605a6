/*
 * Maps one row of the purchase_new_performance_report_item table: a single scored norm line of a
 * performance report. It points to its report head through headId, carries the norm's identity,
 * category, weights and sort keys, the score and who scored it and when, and the supplier being
 * assessed. Lombok generates the getters and setters, and chained accessors make each setter
 * return the entity so calls can be strung together. Because callSuper is false, equals and
 * hashCode compare only the fields declared here and ignore everything inherited from BaseEntity.
 * The itemGrads list is marked exist = false, so MyBatis-Plus never reads or writes it; callers
 * must load and save the grade rows themselves.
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
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方绩效子表
 */
@Data
@TableName("purchase_new_performance_report_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "PurchaseNewPerformanceReportItem", description = "采购方绩效报告行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseNewPerformanceReportItem extends BaseEntity {

    /**
     * The fixed version id keeps the serialized form stable across recompiles; changing it makes
     * Java serialization reject instances written under the old value with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 评分对象id
     */
    @TableField(value = "relation_id")
    @SrmLength(max = 100)
    private String relationId;

    /**
     * 评分对象编号
     */
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 规范ID
     */
    @TableField(value = "norm_id")
    @SrmLength(max = 50)
    private String normId;

    /**
     * 规范编码
     */
    @TableField(value = "norm_number")
    @SrmLength(max = 100)
    private String normNumber;

    /**
     * 考核类别
     */
    @TableField(value = "norm_type")
    @Dict(dicCode = "normAssessmentCategory")
    @SrmLength(max = 100)
    private String normType;

    /**
     * 考核名称
     */
    @TableField(value = "norm_name")
    @SrmLength(max = 100)
    private String normName;

    /**
     * 规范值（null 值也会更新到数据库）
     */
    @TableField(value = "norm_value", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal normValue;

    /**
     * 满分
     */
    @TableField(value = "full_score")
    @SrmLength(max = 12)
    private BigDecimal fullScore;

    /**
     * 评分（null 值也会更新到数据库）
     */
    @TableField(value = "score", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 12)
    private BigDecimal score;

    /**
     * 评分方式
     */
    @TableField(value = "scoring_method")
    @Dict(dicCode = "srmNormScoringMethod")
    @SrmLength(max = 100)
    private String scoringMethod;

    /**
     * 子账号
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
     * 考核方式
     */
    @TableField(value = "norm_detail")
    @SrmLength(max = 100)
    private String normDetail;

    /**
     * 是否手动答案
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
     * 公式
     */
    @TableField(value = "formula")
    @SrmLength(max = 1000)
    private String formula;

    /**
     * 评分人
     */
    @TableField(value = "scorer")
    @SrmLength(max = 100)
    private String scorer;

    /**
     * 说明
     */
    @TableField(value = "description")
    @SrmLength(max = 1000)
    private String description;

    /**
     * 是否附加规范
     */
    @TableField(value = "is_attach_norm")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String attachNorm;

    /**
     * 规范权重
     */
    @TableField(value = "norm_weight")
    @SrmLength(max = 12)
    private BigDecimal normWeight;

    /**
     * 规范排序
     */
    @TableField(value = "norm_sort")
    @SrmLength(max = 12)
    private BigDecimal normSort;

    /**
     * 类别权重
     */
    @TableField(value = "norm_type_weight")
    @SrmLength(max = 12)
    private BigDecimal normTypeWeight;

    /**
     * 类型排序
     */
    @TableField(value = "norm_type_sort")
    @SrmLength(max = 12)
    private BigDecimal normTypeSort;

    /**
     * 权重分数
     */
    @TableField(value = "weight_score")
    @SrmLength(max = 12)
    private BigDecimal weightScore;

    /**
     * 对方账号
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
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商分类
     */
    @TableField(value = "supplier_classify")
    @Dict(dicCode = "Supplier_class2")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * 供应商状态
     */
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * 扩展字段
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2 is the second of seven generic extension columns, fbk1 to fbk7, which have no fixed
     * meaning in this class. Unlike normValue and score, they use the default update strategy, so
     * under MyBatis-Plus's default setting a null here is left out of an update instead of
     * clearing the stored value.
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3 follows the same pattern: a free-form string mapped by name to its own column.
     */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4 is another untyped extension slot, and any meaning it carries comes from the code that
     * fills it.
     */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5 is stored as a plain string, like every other extension column here.
     */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6 maps to the fbk6 column and has no dictionary translation, unlike normType or
     * supplierStatus.
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7 is the last extension column. A new slot would need both a new field here and a
     * matching table column.
     */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 绩效报告规范等级行表
     */
    @TableField(exist = false)
    private List<PurchaseNewPerformanceReportItemGrad> itemGrads;

}
