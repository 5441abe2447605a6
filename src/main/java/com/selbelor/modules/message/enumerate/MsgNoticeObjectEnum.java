/*
 * Maps notice-recipient codes "1" to "5" to their Chinese labels; getByValue turns a stored code
 * into its label for display.
 */
package com.selbelor.modules.message.enumerate;

public enum MsgNoticeObjectEnum {


    CREATE_BY("1", "单据创建人"),

    PRINCIPAL_BY("2", "单据负责人"),

    ASSIGNEE("3", "指定人"),

    SCRIPT("4", "自定义脚本"),

    JOB_FUNCTION("5", "职能");

    private final String value;

    private final String desc;

    MsgNoticeObjectEnum(String value, String desc) {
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
     * Scans all constants in order; an unknown code, or null, is returned unchanged instead of
     * throwing, so "9" yields "9".
     */
    public static String getByValue(String value) {
        for (MsgNoticeObjectEnum item : MsgNoticeObjectEnum.values()) {
            if (item.getValue().equals(value)) {
                return item.getDesc();
            }
        }
        return value;
    }
}
