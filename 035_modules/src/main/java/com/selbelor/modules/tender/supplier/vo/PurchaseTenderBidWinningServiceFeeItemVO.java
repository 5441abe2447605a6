/*
 * Extends a bid-winning service fee item record with its attached files; the head object holds a
 * list of these, and validating an item reaches into each attachment.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderBidWinningServiceFeeItem;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseTenderBidWinningServiceFeeItemVO extends PurchaseTenderBidWinningServiceFeeItem {

	private static final long serialVersionUID = 1L;

	@Valid
	private List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();

	public PurchaseTenderBidWinningServiceFeeItemVO() {
	}

	/**
	 * Replaces the default empty list with the one given, which may be null.
	 */
	public PurchaseTenderBidWinningServiceFeeItemVO(List<PurchaseAttachmentDTO> attachmentDTOList) {
		this.attachmentDTOList = attachmentDTOList;
	}
}
