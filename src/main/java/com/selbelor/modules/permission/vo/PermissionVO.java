/*
 * Permission row extended with the purchaser-side menu id, a selection marker and an attachment
 * list, used as the result type of the menu queries.
 */
package com.selbelor.modules.permission.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.permission.entity.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionVO extends Permission {

	/**
	 * Fixed version id for the Serializable contract inherited through Permission.
	 */
	private static final long serialVersionUID = 1L;

	/**采方那边的菜单ID*/
	private String companyMeunId;

	/**标识是否被选中*/
	private String selected;
	
	/**附件列表*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<PurchaseAttachmentDTO>();
	
	public String getCompanyMeunId() {
		return companyMeunId;
	}

	public String getSelected() {
		return selected;
	}

	/**
	 * Returns the live list, so callers that add to it change this object; it starts empty, so it
	 * is non-null unless null was set.
	 */
	public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
		return purchaseAttachmentList;
	}

	public void setCompanyMeunId(final String companyMeunId) {
		this.companyMeunId = companyMeunId;
	}

	public void setSelected(final String selected) {
		this.selected = selected;
	}

	/**
	 * Stores the given reference without copying, and null is accepted.
	 */
	public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}
}
