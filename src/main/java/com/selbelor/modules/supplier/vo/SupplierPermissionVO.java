/*
 * Carries supplier tenant accounts and menu permission ids for a permission assignment. The
 * Swagger labels document each one as several values joined into a single String rather than a
 * list. The separator is not fixed here, so the code that builds these strings and the code that
 * splits them must agree on it.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description: 供应商权限VO
 */
public class SupplierPermissionVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java deserialization's version check passing after compatible
     * edits to the class; change it only to reject older serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商租户号
     */
    @ApiModelProperty("供应商租户号拼接")
    private String supplierElsAccount;

    /**
     * 权限id
     */
    @ApiModelProperty("菜单id拼接")
    private String permissionId;

    public void setSupplierElsAccount(final String supplierElsAccount) {
        this.supplierElsAccount = supplierElsAccount;
    }

    public void setPermissionId(final String permissionId) {
        this.permissionId = permissionId;
    }

    public String getSupplierElsAccount() {
        return supplierElsAccount;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public SupplierPermissionVO() {
    }

    public SupplierPermissionVO(final String supplierElsAccount, final String permissionId) {
        this.supplierElsAccount = supplierElsAccount;
        this.permissionId = permissionId;
    }

    @Override
    public String toString() {
        return "SupplierPermissionVO(super=" + super.toString() + ", supplierElsAccount=" + getSupplierElsAccount() + ", permissionId=" + getPermissionId() + ")";
    }
}
