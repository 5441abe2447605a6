/*
 * Bundles a purchase rebate rule with its item, attachment, threshold and supplement lists so they
 * can be passed around as one object. @Data adds getters and setters, and the toString also prints
 * the inherited rule fields.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class PurchaseRebateRuleVO extends PurchaseRebateRule {

	private static final long serialVersionUID = 1L;

	private List<PurchaseRebateRuleItem> rebateRuleItems;
	
	/**
	 * Attachments use the shared base-module DTO rather than a rebate entity, and like the other
	 * lists they stay null until assigned.
	 */
	private List<PurchaseAttachmentDTO> attachments;
	
	private List<PurchaseRebateRuleThreshold> rebateRuleThresholds;
	
	private List<PurchaseRebateRuleSupplement> rebateRuleSupplements;

}
