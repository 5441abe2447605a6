/*
 * Gathers a sale rebate calculation sheet with its child collections into one object: calculation
 * details, certificates, registers, rule details, rule thresholds, rule supplements, and
 * attachments. @Data gives each list a getter and setter, and the toString also prints the
 * inherited sheet fields.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class SaleRebateCalculationSheetVO extends SaleRebateCalculationSheet {

	private static final long serialVersionUID = 1L;

	/**
	 * None of these lists is initialised here, so code reading them must handle null as well as
	 * empty lists.
	 */
	private List<SaleRebateCalculationSheetCalculateDetail> rebateCalculationSheetCalculateDetails;
	
	private List<SaleRebateCalculationSheetCertificate> rebateCalculationSheetCertificates;
	
	private List<SaleRebateCalculationSheetRegister> rebateCalculationSheetRegisters;
	
	private List<SaleRebateCalculationSheetRuleDetail> rebateCalculationSheetRuleDetails;
	
	/**
	 * Attachments use the sale-side DTO from the base module, while the purchase rule view uses
	 * the purchase attachment DTO.
	 */
	private List<SaleAttachmentDTO> attachments;
	
	private List<SaleRebateCalculationSheetRuleThreshold> rebateCalculationSheetRuleThresholds;
	
	private List<SaleRebateCalculationSheetRuleSupplement> rebateCalculationSheetRuleSupplements;
	
}
