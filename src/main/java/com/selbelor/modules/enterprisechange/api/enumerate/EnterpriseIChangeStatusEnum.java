package com.selbelor.modules.enterprisechange.api.enumerate;

/**
 * @Description: 企业信息变更单状态（字典 changeStatus）：供方新建的单在发布前不给采方看
 */
public enum EnterpriseIChangeStatusEnum {

    /** 供方新建（未发布） */
    SALE_NEW("-1", "供方新建"),
    /** 采方新建 */
    NEW("0", "新建"),
    /** 审批中 */
    AUDIT_DOING("2", "审批中");

    /**
     * Shares the changeStatus dictionary with ChangeSendStatusEnum (1, 5, 6), so a new value must
     * not reuse one of those.
     */
    private final String value;
    private final String desc;

    EnterpriseIChangeStatusEnum(String value, String desc) {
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
