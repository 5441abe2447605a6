/*
 * Lists where a purchase material master record can come from, each constant pairing a stored code
 * string with a Chinese description.
 */
package com.selbelor.modules.material.api.enumerate;

/**
 * @desc: 采购物料主数据来源
 */
public enum MaterialSourceEnum {
    INITIAL("0", "初始化导入"),
    EXCEL("1","货源清单导入"),
    ENQUIRY("2","询价生成"),
    PRICE("3","价格导入生成"),
    /**
     * Codes jump from 3 to 10, so never derive a code from the ordinal.
     */
    COPY("10","批量复制清单生成"),
    EQUIPMENT_BOOK("11","设变");

    private final String value;
    private final String desc;

    MaterialSourceEnum(String value, String desc) {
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
