/*
 * Maps the stored status codes "1" to "4" of a quality-rectification letter to Chinese labels;
 * getDesc(String) scans every constant and returns the label for the matching code.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @desc 质量整改信函发送 枚举
 */
public enum QuaStatusEnum {

    UN_SEND("1", "未发送"),
    QUA_SEND("2", "已发送"),
    QUA_REPLAY("3", "已回复"),
    QUA_REJECT("4", "驳回")
    ;

    private final String value;

    private final String desc;

    QuaStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(String value) {
        for (QuaStatusEnum enums : QuaStatusEnum.values()) {
            // Calls equals on the argument, so a null code throws NullPointerException, while an
            // unknown code falls through to null.
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }


}
