/*
 * Bundles a performance template head with its lines, norm-type weights and scoring rubric, so a
 * template and its children can be validated together. @Valid cascades validation into every
 * element of all three lists. Each SrmObjGroupMsg group code equals its field name, and the weight
 * and rubric lists reuse the i18n keys of the matching lists on the report head VO.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 绩效模板主数据
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchasePerformanceTemplateHeadVO extends PurchasePerformanceTemplateHead {

	/**
	 * Fixes the serialization version so it does not depend on a value computed from the class's
	 * members.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 绩效模板行信息
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceTemplateItemList",templateGroupName = "绩效模板行信息",templateGroupI18Key = "i18n_title_performancTemplateLineInfo")
	private List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList;

	/**
	 * 指标类型权重
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceTemplateNormWeightList",templateGroupName = "指标类型权重",templateGroupI18Key = "i18n_field_RBAcbs_ef92173a")
	private List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList;

	/**
	 * 评分细则
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceTemplateGradList",templateGroupName = "评分细则",templateGroupI18Key = "i18n_title_iscoringRubric")
	private List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList;

}
