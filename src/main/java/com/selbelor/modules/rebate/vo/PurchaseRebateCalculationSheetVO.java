/*
 * Carries a purchase rebate calculation sheet together with its related records. It inherits the
 * sheet's own fields from PurchaseRebateCalculationSheet and adds lists of the sheet's calculation
 * details, certificates, registrations, rule details, rule thresholds, rule supplements and
 * attachment DTOs, so one object can hold the sheet and all its child rows. Lombok generates the
 * accessors, and toString also prints the inherited fields because callSuper is true.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * @Description: 返利单
 */
@Data
@ToString(callSuper = true)
public class PurchaseRebateCalculationSheetVO extends PurchaseRebateCalculationSheet {
	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 返利单计算明细
	 */
	private List<PurchaseRebateCalculationSheetCalculateDetail> rebateCalculationSheetCalculateDetails;

	/**
	 * 返利单证明
	 */
	private List<PurchaseRebateCalculationSheetCertificate> rebateCalculationSheetCertificates;

	/**
	 * 返利单登记
	 */
	private List<PurchaseRebateCalculationSheetRegister> rebateCalculationSheetRegisters;

	/**
	 * 返利单规则明细
	 */
	private List<PurchaseRebateCalculationSheetRuleDetail> rebateCalculationSheetRuleDetails;

	/**
	 * 附件
	 */
	private List<PurchaseAttachmentDTO> attachments;

	/**
	 * 返利单规则门槛
	 */
	private List<PurchaseRebateCalculationSheetRuleThreshold> rebateCalculationSheetRuleThresholds;
	/**
	 * 返利单规则补充
	 */
	private List<PurchaseRebateCalculationSheetRuleSupplement> rebateCalculationSheetRuleSupplements;

}
