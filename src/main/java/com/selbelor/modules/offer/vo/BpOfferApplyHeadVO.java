/*
 * Extends the offer application head with its interview records and two attachment lists, so a
 * head and its child data travel as one object.
 */
package com.selbelor.modules.offer.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: Offer申请主表
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class BpOfferApplyHeadVO extends BpOfferApplyHead {

	private static final long serialVersionUID = 1L;

	private List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList;
	/**
	 * Only the demand list starts empty; the other two lists stay null until they are set.
	 */
	private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList=new ArrayList<>();
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
