package com.selbelor.modules.enterprisechange.api.enumerate;

/**
 * @Description: 供方发布的企业信息变更单在采方的处理状态（字典 changeStatus）
 */
public enum ChangeSendStatusEnum {

    /** 已发布，待采方确认 */
    HAS_SEND("1", "已发布"),
    /** 采方驳回 */
    HAS_REJECT("5", "已驳回"),
    /** 采方确认 */
    OK("6", "已确认");

    /**
     * Shares the changeStatus dictionary with EnterpriseIChangeStatusEnum (-1, 0, 2), so a new
     * value must not reuse one of those.
     */
    private final String value;
    private final String desc;

    ChangeSendStatusEnum(String value, String desc) {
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
