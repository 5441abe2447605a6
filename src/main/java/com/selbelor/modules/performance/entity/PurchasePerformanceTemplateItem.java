package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
* @Description: purchase_performance_template_item对象
*/
@Data
@TableName("purchase_performance_template_item")
@Tag(name="purchase_performance_template_item对象", description="采购绩效模板行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceTemplateItem extends BaseEntity {

	/**
	 * Fixed at 1L so that, if instances are serialized through the class hierarchy, the stream
	 * identity stays stable across recompiles. Changing this value makes objects serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
   
	/**绩效报表ID*/
	@TableField(value = "head_id")
	@Schema(description = "绩效报表ID")
	@SrmLength(max=50,scopeTitle = "绩效报表ID",scopeI18key = "")
	private String headId;
	/**模板行号*/
	@TableField(value = "item_number")
	@Schema(description = "模板行号")
	@SrmLength(max=100,scopeTitle = "模板行号",scopeI18key = "")
	private String itemNumber;
	/**指标id*/
	@TableField(value = "norm_id")
	@Schema(description = "指标id")
	@SrmLength(max=50,scopeTitle = "指标id",scopeI18key = "")
	private String normId;
	/**指标编码*/
	@TableField(value = "norm_number")
	@Schema(description = "指标编码")
	@SrmLength(max=100,scopeTitle = "指标编码",scopeI18key = "i18n_field_normNumber")
	private String normNumber;
	/**指标名称*/
	@TableField(value = "norm_name")
	@Schema(description = "指标名称")
	@SrmLength(max=100,scopeTitle = "指标名称",scopeI18key = "i18n_title_indexName")
	private String normName;
	/**指标类型*/
	@TableField(value = "norm_type")
	@Schema(description = "指标类型")
	@Dict("normAssessmentCategory")
	@SrmLength(max=100,scopeTitle = "指标类型",scopeI18key = "i18n_field_normType")
	private String normType;
	/**指标明细*/
	@TableField(value = "norm_detail")
	@Schema(description = "指标明细")
	@SrmLength(max=100,scopeTitle = "指标明细" ,scopeI18key = "i18n_field_normDetail")
	private String normDetail;
	/**评分方式：系统计算、手工评分*/
	@TableField(value = "scoring_method")
	@Schema(description = "评分方式：系统计算、手工评分")
	@Dict("srmNormScoringMethod")
	@SrmLength(max=100,scopeTitle = "评分方式" ,scopeI18key = "i18n_title_scoringStyle")
	private String scoringMethod;
	/**手输型参考答案*/
	@TableField(value = "answer_by_hand")
	@Schema(description = "手输型参考答案")
	@SrmLength(max=100,scopeTitle = "手输型参考答案",scopeI18key = "")
	private String answerByHand;
	/**满分*/
	@TableField(value = "full_score")
	@Schema(description = "满分")
	@SrmLength(max=12,scopeTitle = "满分",scopeI18key = "i18n_title_fullMark")
	private BigDecimal fullScore;
	/**评分细则*/
	@TableField(value = "grading_rules")
	@Schema(description = "评分细则")
	@SrmLength(max=1000,scopeTitle = "评分细则",scopeI18key = "i18n_title_iscoringRubric")
	private String gradingRules;
	/**系统计算公式*/
	@TableField(value = "formula")
	@Schema(description = "系统计算公式")
	@SrmLength(max=1000,scopeTitle = "系统计算公式",scopeI18key = "")
	private String formula;
	/**评分人*/
	@TableField(value = "scorer")
	@Schema(description = "评分人")
	@SrmLength(max=100,scopeTitle = "评分人",scopeI18key = "")
	private String scorer;
	/**是否附加指标*/
	@TableField(value = "is_attach_norm")
	@Schema(description = "是否附加指标")
	@Dict("yn")
	@SrmLength(max=100,scopeTitle = "附加指标",scopeI18key = "i18n_field_BuRB_459123bc")
	private String attachNorm;
	/**指标权重%*/
	@TableField(value = "norm_weight")
	@Schema(description = "指标权重%")
	@SrmLength(max=12,scopeTitle = "指标权重%",scopeI18key = "i18n_field_RBbsW_a458989b")
	private BigDecimal normWeight;
	/**指标排序*/
	@TableField(value = "norm_sort")
	@Schema(description = "指标排序")
	@SrmLength(max=12,scopeTitle = "指标排序",scopeI18key = "i18n_field_RBAT_2e96db1d")
	private BigDecimal normSort;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max=1000,scopeTitle = "备注",scopeI18key = "i18n_title_remark")
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max=100,scopeTitle = "fbk1",scopeI18key = "")
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max=100,scopeTitle = "fbk2",scopeI18key = "")
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max=100,scopeTitle = "fbk3",scopeI18key = "")
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max=100,scopeTitle = "fbk4",scopeI18key = "")
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max=100,scopeTitle = "fbk5",scopeI18key = "")
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max=100,scopeTitle = "fbk6",scopeI18key = "")
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max=100,scopeTitle = "fbk7",scopeI18key = "")
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max=100,scopeTitle = "fbk8",scopeI18key = "")
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max=100,scopeTitle = "fbk9",scopeI18key = "")
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max=100,scopeTitle = "fbk10",scopeI18key = "")
	private String fbk10;
	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段")
	private Object extendFields;
}
