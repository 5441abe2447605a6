package com.selbelor.modules.supplier.enumerate;

/**
 * 供应商来源
 */
public enum SourceTypeEnum {

    /** 公开注册 */
    OPEN_REGISTER("0", "公开注册"),
    /** 邀请注册 */
    INVITE_REGISTER("1", "邀请注册"),
    /** 代注册 */
    GENERATION_REGISTER("2", "代注册"),
    /** 业务推广注册 */
    BUSINESS_PROMOTION("3", "业务推广注册"),
    /** 批量导入 */
    BATCH_IMPORT("4", "批量导入"),
    /** 外部系统 */
    EXTERNAL_SYATEM("5", "外部系统"),
    /** 商城注册 */
    MALL_REGISTER("6", "商城注册"),
    /** 平台搜索 */
    PLATFIRM_SEARCH("7", "平台搜索"),
    /** SRM */
    SRM("8", "SRM"),
    /** 标准 */
    STANDARD("9", "标准"),
    /** 第三方系统 */
    THIRD_SYSTEM("10", "第三方系统"),
    /** 准入资质审查 */
    ACCESS_MGMT_QUAREVIEW("11", "准入资质审查");

    /**
     * Codes run from "0" to "11". As text, "10" and "11" sort before "2", so order by numeric
     * value when listing sources.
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
