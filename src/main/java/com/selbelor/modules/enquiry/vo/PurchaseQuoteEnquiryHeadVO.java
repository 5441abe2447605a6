/*
 * Carries a purchase quote enquiry head together with its attachment list and its customised
 * enquiry lines. It inherits every head field from PurchaseQuoteEnquiryHead and adds only these
 * two lists. Both lists are marked for cascaded bean validation. Each list starts as an empty
 * ArrayList, so a default-built object returns an empty list rather than null.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
  * @Description: 采购报价询价单头表
 */
public class PurchaseQuoteEnquiryHeadVO extends PurchaseQuoteEnquiryHead {
	private static final long serialVersionUID = 1L;

	/**采购附件表头*/
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
	/**定制化询价行信息表行*/
	@Valid
	private List<PurchaseCustmiseEnquiryItem> itemList = new ArrayList<>();
	
	/**
	 * Stores the given reference as it is, so passing null replaces the empty default with null.
	 */
	public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList){
		this.purchaseAttachmentList = purchaseAttachmentList;
	}
	public void setItemList(List<PurchaseCustmiseEnquiryItem> itemList){
		this.itemList = itemList;
	}
	public List<PurchaseAttachmentDTO> getPurchaseAttachmentList(){
		return this.purchaseAttachmentList;
	}
	public List<PurchaseCustmiseEnquiryItem> getItemList(){
		return this.itemList;
	}
	
    public PurchaseQuoteEnquiryHeadVO() {
    }

    /**
     * Bypasses the empty-list defaults: null arguments stay null, and the caller's lists are
     * shared, not copied.
     */
    public PurchaseQuoteEnquiryHeadVO(List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseCustmiseEnquiryItem> itemList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
        this.itemList = itemList;
    }

    /**
     * Reads the lists through their getters, so a subclass overriding them changes this output.
     */
    public String toString() {
        return "PurchaseQuoteEnquiryHeadVO(super=" + super.toString() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ", itemList=" + this.getItemList() + ")";
    }
}
