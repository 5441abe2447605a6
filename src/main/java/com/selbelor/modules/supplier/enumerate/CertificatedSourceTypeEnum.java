package com.selbelor.modules.supplier.enumerate;

/**
 * Source of a certificate row.
 */
public enum CertificatedSourceTypeEnum {

    SRM("0", "SRM"),
    STANDARD("1", "分项检查"),
    ACCESS_MGMT_QUAREVIEW("2", "资质审查"),
    THIRD_SYSTEM("3", "第三方系统");

    /**
     * The code each constant carries, "0" to "3". Reordering the constants changes ordinal() but
     * not this value.
     */
    private final String value;

    private final String desc;

    CertificatedSourceTypeEnum(String value, String desc) {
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
