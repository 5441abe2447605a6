package com.selbelor.modules.account.api.enumerate;

/**
 * 菜单属性（els_permission.menu_attribute）：菜单属于采购方、销售方、双方公共还是平台
 */
public enum MenuAttributeEnum {

    /**
     * 采购方菜单
     */
    PURCHASE("1"),

    /**
     * 销售方（供应商）菜单
     */
    SALE("2"),

    /**
     * 公共菜单
     */
    COMMON("3"),

    /**
     * 平台菜单
     */
    PLATFORM("4");

    /**
     * This is the stored column value, for example SALE is "2". Compare against the code, not the
     * ordinal, since SALE's ordinal is 1.
     */
    private final String code;

    MenuAttributeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
