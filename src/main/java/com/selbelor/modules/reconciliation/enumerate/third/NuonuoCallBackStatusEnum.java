/*
 * Maps the string status codes "1", "2" and "3" to three invoicing outcomes: complete, failed, and
 * issued but signing failed for electronic invoices. A static map built once when the enum loads
 * lets parse find a constant by its code instead of scanning values().
 */
package com.selbelor.modules.reconciliation.enumerate.third;

import java.util.HashMap;

public enum NuonuoCallBackStatusEnum {
    /**
     * 开票完成
     */
    BILLING_COMPLETE("1","开票完成"),
    /**
     * 开票失败
     */
    BILLING_FAIL("2","开票失败"),
    /**
     * 开票成功签章失败（电票时）
     */
    BILLING_SUCCESS_SIGN_FAIL("3","开票成功签章失败（电票时）");

    private String value;
    private String desc;
    /**
     * Keyed by each constant's value and filled by the static block below, so codes must stay
     * unique or a later constant would replace an earlier entry.
     */
    private static HashMap<String,NuonuoCallBackStatusEnum> map = new HashMap<>();
    static{
        for(NuonuoCallBackStatusEnum item : NuonuoCallBackStatusEnum.values()){
            map.put(item.getValue(),item);
        }
    }

    NuonuoCallBackStatusEnum(String value,String desc) {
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
     * Returns null for any code not in the map, null included, so callers must check the result
     * before using it.
     */
    public static NuonuoCallBackStatusEnum parse(String code){
        if(map.containsKey(code)){
            return map.get(code);
        }
        return null;
    }
}
