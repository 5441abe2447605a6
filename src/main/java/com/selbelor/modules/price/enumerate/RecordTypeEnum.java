/*
 * Fixed set of price record types, each pairing a string code from "0" to "4" with a Chinese
 * display label.
 */
package com.selbelor.modules.price.enumerate;

/**
 * 商品价格类型枚举
 * 0:标准，1:寄售，2:分包合同,3:委外,4:货运代理
 */
public enum RecordTypeEnum {
    STANDARD("0","标准"),
    CONSIGN_FOR_SALE("1","寄售"),
    SUBCONTRACTS("2","分包合同"),
    WW("3","委外"),
    PROXY("4","货运代理");

    /**
     * The code string as stored and compared, for example "3" for WW; getValue hands it back
     * unchanged.
     */
    private final String value;

    private final String desc;

    RecordTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
