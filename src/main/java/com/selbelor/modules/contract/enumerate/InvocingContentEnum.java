/*
 * Maps invoice content codes to the goods or service description printed on an invoice, and finds
 * a description from its code by scanning the constants.
 */
package com.selbelor.modules.contract.enumerate;

/**
 * @Description: 发票内容
 */
public enum InvocingContentEnum {

    /**
     * Codes do not follow the constant names: ZERO carries "2" and THREE carries "0".
     */
    ZERO("2", "*软件*星联系统V5.0"),

    ONE("4", "*信息技术服务*技术服务费"),

    TWO("1", "*研发和技术服务*星联云平台服务费"),

    THREE("0", "*研发和技术服务*SRM平台服务费");

    private String value;
    private String desc;

    InvocingContentEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }


    /**
     * Returns the first description whose code equals the argument, for example "4" gives ONE's
     * text; an unknown or null code returns null.
     */
    public static String getDescByValue(String value) {
        for (InvocingContentEnum enums : InvocingContentEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return null;
    }

}
