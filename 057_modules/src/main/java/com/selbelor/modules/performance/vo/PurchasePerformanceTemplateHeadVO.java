/*
 * Extends the evaluation template head entity with its template lines, indicator-type weights and
 * scoring rules, so a template and its child rows are read and saved as one object. Lombok
 * generates getters, setters, a toString that includes the head's fields, a no-argument
 * constructor and a constructor taking the three lists in declared order. No equals or hashCode is
 * generated here.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 绩效考评模板
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePerformanceTemplateHeadVO extends PurchasePerformanceTemplateHead {

	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceTemplateItemList", templateGroupName = "绩效模板行信息" , templateGroupI18Key = "i18n_title_performancTemplateLineInfo")
	private List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList;
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceTemplateNormWeightList", templateGroupName = "指标类型权重" , templateGroupI18Key = "i18n_field_RBAcbs_ef92173a")
	private List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList;
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceTemplateGradList", templateGroupName = "评分细则" , templateGroupI18Key = "i18n_title_iscoringRubric")
	private List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList;

}
