/*
 * Extends the material develop head entity with its develop item rows and its attachment list, so
 * a head and its lines can move as one object. Lombok generates the accessors and a toString that
 * includes the parent's fields. Both lists stay null until they are set.
 */
package com.selbelor.modules.materialDevelop.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 物料开发单头
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseMaterialDevelopHeadVO extends PurchaseMaterialDevelopHead {

    private static final long serialVersionUID = 1L;

    //物料开发单行
    private List<PurchaseMaterialDevelopItem> materialDevelopItemList;

    //附件列表
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public PurchaseMaterialDevelopHeadVO() {
	}

	/**
	 * Keeps the given list references; the parent's no-argument constructor runs implicitly, so
	 * head fields must be set separately.
	 */
	public PurchaseMaterialDevelopHeadVO(List<PurchaseMaterialDevelopItem> materialDevelopItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.materialDevelopItemList = materialDevelopItemList;
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

}
