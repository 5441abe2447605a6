package com.selbelor.modules.knowledge.enumerate;

/**
 * Publish scope of a knowledge question.
 */
public enum KnowledgeQuestionVisitorPermEnum {

    /**
     * This is the only constant, so build returns it for "0" and null for any other value.
     */
    IN_ALL("0", "内部所有人");

    private final String value;

    private final String desc;

    KnowledgeQuestionVisitorPermEnum(String value, String desc) {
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
    public static KnowledgeQuestionVisitorPermEnum build(String value) {
        for (KnowledgeQuestionVisitorPermEnum e : values()) {
            // Calling equals on the constant's own value means a null argument returns null
            // instead of throwing.
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }
}
