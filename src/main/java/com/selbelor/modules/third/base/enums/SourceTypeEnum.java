package com.selbelor.modules.third.base.enums;

/**
 * 第三方同步数据的来源：写入单据来源类型时取其描述。
 */
public enum SourceTypeEnum {

    /** SRM 创建 */
    SRM("0", "SRM"),

    /** ERP 同步 */
    ERP("1", "ERP");

    /**
     * value is the stored code, "0" or "1". ThirdUtil uses a different SourceTypeEnum, from
     * supplier.api.enumerate, not this one.
     */
    private final String value;

    private final String desc;

    SourceTypeEnum(String value, String desc) {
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
