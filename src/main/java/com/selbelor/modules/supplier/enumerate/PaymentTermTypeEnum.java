/*
 * Defines the broad payment-term categories, each pairing a short code with a Chinese label; these
 * codes are the same strings used as the category of the detailed terms in
 * SupplierChangePaymentTermEnum.
 */
package com.selbelor.modules.supplier.enumerate;

import cn.hutool.core.util.EnumUtil;
import cn.hutool.core.util.StrUtil;

/**
 * @Description: 付款条件类型
 */
public enum PaymentTermTypeEnum {
    
    M("M", "月结"),
    P("P", "预付"),
    N("N", "现结"),
    N30A("N30A", "商品到达目的港后30天付款"),
    COD("COD", "货到付款"),
    T("T", "电汇"),
    S("S", "月结汇票"),
    FOC("FOC", "FREE OF CHARGE"),
    ;

    /**
     * 值
     */
    private String value;
    /**
     * 描述
     */
    private String desc;

    public static PaymentTermTypeEnum getByValue(String value) {
        if (StrUtil.isBlank(value)) {
            return null;
        }
        // getEnumMap keys the map by constant name, so this lookup works only while each value
        // equals its constant's name; unknown codes return null.
        return EnumUtil.getEnumMap(PaymentTermTypeEnum.class).getOrDefault(value, null);
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    private PaymentTermTypeEnum(final String value, final String desc){
        this.value = value;
        this.desc = desc;
    }

}
