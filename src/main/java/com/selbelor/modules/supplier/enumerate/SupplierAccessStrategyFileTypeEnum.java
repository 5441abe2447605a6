/*
 * Gives five supplier access document kinds codes acc1 to acc5 with Chinese labels; it has no
 * lookup method, so callers compare getValue themselves.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description: SupplierAccessStrategyFileTypeEnum
 */
public enum SupplierAccessStrategyFileTypeEnum {

    SAMPLE("acc1", "产品样本"),
    LAST_THREE_REPORT("acc2", "近三年业绩表"),
    GLOBLE_SERVICE_NETWORK("acc3", "全球售后网络"),
    CERTIFICATION("acc4", "船级社认证证书"),
    OTHER_CERTIFICATRION("acc5", "其他相关证书");

    private final String value;
    private final String desc;

    SupplierAccessStrategyFileTypeEnum(String value, String desc) {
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
