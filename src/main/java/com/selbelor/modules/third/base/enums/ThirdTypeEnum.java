/*
 * Codes for third-party systems and marketplace platforms, each pairing a string value with a
 * display description; getByValue turns a code into its description.
 */
package com.selbelor.modules.third.base.enums;

public enum ThirdTypeEnum {

    THIRD_JD_XC("JD_XC", "星辰"),
    THIRD_JD_XK("JD_XK", "星空"),
    THIRD_K3_WISE("K3_WISE", "K3Wise"),
    THIRD_CHANJET("CHANJET", "畅捷通"),
    MARKET_TXY("MARKET_TXY", "腾讯云"),
    MARKET_HW("MARKET_HW", "华为云"),
    MARKET_LY_PLAY("MARKET_LY_PLAY", "羚羊平台"),
    MARKET_YUN_DEE("MARKET_YUN_DEE", "云镝"),
    YY_U8("YY_U8", "U8"),
    /**
     * Shares its description with THIRD_CHANJET, so a description does not identify a single
     * constant.
     */
    MARKET_CHANJET("MARKET_CHANJET", "畅捷通"),
    THIRD_DINGJIE("DINGJIE", "鼎捷"),
    MARKET_GONGFU("GONGFU", "工赋青岛"),
    DING_DING("DINGTALK", "钉钉"),
    ;

    private final String value;
    private final String desc;

    ThirdTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans the constants in declaration order and returns the first match. An unknown code, or
     * null, returns an empty string and never null, because equals called on a stored value is
     * false for a null argument.
     */
    public static String getByValue(String value) {
        for (ThirdTypeEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return "";
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
