/*
 * Purchaser reply row type with no fields of its own; it adds only a toString that includes
 * inherited fields.
 */
package com.selbelor.modules.feedback.vo;

import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;

import lombok.ToString;

/**
 * @Description: 采方回复表
 */
@ToString(callSuper = true)
public class PurchaseFeedbackManagementReplyItemVO extends PurchaseFeedbackManagementReplyItem {
	
	private static final long serialVersionUID = 1L;

}
