package com.selbelor.modules.notice.api.enumerate;

/**
 * 公告状态（字典 srmNoticeStatus）
 */
public enum NoticeStatusEnum {

    /** 新建 */
    NEW("0", "新建"),

    /** 已发布 */
    PUBLISH("1", "已发布"),

    /** 已取消 */
    CANCEL("2", "已取消");

    /**
     * The value is the code stored under the dictionary srmNoticeStatus. Compare with
     * getValue().equals.
     */
    private final String value;

    private final String desc;

    NoticeStatusEnum(String value, String desc) {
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
