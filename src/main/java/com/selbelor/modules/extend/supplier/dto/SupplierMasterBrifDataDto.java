/*
 * Serializable bean carrying a brief view of one supplier: ids, name, code, two status fields, a
 * principal and an auto-send flag. Every field is a String, and each setter only assigns, with no
 * checks or conversion. Both methods of the lookup interface return lists of this bean.
 */
package com.selbelor.modules.extend.supplier.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping fields changes that value and stops older serialized instances from
 * deserializing.
 */
public class SupplierMasterBrifDataDto implements Serializable {
    private String elsAccount;
    private String id;
    private String toElsAccount;
    private String supplierName;
    private String supplierCode;
    private String supplierStatus;
    private String auditStatus;
    private String principal;
    /**
     * The flag is kept as a String, not a boolean, so any value, null included, is stored exactly
     * as given.
     */
    private String isAutoSend;

    public String getIsAutoSend() {
        return isAutoSend;
    }

    public void setIsAutoSend(String isAutoSend) {
        this.isAutoSend = isAutoSend;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getElsAccount() {
        return elsAccount;
    }

    public void setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }


    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierStatus() {
        return supplierStatus;
    }

    public void setSupplierStatus(String supplierStatus) {
        this.supplierStatus = supplierStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
