/*
 * Names seven rebate payment instruments, from wire transfer to bank draft, under string codes "0"
 * to "6", and converts a stored code back to its constant via a lookup map built once in a static
 * block.
 */
package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;

public enum CalculationRebatePayTypeEnum {

    WIRE_TRANSFER("0", "电汇"), BANKER_ACCEPTANCE("1","银行承兑汇票"), COMMERCIAL_ACCEPTANCES("2","商业承兑汇票"), CASH_CHECKS("3","现金支票"), TRANSFER_CHECKS("4","转账支票"),CASHIER_ORDER("5","银行本票"), BANK_DRAFT("6","银行汇票");

    private String value;
    private String desc;

    /**
     * Code-to-constant index; a repeated value would let the later constant overwrite the earlier,
     * but the seven codes here are distinct.
     */
    private static HashMap<String, CalculationRebatePayTypeEnum> map = new HashMap<>();

    static {
        for (CalculationRebatePayTypeEnum item : CalculationRebatePayTypeEnum.values()) {
            map.put(item.value, item);
        }
    }

    CalculationRebatePayTypeEnum(String value, String desc) {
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
     * Example: parse("5") yields CASHIER_ORDER, while parse("7") yields null.
     */
    public static CalculationRebatePayTypeEnum parse(String code) {
        if (map.containsKey(code)) {
            return map.get(code);
        }
        return null;
    }
}
