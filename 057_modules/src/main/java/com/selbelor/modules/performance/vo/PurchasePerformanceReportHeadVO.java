/*
 * Extends the performance report head entity with everything a report edits at once: report lines,
 * scoring rules, indicator-type weights, applicable suppliers, attachments and a scoring
 * permission flag. Lombok generates getters, setters, a toString that includes the head's fields,
 * a no-argument constructor and an all-fields constructor taking the lists in declared order and
 * then the flag. Equals and hashCode are not generated here, so the inherited ones apply.
 * canScorer is a primitive, so it defaults to false, and Lombok names its getter isCanScorer().
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购绩效报表
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePerformanceReportHeadVO extends PurchasePerformanceReportHead {

	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceReportItemList", templateGroupName = "绩效报表行信息", templateGroupI18Key = "i18n_title_performanceReportLineInformation")
	private List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList;
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceNormGradList", templateGroupName = "评分细则", templateGroupI18Key = "i18n_title_iscoringRubric")
	private List<PurchasePerformanceReportGrad> purchasePerformanceNormGradList;
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceReportNormWeightList", templateGroupName = "指标类型权重", templateGroupI18Key = "i18n_field_RBAcbs_ef92173a")
	private List<PurchasePerformanceReportNormWeight> purchasePerformanceReportNormWeightList;
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceReportSupplierList", templateGroupName = "适用供应商", templateGroupI18Key = "i18n_field_KjRdX_23ccf6e7")
	private List<PurchasePerformanceReportSupplier> purchasePerformanceReportSupplierList;
	/** 附件信息 **/
	private List<PurchaseAttachmentDTO> purchasePerformanceReportAttachmentList;
	/**
	 * 是否可打分
	 */
	private boolean canScorer;
}
