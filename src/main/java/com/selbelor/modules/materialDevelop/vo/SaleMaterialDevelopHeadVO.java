/*
 * Sale-side develop head view that bundles the head entity with its develop item rows and sale
 * attachments. Lombok generates the accessors and a toString that includes the parent's fields.
 * Both lists stay null until they are set.
 */
package com.selbelor.modules.materialDevelop.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;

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
public class SaleMaterialDevelopHeadVO extends SaleMaterialDevelopHead {

    private static final long serialVersionUID = 1L;

    //物料开发单行
    private List<SaleMaterialDevelopItem> materialDevelopItemList;

    //附件列表
    private List<SaleAttachmentDTO> saleAttachmentList;

    public SaleMaterialDevelopHeadVO() {
	}

	/**
	 * Keeps the given list references; the parent's no-argument constructor runs implicitly, so
	 * head fields must be set separately.
	 */
	public SaleMaterialDevelopHeadVO(List<SaleMaterialDevelopItem> materialDevelopItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		this.materialDevelopItemList = materialDevelopItemList;
		this.saleAttachmentList = saleAttachmentList;
	}

}
