package com.selbelor.modules.knowledge.enumerate;

/**
 * Who may view a knowledge entry.
 */
public enum KnowledgeVisitorPermEnum {

    ANY_ALL("0", "所有人"),
    IN_CUSTOM("1", "内部指定"),
    OUT_CUSTOM("2", "外部指定");

    private final String value;

    private final String desc;

    KnowledgeVisitorPermEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The constant of the given value, or null.
     */
    public static KnowledgeVisitorPermEnum build(String value) {
        // Calling equals on the constant's value means a null or unknown argument returns null
        // instead of throwing, so callers must check the result.
        for (KnowledgeVisitorPermEnum e : values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }
}
