/*
 * Seven blacklist line states with codes 0 to 6, where the odd codes mark an action under way and
 * the next even code marks it as done.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description: SupplierBlacklistItemStatusEnum
 */
public enum SupplierBlacklistItemStatusEnum {

    NEW("0", "新建"),
    DOING_BLACKLIST("1", "正在加入黑名单"),
    BLACKLIST("2", "已加入黑名单"),
    DOING_FROZEN("3", "正在冻结"),
    FROZEN("4", "已冻结"),
    DOING_RELIEVE("5", "正在解除黑名单"),
    RELIEVE("6", "已解除黑名单");

    private final String value;
    private final String desc;

    SupplierBlacklistItemStatusEnum(String value, String desc) {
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
     * Returns the label for a code or null when no code matches; a null argument throws
     * NullPointerException since equals is called on it.
     */
    public static String getByValue(String value){
        for(SupplierBlacklistItemStatusEnum enums : SupplierBlacklistItemStatusEnum.values()) {
            if(value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

}
