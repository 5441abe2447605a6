/*
 * Sale-side twin of the purchase request view. It adds sale attachment demand entries and sale
 * attachments to the request head entity. Lombok generates the accessors and a toString that
 * includes the parent's fields; both lists stay null until set.
 */
package com.selbelor.modules.materialDevelop.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialRequestHead;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class SaleMaterialRequestHeadVO extends SaleMaterialRequestHead {

	private static final long serialVersionUID = 1L;
	
	/** 附件需求列表 */
    private List<SaleAttachmentDemandDTO> saleAttachmentDemandList;
    /** 附件列表 */
    private List<SaleAttachmentDTO> saleAttachmentList;

    public SaleMaterialRequestHeadVO() {
	}

	/**
	 * Keeps the given list references uncopied; the parent's no-argument constructor runs
	 * implicitly.
	 */
	public SaleMaterialRequestHeadVO(List<SaleAttachmentDemandDTO> saleAttachmentDemandList, List<SaleAttachmentDTO> saleAttachmentList) {
		this.saleAttachmentDemandList = saleAttachmentDemandList;
		this.saleAttachmentList = saleAttachmentList;
	}

}
