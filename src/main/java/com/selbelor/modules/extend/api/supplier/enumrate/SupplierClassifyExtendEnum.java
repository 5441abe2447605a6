/*
 * Supplier categories, each pairing a string code from "0" to "3" with a Chinese label and the
 * manager role name tied to that category.
 */
package com.selbelor.modules.extend.api.supplier.enumrate;

/**
 * 供应商分类枚举类
 */
public enum SupplierClassifyExtendEnum {

    PURCHASE("0","采购类", "supplierManagerPurchase"),
    OUTSOURCE("1","外包类","supplierManagerOutsource"),
    PROJECT("2","工程类","supplierManagerProject"),
    OTHER("3","其他类","supplierManagerOther");

    private final String value;
    private final String desc;

    /**
     * Role name per category; for example OUTSOURCE, code "1", gives "supplierManagerOutsource".
     */
    private final String manageRole;

    SupplierClassifyExtendEnum(String value, String desc, String manageRole) {
        this.value = value;
        this.desc = desc;
        this.manageRole =manageRole;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getManageRole() {
        return manageRole;
    }
}
