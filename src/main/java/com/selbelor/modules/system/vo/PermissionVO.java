/*
 * Extends Permission with a company menu id, a selected flag held as a String, and a list of
 * attachment DTOs that starts empty.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.system.entity.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionVO extends Permission{

	private static final long serialVersionUID = 1L;
	
	/** 临时增加字段 */
	private String companyMeunId;

	/** 是否选中 */
	private String selected;

	/** 附件 */
	private List<PurchaseAttachmentDTO>  purchaseAttachmentList = new ArrayList<>();


    public String getCompanyMeunId() {
        return companyMeunId;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Returns the live list rather than a copy, so a caller adding to it changes this object.
     */
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return purchaseAttachmentList;
    }

    public void setCompanyMeunId(String companyMeunId) {
        this.companyMeunId = companyMeunId;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Replaces the list reference; passing null removes the empty-list default, so the getter may
     * then return null.
     */
    public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }
}
