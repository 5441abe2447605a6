/*
 * Carries a sales feedback head together with its attachment and seller reply lists in one object.
 * Lombok generates the accessors, a no-args constructor and a constructor taking just the two
 * lists. toString includes the parent's fields, and unlike the purchase variant there is no
 * supplier list.
 */
package com.selbelor.modules.feedback.vo;

import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售反馈管理表头
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleFeedbackManagementHeadVO extends SaleFeedbackManagementHead {

	private static final long serialVersionUID = 1L;
	
	/**附件表*/
	private List<SaleFeedbackManagementAttachment> feedbackManagementAttachmentList;
	/**销方回复表*/
	private List<SaleFeedbackManagementReplyItem> saleFeedbackManagementReplyItemList;

}
