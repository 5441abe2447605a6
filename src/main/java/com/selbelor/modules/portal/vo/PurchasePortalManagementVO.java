/*
 * Holds a purchase-portal record along with a list of further records of the same entity type. It
 * inherits every field of PurchasePortalManagement and adds only that list. Its equals, hashCode
 * and toString are built from the list alone, so inherited fields take no part in comparison,
 * hashing or the string form.
 */
package com.selbelor.modules.portal.vo;

import com.selbelor.modules.portal.entity.PurchasePortalManagement;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 采购门户管理视图实体类
 */
public class PurchasePortalManagementVO extends PurchasePortalManagement {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "门户管理数组")
	private List<PurchasePortalManagement> portalManagementList;

    public List<PurchasePortalManagement> getPortalManagementList() {
        return portalManagementList;
    }

    public void setPortalManagementList(
            List<PurchasePortalManagement> portalManagementList) {
        this.portalManagementList = portalManagementList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurchasePortalManagementVO)) return false;
        final PurchasePortalManagementVO other = (PurchasePortalManagementVO) o;
        if (!other.canEqual((Object) this)) return false;
        // Two instances are equal when both lists are null or when the lists are equal under
        // List.equals. The earlier other.canEqual(this) check lets a subclass that narrows
        // canEqual refuse equality in both directions.
        final Object this$portalManagementList = this.getPortalManagementList();
        final Object other$portalManagementList = other.getPortalManagementList();
        if (this$portalManagementList == null ? other$portalManagementList != null : !this$portalManagementList.equals(other$portalManagementList)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PurchasePortalManagementVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $portalManagementList = this.getPortalManagementList();
        // A null list gives 1 * 59 + 43 = 102. Otherwise the result is 59 plus the list's own hash
        // code, which keeps hashCode consistent with equals.
        result = result * PRIME + ($portalManagementList == null ? 43 : $portalManagementList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PurchasePortalManagementVO(portalManagementList=" + this.getPortalManagementList() + ")";
    }
}
