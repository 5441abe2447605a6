package com.selbelor.modules.supplier.enumerate;

/**
 * Status of an itemized check (standard) document.
 */
public enum ItemizedCheckStatusEnum {

    /**
     * Codes 0 to 4 are not a progress scale: reject is 4, above finished 3.
     */
    NEW("0", "新建"),
    ANSWER_IN("1", "答题中"),
    BE_EVALUATING("2", "评估中"),
    FINISH("3", "评估完成"),
    REJECT("4", "驳回");

    private final String value;

    private final String desc;

    ItemizedCheckStatusEnum(String value, String desc) {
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
