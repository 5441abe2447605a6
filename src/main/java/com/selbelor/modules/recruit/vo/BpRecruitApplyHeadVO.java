/*
 * Extends the recruitment requirement head entity with three related lists (interview items, offer
 * request heads and attachments), so a head and its child rows move as one object. Lombok's
 * all-args constructor takes only these three lists, not the inherited head fields, while toString
 * also prints the inherited ones.
 */
package com.selbelor.modules.recruit.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 招聘需求申请头表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BpRecruitApplyHeadVO extends BpRecruitApplyHead {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 招聘面试子表表
	 */
	private List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList;
	
	/**
	 * offer申请头表
	 */
	private List<BpOfferApplyHead> bpOfferApplyHeadList;

	/**
	 * 附件列表
	 */
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;

}
