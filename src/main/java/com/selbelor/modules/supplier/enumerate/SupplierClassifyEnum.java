/*
 * Four supplier categories, codes 0 to 3, each tied to a Chinese label and a role string; static
 * lookups turn a code into either value, and getAllValue lists all codes.
 */
package com.selbelor.modules.supplier.enumerate;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 供应商分类枚举
 *
 */
public enum SupplierClassifyEnum {
    
    /**
     * The third argument is the role string that getManageRoleByValue returns; it is kept exactly
     * as written, including the differing format for code 1.
     */
    PURCHASE("0", "采购类", "supplierManagerPurchase"),
    OUTSOURCE("1", "外包类", "WB-004"),
    PROJECT("2", "工程类", "supplierManagerProject"),
    OTHER("3", "其他类", "supplierManagerOther");

    private final String value;
    private final String desc;
    private final String manageRole;

    SupplierClassifyEnum(String value, String desc, String manageRole) {
        this.value = value;
        this.desc = desc;
        this.manageRole = manageRole;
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

    /**
     * Null or unknown codes return null and never throw, since equals is called on the constant's
     * code.
     */
    public static String getByValue(String value){
        for(SupplierClassifyEnum enums : SupplierClassifyEnum.values()) {
            if(enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Same matching as getByValue but returns the role string, for example code 2 gives
     * supplierManagerProject; no match gives null.
     */
    public static String getManageRoleByValue(String value){
        for(SupplierClassifyEnum enums : SupplierClassifyEnum.values()) {
            if(enums.getValue().equals(value)){
                return enums.manageRole;
            }
        }
        return null;
    }

    /**
     * Creates a fresh list of the four codes in declaration order: 0, 1, 2, 3.
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for(SupplierClassifyEnum enums : SupplierClassifyEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
