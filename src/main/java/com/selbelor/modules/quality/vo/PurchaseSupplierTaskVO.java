/*
 * Carries a purchase-side supplier quality rectification task with its attachment list, adding to
 * PurchaseSupplierTask only that list, its accessors, two constructors and a toString that appends
 * the list to the inherited text. The list stays null until set.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierTask;

import java.util.List;

/**
	* 供应商质量整改任务
*/
public class PurchaseSupplierTaskVO extends PurchaseSupplierTask{

	
	
	/**供应商质量整改任务头表附件*/
	private List<PurchaseAttachmentDTO> attachmentList;
	

	public void setAttachmentList(List<PurchaseAttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public List<PurchaseAttachmentDTO> getAttachmentList() {
		return attachmentList;
	}
	
	public PurchaseSupplierTaskVO() {
		super();
	}
	
	public PurchaseSupplierTaskVO(List<PurchaseAttachmentDTO> attachmentList) {
		super();
		this.attachmentList = attachmentList;
	}
	
    @Override
    public String toString() {
        return "PurchaseSupplierTaskVO(super=" + super.toString() + ", attachmentList=" + this.getAttachmentList() + ")";
    }
	
}
