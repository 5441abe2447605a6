package com.selbelor.modules.news.enums;

/**
 * 门户新闻状态（字典 srmSendStatus）
 */
public enum NewsStatusEnum {

    /** 未发布 */
    UNPUBLISHED("0", "未发布"),
    /** 已发布 */
    PUBLISHED("1", "已发布");

    /**
     * The getter here is getCode, not getValue as in the other status enums.
     */
    private final String code;
    private final String desc;

    NewsStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
