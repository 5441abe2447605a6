/*
 * Request and response shape for an approval head. It extends the head entity with two nested
 * lists, attachments and item rows, and both carry @Valid so bean validation cascades into each
 * element.
 */
package com.selbelor.modules.tender.approval.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The no-argument constructor leaves attachments as an empty list, while approvalItemList stays
 * null until it is set.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class TenderProjectApprovalHeadVO extends TenderProjectApprovalHead {
	private static final long serialVersionUID = 1L;
	
	/**
	* 附件
	*/
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList =new ArrayList<>();
	
	/**
	 * 行信息
	 */
	@Valid
	private List<TenderProjectApprovalItem> approvalItemList;
	
}
