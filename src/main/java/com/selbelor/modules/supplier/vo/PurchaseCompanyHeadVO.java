/*
 * Pairs the group evaluation head entity with its evaluation item rows, purchase attachments and a
 * list of id strings. Only the attachment list has an empty default, so the item list and the id
 * list stay null until they are set.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 集团评价任务
 */

public class PurchaseCompanyHeadVO extends PurchaseCompanyHead {
	/**
	 * The serial version is pinned for this subclass's serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 集团数据评价项
	 */
    private List<PurchaseCompanyItem> purchaseCompanyItemList;
	/**
	 * 附件
	 */
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
	/**
	 * idList
	 */
	private List<String> idList;

    /**
     * Setters store the reference passed in, with no defensive copy.
     */
    public void setPurchaseCompanyItemList(final List<PurchaseCompanyItem> purchaseCompanyItemList) {
        this.purchaseCompanyItemList = purchaseCompanyItemList;
    }

    public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public void setIdList(final List<String> idList) {
        this.idList = idList;
    }

    public List<PurchaseCompanyItem> getPurchaseCompanyItemList() {
        return this.purchaseCompanyItemList;
    }

    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return this.purchaseAttachmentList;
    }

    public List<String> getIdList() {
        return this.idList;
    }

    public PurchaseCompanyHeadVO() {
    }

    /**
     * Takes all three lists as given, so a null attachment argument overrides the empty default.
     */
    public PurchaseCompanyHeadVO(final List<PurchaseCompanyItem> purchaseCompanyItemList, final List<PurchaseAttachmentDTO> purchaseAttachmentList, final List<String> idList) {
        this.purchaseCompanyItemList = purchaseCompanyItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
        this.idList = idList;
    }

    @Override
    public String toString() {
        // The inherited toString goes under super=, followed by the three lists, and any unset
        // list prints as null.
        return "PurchaseCompanyHeadVO(super=" + super.toString() + ", purchaseCompanyItemList=" + this.getPurchaseCompanyItemList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ", idList=" + this.getIdList() + ")";
    }
}
