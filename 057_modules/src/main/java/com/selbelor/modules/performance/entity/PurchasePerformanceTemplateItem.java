/*
 * Maps one row of the purchase_performance_template_item table to a Java object, holding one line
 * of a purchase performance template. The line links to its head record through headId and carries
 * one indicator: its identity, type, scoring method, full score, weight, sort order, grading rules
 * and formula. It also carries ten spare text columns, fbk1 to fbk10, plus an untyped extendFields
 * value. Each column is bound through @TableField and given a maximum length with @SrmLength. The
 * type, scoring-method and attach-norm columns also name a dictionary code through @Dict. Lombok
 * generates the accessors, so the class holds no logic of its own. Inherited BaseEntity fields sit
 * alongside these columns.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok builds the getters, setters, toString, equals and hashCode from the fields below. Because
 * callSuper is false, equals and hashCode compare only the fields declared in this class and
 * ignore everything inherited from BaseEntity. Two items that differ only in inherited fields
 * therefore count as equal, which matters if items are kept in a HashSet or used as map keys. With
 * chain set to true, each setter returns this rather than void, so calls can be strung together,
 * for example new PurchasePerformanceTemplateItem().setHeadId(h).setNormWeight(w).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_performance_template_item")
@ApiModel(value="purchase_performance_template_item对象", description="采购绩效模板行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceTemplateItem extends BaseEntity {
	/**
	 * Fixes the serialization version at 1 instead of letting the JVM derive one from the class
	 * shape. Instances serialized before a field is added or removed can then still be read back.
	 * If this number is changed, deserializing those stored instances fails with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**绩效报表ID*/
	@TableField("head_id")
    @ApiModelProperty(value = "绩效报表ID", position =  2)
    @SrmLength(max = 50, scopeTitle = "绩效报表ID", scopeI18key = "")
    private String headId;
	/**模板行号*/
	@TableField("item_number")
    @ApiModelProperty(value = "模板行号", position =  3)
    @SrmLength(max = 100, scopeTitle = "模板行号", scopeI18key = "")
    private String itemNumber;
    /**指标id*/
	@TableField("norm_id")
    @ApiModelProperty(value = "指标id", position =  4)
	@SrmLength(max = 50, scopeTitle = "指标id", scopeI18key = "")
    private String normId;

	/**指标编码*/
	@TableField("norm_number")
	@ApiModelProperty(value = "指标编码", position =  5)
	@SrmLength(max = 100, scopeTitle = "指标编码", scopeI18key = "i18n_field_normNumber")
	private String normNumber;
	/**指标名称*/
	@TableField("norm_name")
	@ApiModelProperty(value = "指标名称", position =  6)
	@SrmLength(max = 100, scopeTitle = "指标名称", scopeI18key = "i18n_title_indexName")
	private String normName;
	/**指标类型*/
	@TableField("norm_type")
	@ApiModelProperty(value = "指标类型", position =  7)
	@Dict(dicCode = "normAssessmentCategory")
	@SrmLength(max = 100, scopeTitle = "指标类型", scopeI18key = "i18n_field_normType")
	private String normType;
	/**指标明细*/
	@TableField("norm_detail")
	@ApiModelProperty(value = "指标明细", position =  8)
	@SrmLength(max = 100, scopeTitle = "指标明细", scopeI18key = "i18n_field_normDetail")
	private String normDetail;
	/**评分方式：系统计算、手工评分*/
	@TableField("scoring_method")
	@ApiModelProperty(value = "评分方式：系统计算、手工评分", position =  9)
	@Dict(dicCode = "srmNormScoringMethod")
	@SrmLength(max = 100, scopeTitle = "评分方式", scopeI18key = "i18n_title_scoringStyle")
	private String scoringMethod;
	/**手输型参考答案*/
	@TableField("answer_by_hand")
	@ApiModelProperty(value = "手输型参考答案", position =  10)
	@SrmLength(max = 100, scopeTitle = "手输型参考答案", scopeI18key = "")
	private String answerByHand;
	/**满分*/
	@TableField("full_score")
	@ApiModelProperty(value = "满分", position =  11)
	@SrmLength(max = 12, scopeTitle = "满分", scopeI18key = "i18n_title_fullMark")
	private BigDecimal fullScore;
	/**评分细则*/
	@TableField("grading_rules")
	@ApiModelProperty(value = "评分细则", position =  12)
	@SrmLength(max = 1000, scopeTitle = "评分细则", scopeI18key = "i18n_title_iscoringRubric")
	private String gradingRules;
	/**系统计算公式*/
	@TableField("formula")
	@ApiModelProperty(value = "系统计算公式", position =  13)
	@SrmLength(max = 1000, scopeTitle = "系统计算公式", scopeI18key = "")
	private String formula;
    	/**评分人*/
	@TableField("scorer")
	@ApiModelProperty(value = "评分人", position =  13)
	@SrmLength(max = 100, scopeTitle = "评分人", scopeI18key = "")
	private String scorer;
	/**附加指标*/
	@TableField("is_attach_norm")
	@ApiModelProperty(value = "是否附加指标", position =  15)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100, scopeTitle = "附加指标", scopeI18key = "i18n_field_BuRB_459123bc")
	private String attachNorm;
	/**指标权重*/
	@TableField("norm_weight")
	@ApiModelProperty(value = "指标权重%", position =  16)
	@SrmLength(max = 12, scopeTitle = "指标权重%", scopeI18key = "i18n_field_RBbsW_a458989b")
	private BigDecimal normWeight;
	/**指标排序*/
	@TableField("norm_sort")
	@ApiModelProperty(value = "指标排序", position =  17)
	@SrmLength(max = 12, scopeTitle = "指标排序", scopeI18key = "i18n_field_RBAT_2e96db1d")
	private BigDecimal normSort;
	/**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position =  13)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
    private String remark;
	/**fbk1*/
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position =  14)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position =  15)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position =  16)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position =  17)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position =  18)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position =  19)
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position =  20)
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position =  21)
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position =  22)
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position =  23)
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

	/**
	 * 扩展字段
	 */
	@TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position =  24)
    private Object extendFields;

}
