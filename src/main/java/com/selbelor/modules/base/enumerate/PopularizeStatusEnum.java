/*
 * Pairs each promotion status code with its description, with a code-to-description lookup and a
 * new-status check.
 */
package com.selbelor.modules.base.enumerate;

/**
 * 推广状态
 */
public enum PopularizeStatusEnum {
    NEW("0", "新建"),
    DOING("1", "进行种"),
    FINISH("2", "已完成"),
    CANCELLED("3", "作废");
    private final String value;
    private final String desc;

    PopularizeStatusEnum(String value, String desc){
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
     * Linear scan over the constants; an unknown code yields null, and a null code throws
     * NullPointerException.
     */
    public static String getDesc(String value){
        for(PopularizeStatusEnum enums : values()){
            if(value.equals(enums.getValue())){
                return enums.getDesc();
            }
        }
        return null;
    }

    public static boolean isNew(String status){
        // Calling equals on the constant makes a null status return false.
        return NEW.value.equals(status);
    }
}
