/*
 * A material request head extended with its item and attachment lists, the shape that saveMain and
 * updateMain accept.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 物品申请单主表
 */
@Getter
@Setter
@ToString(callSuper = true)
public class MaterialRequestManageHeadVO extends MaterialRequestManageHead {
	
	private static final long serialVersionUID = 1L;
	
	/**物品申请单行信息*/
	private List<MaterialRequestManageItem> materialRequestManageItemList;

	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();


	/**
	 * The item list stays null; attachments keep the empty default.
	 */
	public MaterialRequestManageHeadVO() {
	}

	/**
	 * Stores both lists as passed, so a null attachment argument replaces the empty default.
	 */
	public MaterialRequestManageHeadVO(List<MaterialRequestManageItem> materialRequestManageItemList,
									   List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.materialRequestManageItemList = materialRequestManageItemList;
		this.purchaseAttachmentList = purchaseAttachmentList;
	}
}
