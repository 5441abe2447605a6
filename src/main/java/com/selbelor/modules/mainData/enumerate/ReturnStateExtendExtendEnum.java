/*
 * Push-status kinds, each pairing a string code with a label; codes 0 to 3 distinguish not yet
 * pushed, pushed, push failed and no push needed.
 */
package com.selbelor.modules.mainData.enumerate;

/**
 * @Description: 是否推送CIP状态
 */
public enum ReturnStateExtendExtendEnum {
    NOPUSH("0","未推送"),
    ALREADYPUSH("1", "已推送"),
    PUSHFAIL("2", "推送失败"),
    DISPENSEWITHPUSH("3","无需推送");


    private final String value;
    private final String desc;

    ReturnStateExtendExtendEnum(String value, String desc) {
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
