package com.selbelor.modules.material.enumerate;

/**
 * 亚洲金属网的价格条款: the priceType codes of its price and specification answers and their names.
 */
public enum AsianMetalTypeEnum {
    EXW("EXW", "出厂价"),
    FOB("FOB", "离岸价"),
    CIF("CIF", "到岸价"),
    CFR("CFR", "成本加运费价"),
    DDP("DDP", "完税后交货价");

    private final String value;
    private final String desc;

    AsianMetalTypeEnum(String value, String desc) {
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
     * The name of a price term code; a code not listed here is kept as it came.
     */
    public static String getByValue(String value) {
        // Matching ignores case, so "fob" gives the FOB name. A null code matches nothing and
        // comes back as null.
        for (AsianMetalTypeEnum type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type.desc;
            }
        }
        return value;
    }
}
