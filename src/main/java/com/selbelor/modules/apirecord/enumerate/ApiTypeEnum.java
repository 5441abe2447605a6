/*
 * Defines the API types whose calls are recorded, each with a stored code, a display description,
 * an operation type and, for most, a tenant parameter config code. Static lookups scan every
 * constant in declaration order, by code or by config code, and return null when nothing matches.
 * A helper tests whether a type's code marks a list interface.
 */
package com.selbelor.modules.apirecord.enumerate;

/**
 * Each constant carries a stored code, a display description and an operation type; lookups go by
 * the code string.
 */
public enum ApiTypeEnum {

    /**
     * Built with the three-argument constructor, so its configCode stays null and the config-code
     * lookup never returns it.
     */
    SHOP_DETAIL_DATA("shop_detail_data", "小店数据", "查看"),

    /** 以下按租户参数配置（configCode）限制数量 */
    SUB_ACCOUNT_NUM("sub_account_num", "子账号数量", "新增", "sub_account_num"),
    SUB_ACCOUNT_NUM_THAW("sub_account_num_thaw", "子账号解冻数量", "解冻", "sub_account_num_thaw"),
    SHOP_ADD_NUM("shop_add_num", "小店新增数量", "新增", "shop_add_num"),
    INDUSTRY_INSTITUTION_ADD_DATA("industry_institution_add_data", "机构新增数据", "新增", "industry_institution_add_data"),
    INDUSTRY_SHOP_COLLECT_DATA("industry_shop_collect_data", "小店收藏数据", "收藏", "industry_shop_collect_data"),
    INDUSTRY_TOP_MAIN_ADD_DATA("industry_top_main_add_data", "达人新增数据", "新增", "industry_top_main_add_data"),
    INDUSTRY_TOP_MAIN_COLLECT_DATA("industry_top_main_collect_data", "达人收藏数据", "收藏", "industry_top_main_collect_data"),
    INDUSTRY_GOODS_COLLECT_DATA("industry_goods_collect_data", "商品收藏数据", "收藏", "industry_goods_collect_data");

    private String code;
    private String desc;
    private String type;
    /** 租户参数配置编码（els_tenant_param_config.config_code），为空时不记录、不计数 */
    private String configCode;

    private ApiTypeEnum(String value, String desc, String type) {
        code = value;
        this.desc = desc;
        this.type = type;
    }

    /**
     * Runs the three-argument constructor first, then sets configCode; in every constant above,
     * this value equals the code.
     */
    private ApiTypeEnum(String value, String desc, String type, String configCode) {
        this(value, desc, type);
        this.configCode = configCode;
    }

    /**
     * 按租户参数配置编码查找，找不到时返回 null
     */
    public static ApiTypeEnum getApiTypeEnumByConfigCode(String configCode) {
        for (ApiTypeEnum it : ApiTypeEnum.values()) {
            // The null check skips constants without a config code; a null argument matches
            // nothing, so the method returns null.
            if (it.configCode != null && it.configCode.equals(configCode)) {
                return it;
            }
        }
        return null;
    }

    /**
     * 列表类接口（编码以 _list_data 结尾）的次数限制
     */
    public static boolean isListLimit(ApiTypeEnum apiTypeEnum) {
        // A null argument yields false rather than an exception; for example, "shop_detail_data"
        // does not end with "_list_data", so it gives false.
        return apiTypeEnum != null && apiTypeEnum.getCode().endsWith("_list_data");
    }

    /**
     * Returns null when no constant matches, including for a null code, so callers must check the
     * result.
     */
    public static ApiTypeEnum getApiTypeEnumByCode(String code){
        for(ApiTypeEnum it : ApiTypeEnum.values()){
            // Every constant has a non-null code, so this call cannot throw; matching is exact and
            // case-sensitive.
            if(it.getCode().equals(code)){
                return it;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getConfigCode() {
        return configCode;
    }
}
