package com.selbelor.modules.promotional.enumerate;

/**
 * 佣金奖励规则状态：新建的规则发布后生效，同一推广类型只有一条已发布的规则。
 */
public enum RuleStatusEnum {
    NEW("0", "新建"),
    PUBLISHED("1", "已发布");

    /**
     * code is the stored status string; desc is its display label.
     */
    final String code;
    final String desc;

    RuleStatusEnum(String code, String desc) {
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
