package com.selbelor.modules.supplier.enumerate;

/**
 * 供应商变更信息类型 (the audit change type of a supplier information change): the parts of the supplier
 * that the OA change form carries, its main data and its four detail tables.
 */
public enum SuppilerChangeInfoEnum {
    BASE_INFO("1", "基本信息"),
    CONTACTS_INFO("2", "联系人信息"),
    ADDRESS_INFO("3", "地址信息"),
    BANK_INFO("4", "银行信息"),
    SUPPLY_LIST("5", "供货清单");

    private final String value;
    private final String desc;

    SuppilerChangeInfoEnum(String value, String desc) {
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
     * The description of the change type with this value; several values separated by commas give
     * their descriptions joined the same way. An unknown value gives itself back.
     */
    public static String getByValue(String value) {
        // Null stays null. An empty string splits into one empty piece, so the result is an empty
        // string.
        if (value == null) {
            return null;
        }
        StringBuilder desc = new StringBuilder();
        // Example: "1, 4" gives "基本信息,银行信息". Each piece is trimmed only for matching, and the
        // output is joined by commas without spaces.
        for (String one : value.split(",")) {
            // An unknown piece is kept as written, spaces included, so "1,9" gives "基本信息,9".
            String text = one;
            for (SuppilerChangeInfoEnum item : values()) {
                if (item.value.equals(one.trim())) {
                    text = item.desc;
                    break;
                }
            }
            if (desc.length() > 0) {
                desc.append(",");
            }
            desc.append(text);
        }
        return desc.toString();
    }
}
