/*
 * Holds the notice-object codes "1" to "5", each paired with a description, so a stored code can
 * be turned into its label.
 */
package com.selbelor.modules.system.enums;

public enum AlertNoticeObjectEnum {

    CREATE_BY("1", "单据创建人"),
    PRINCIPAL_BY("2", "单据负责人"),
    ASSIGNEE("3", "指定人"),
    SCRIPT("4", "自定义脚本"),
    JOB_FUNCTION("5","职能");

    private final String value;
    private final String desc;

    AlertNoticeObjectEnum(String value, String desc) {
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
     * Scans the values in order and returns the description of the first match. An unknown code
     * comes back unchanged, so "4" gives 自定义脚本 and "9" gives "9".
     */
    public static String getByValue(String value){
        for (AlertNoticeObjectEnum object : AlertNoticeObjectEnum.values()) {
            if(object.getValue().equals(value)){
                return object.getDesc();
            }
        }
        return value;
    }
}
