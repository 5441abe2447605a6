package com.selbelor.modules.tender.project.enumerate;

/**
 * How a subpackage's bids are opened: 0 both, 1 online, 2 offline.
 */
public enum SubpackageBidOpenTypeEnum {
    /**
     * ALL is the code "0" for both ways, not a separate fourth code. The codes match
     * SubpackageEvaBidTypeEnum.
     */
    ALL("0", "全部"),
    ON_LINE("1", "线上"),
    OFF_LINE("2", "线下");

    private final String value;
    private final String desc;

    SubpackageBidOpenTypeEnum(String value, String desc) {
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
