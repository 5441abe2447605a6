/*
 * Lists the SAP push interfaces, each with an interface code, a Chinese description and a
 * source-system tag, and looks up the other two fields from a code by scanning the constants in
 * order. All four constants use the source system "sap".
 */
package com.selbelor.modules.extend.api.sap.enumerate;

import java.util.ArrayList;
import java.util.List;

/**
 * SAP推送接口
 */
public enum SapInterfaceEnum {

    PUSH_MATERIAL_SOURCE("pushMaterialSourceToSAP", "物料关系接口","sap"),
    PUSH_RECONCILIATION("pushReconciliationToSAP", "预制凭证(发票确认)接口", "sap"),
    PUSH_ORDER("pushOrderToSAP", "采购订单同步接口","sap"),
    PUSH_DELIVERY("pushDeliveryToSAP", "发货单同步接口","sap");

    /**
     * Interface code that both lookup methods match against and that getKeys lists.
     */
    private final String value;
    private final String desc;
    private final String sourceSystem;

    SapInterfaceEnum(String value, String desc, String sourceSystem) {
        this.value = value;
        this.desc = desc;
        this.sourceSystem = sourceSystem;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    /**
     * Builds a new list of codes in declaration order, so the first entry is
     * pushMaterialSourceToSAP; callers may change the list without affecting the enum.
     */
    public static List<String> getKeys() {
        SapInterfaceEnum[] sapInterfaceEnums = values();
        List<String> values = new ArrayList<>();
        for(SapInterfaceEnum sapInterfaceEnum : sapInterfaceEnums) {
            values.add(sapInterfaceEnum.getValue());
        }
        return values;
    }

    /**
     * 通过code获取描述
     */
    public static String getDescByValue(String key){
        // Stays null when no constant matches; a null key never matches, because equals on a
        // non-null code returns false for null.
        String result = null;
        for(SapInterfaceEnum sapInterfaceEnum : SapInterfaceEnum.values()){
            if (sapInterfaceEnum.getValue().equals(key)){
                result = sapInterfaceEnum.getDesc();
                break;
            }
        }
        return result;
    }

    /**
     * 通过code获取来源系统
     */
    public static String getSourceSystemByValue(String key){
        // Uses the same scan as getDescByValue, so an unknown code gives null rather than an
        // exception.
        String result = null;
        for(SapInterfaceEnum sapInterfaceEnum : SapInterfaceEnum.values()){
            if (sapInterfaceEnum.getValue().equals(key)){
                result = sapInterfaceEnum.getSourceSystem();
                break;
            }
        }
        return result;
    }

}
