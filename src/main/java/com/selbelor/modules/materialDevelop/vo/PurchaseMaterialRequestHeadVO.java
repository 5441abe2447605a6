/*
 * Extends the material request head entity with two lists carried alongside it: attachment demand
 * entries and attachment entries. Lombok generates the getters and setters, and a toString that
 * includes the parent's fields. Both lists stay null until they are set.
 */
package com.selbelor.modules.materialDevelop.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialRequestHead;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseMaterialRequestHeadVO extends PurchaseMaterialRequestHead {

	private static final long serialVersionUID = 1L;
	
	/** 附件需求列表 */
    private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList;
    /** 附件列表 */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public PurchaseMaterialRequestHeadVO() {
	}

	/**
	 * Stores both list references as given, without copying them; the parent's no-argument
	 * constructor runs implicitly.
	 */
	public PurchaseMaterialRequestHeadVO(List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.purchaseAttachmentDemandList = purchaseAttachmentDemandList;
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

}
