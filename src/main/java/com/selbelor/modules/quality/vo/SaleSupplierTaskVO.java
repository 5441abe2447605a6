/*
 * Carries a sale-side supplier quality rectification task with its attachment list, adding to
 * SaleSupplierTask only that list, its accessors, two constructors and a toString. The list starts
 * null, and the one-argument constructor stores its argument as given.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierTask;

import java.util.List;

/**
	* 供应商质量整改任务
*/
public class SaleSupplierTaskVO extends SaleSupplierTask{

	
	
	/**供应商质量整改任务头表附件*/
	private List<SaleAttachmentDTO> attachmentList;
	

	public void setAttachmentList(List<SaleAttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public List<SaleAttachmentDTO> getAttachmentList() {
		return attachmentList;
	}
	
	public SaleSupplierTaskVO() {
		super();
	}
	
	public SaleSupplierTaskVO(List<SaleAttachmentDTO> attachmentList) {
		super();
		this.attachmentList = attachmentList;
	}
	
    @Override
    public String toString() {
        return "SaleSupplierTaskVO(super=" + super.toString() + ", attachmentList=" + this.getAttachmentList() + ")";
    }
	
}
