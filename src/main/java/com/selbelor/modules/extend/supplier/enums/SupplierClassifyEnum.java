/*
 * Maps supplier classification codes "001" to "004" to a Chinese label and an i18n key, and offers
 * a translated label by code plus every code in declaration order.
 */
package com.selbelor.modules.extend.supplier.enums;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商分类
 */
public enum SupplierClassifyEnum {
    PRODUCTION_SUPPLIER("001", "生产类供应商", "i18n_enum_hNWwkj0cOQ0y7lso"),
    NON_PRODUCTION_SUPPLIER("002", "非生产类供应商", "i18n_enum_jo9Jp7eu666ZpdSO"),
    LOGISTICS_SUPPLIER("003", "物流供应商", "i18n_enum_JufLIMc9s7y4TOs5"),
    OTHER_SUPPLIER("004", "其他供应商", "i18n_enum_Z2AHnQKcnTeovC8i");

    private final String value;
    private final String desc;
    private final String i18nKey;


    SupplierClassifyEnum(String value, String desc, String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getI18nKey() {
        return this.i18nKey;
    }


    /**
     * Calls equals on the constant's code, so a null or unmatched argument returns null instead of
     * throwing; "003" selects LOGISTICS_SUPPLIER and returns I18nUtil.translate of its key and
     * desc.
     */
    public static String getByValue(String value) {
        for (SupplierClassifyEnum enums : SupplierClassifyEnum.values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, giving ["001", "002", "003", "004"].
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (SupplierClassifyEnum enums : SupplierClassifyEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
