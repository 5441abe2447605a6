/*
 * Carries a purchase feedback head together with its attachment, purchaser reply and supplier
 * lists, so a single object can hold a head and all its child rows. Lombok generates the accessors
 * and both constructors. The all-args constructor takes only these three lists, not the inherited
 * head fields, and toString includes the parent's fields.
 */
package com.selbelor.modules.feedback.vo;

import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购反馈管理表头
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseFeedbackManagementHeadVO extends PurchaseFeedbackManagementHead {

	/**
	 * Applies to this subclass's own serialized form, which adds the three lists to the head
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	
	/**附件表*/
	private List<PurchaseFeedbackManagementAttachment> feedbackManagementAttachmentList;
	/**采方回复表*/
	private List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList;
	/**供应商信息表*/
	private List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList;

}
