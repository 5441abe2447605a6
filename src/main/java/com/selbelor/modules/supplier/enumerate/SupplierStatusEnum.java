package com.selbelor.modules.supplier.enumerate;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商状态
 */
public enum SupplierStatusEnum {

    /** 陌生供应商 */
    UNFAMILIAR_SUPPLIER("0", "陌生供应商"),
    /** 潜在供应商 */
    POTENTIAL_SUPPLIER("1", "潜在供应商"),
    /** 合格供应商 */
    QUALIFIED_SUPPLIER("2", "合格供应商"),
    /** 试用供应商 */
    TRIAL_SUPPLIER("3", "试用供应商"),
    /** 备选供应商 */
    OPTION_SUPPLIER("4", "备选供应商"),
    /** 寻源供应商 */
    SOURCING_SUPPLIER("5", "寻源供应商"),
    /** 待考察供应商 */
    PREPARE_INSPECT_SUPPLIER("6", "待考察供应商"),
    /** 淘汰供应商 */
    WEED_OUT_SUPPLIER("7", "淘汰供应商"),
    /** 黑名单供应商 */
    BLACKLIST("8", "黑名单供应商");

    private final String value;
    private final String desc;

    SupplierStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按状态值取状态，未知值为 null
     */
    public static SupplierStatusEnum getByValue(String value) {
        // Null or unknown values return null instead of throwing, so check the result before
        // calling getDesc.
        for (SupplierStatusEnum item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 全部状态值
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        // Follows declaration order, giving "0" to "8"; a newly added constant is included
        // automatically.
        for (SupplierStatusEnum item : values()) {
            list.add(item.value);
        }
        return list;
    }

    /**
     * 淘汰与黑名单的状态值
     */
    public static List<String> getWeedoutAndBlack() {
        // Gives ["7", "8"] as a new list on each call, so callers may modify it.
        List<String> list = new ArrayList<>();
        list.add(WEED_OUT_SUPPLIER.value);
        list.add(BLACKLIST.value);
        return list;
    }
}
