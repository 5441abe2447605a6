/*
 * Bundles a performance report head with its report lines, scoring rubric, norm-type weights,
 * applicable suppliers and attachments, plus a flag saying whether scoring is allowed. @Valid
 * makes bean validation cascade into every element of the four annotated lists; the attachment
 * list has no @Valid, so its elements are not validated. Each validated list also carries a
 * SrmObjGroupMsg label with a group code, display name and i18n key, and every group code equals
 * its field's name. Lombok supplies accessors, both constructors and a toString that includes the
 * parent's fields.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商综合绩效评分主菜单
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchasePerformanceReportHeadVO extends PurchasePerformanceReportHead {

	/**
	 * Fixes the serialization version so it does not depend on a value computed from the class's
	 * members.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 供应商评价行表
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceReportItemList",templateGroupName = "绩效报表行信息",templateGroupI18Key = "i18n_title_performanceReportLineInformation")
	private List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList;

	/**
	 * 评分细则行表
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceNormGradList",templateGroupName = "评分细则",templateGroupI18Key = "i18n_title_iscoringRubric")
	private List<PurchasePerformanceReportGrad> purchasePerformanceNormGradList;

	/**
	 * 指标类型权重
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceReportNormWeightList",templateGroupName = "指标类型权重",templateGroupI18Key = "i18n_field_RBAcbs_ef92173a")
	private List<PurchasePerformanceReportNormWeight> purchasePerformanceReportNormWeightList;

	/**
	 * 适用供应商
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePerformanceReportSupplierList",templateGroupName = "适用供应商",templateGroupI18Key = "i18n_field_KjRdX_23ccf6e7")
	private List<PurchasePerformanceReportSupplier> purchasePerformanceReportSupplierList;

	/**
	 * 附件
	 */
	private List<PurchaseAttachmentDTO> purchasePerformanceReportAttachmentList;

	/**
	 * 是否可以评分
	 */
	private boolean canScorer;
}
