/*
 * Extends the indicator head entity with its scoring-rule rows, formula configuration rows and
 * attachments, so one object carries a whole indicator. Lombok generates the accessors, a toString
 * that includes the head's fields, a no-argument constructor and a constructor taking the three
 * lists in declared order.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 采购履约评估指标
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePerformanceNormHeadVO extends PurchasePerformanceNormHead {

	private static final long serialVersionUID = 1L;


	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceNormGradList", templateGroupName = "评分细则" , templateGroupI18Key = "i18n_title_bidScoringRules")
	private List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList;
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceNormFormulaList", templateGroupName = "公式配置行信息" , templateGroupI18Key = "i18n_title_formulaConfigurationLineInformation")
	private List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList;
	/** 附件信息 **/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;

}
