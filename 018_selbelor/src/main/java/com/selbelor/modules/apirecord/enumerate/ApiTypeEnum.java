package com.selbelor.modules.apirecord.enumerate;

/**
 * Each constant carries a stored code, a display description and an operation type; lookups go by
 * the code string.
 */
public enum ApiTypeEnum {

    SHOP_DETAIL_DATA("shop_detail_data", "小店数据", "查看");

    private String code;
    private String desc;
    private String type;

    private ApiTypeEnum(String value, String desc, String type) {
        code = value;
        this.desc = desc;
        this.type = type;
    }

    /**
     * Returns null when no constant matches, including for a null code, so callers must check the
     * result.
     */
    public static ApiTypeEnum getApiTypeEnumByCode(String code){
        for(ApiTypeEnum it : ApiTypeEnum.values()){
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
}
