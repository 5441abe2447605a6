package com.selbelor.modules.postToRole.enumerate;

/**
 * 岗位角色对应状态
 */
public enum PostToRoleStatusEnum {

    /** 新建 */
    NEW("0", "新建"),
    /** 启用 */
    START("1", "启用"),
    /** 作废 */
    CANCEL("2", "作废");

    /**
     * Stored code; desc is only display text, so compare by value.
     */
    private final String value;
    private final String desc;

    PostToRoleStatusEnum(String value, String desc) {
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
