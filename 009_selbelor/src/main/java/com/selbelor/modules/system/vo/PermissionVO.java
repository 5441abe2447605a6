/*
 * Menu permission extension that adds a company menu id, a selection flag and an attachment list
 * to Permission. It uses plain hand-written accessors and declares no equals, hashCode or toString
 * of its own.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.system.entity.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 菜单权限拓张类
 */
public class PermissionVO extends Permission {
    private static final long serialVersionUID = 1L;
    private String companyMeunId;
    private String selected;
    /**
     * Starts as an empty ArrayList, so the getter returns a usable list until a setter call
     * replaces it; the setter stores the given reference as is, including null.
     */
    private List<PurchaseAttachment> purchaseAttachmentList = new ArrayList<PurchaseAttachment>();

    public PermissionVO() {
    }

    public String getCompanyMeunId() {
        return this.companyMeunId;
    }

    public String getSelected() {
        return this.selected;
    }

    public List<PurchaseAttachment> getPurchaseAttachmentList() {
        return this.purchaseAttachmentList;
    }


    public void setCompanyMeunId(String companyMeunId) {
        this.companyMeunId = companyMeunId;
    }


    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setPurchaseAttachmentList(List<PurchaseAttachment> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

}
