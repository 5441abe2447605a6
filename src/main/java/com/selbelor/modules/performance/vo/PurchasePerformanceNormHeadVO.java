/*
 * Extends the performance-norm head entity with scoring-rule lines, formula lines and attachments,
 * so a norm head and its children can travel as one object. The rule and formula lists are marked
 * @Valid, so bean validation descends into each element, and @SrmObjGroupMsg tags each of those
 * lists with a group code, name and i18n key. Lombok generates accessors and constructors; equals
 * and hashCode skip inherited fields because callSuper is false.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 供应商综合绩效指标
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePerformanceNormHeadVO extends PurchasePerformanceNormHead {

	/**
	 * Fixed version so serialized forms stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 评分细则行表
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceNormGradList",templateGroupName = "评分细则",templateGroupI18Key = "i18n_title_bidScoringRules")
	private List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList;

	/**
	 * 公式配置行信息
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceNormFormulaList",templateGroupName = "公式配置行信息",templateGroupI18Key = "i18n_title_formulaConfigurationLineInformation")
	private List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList;

	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
