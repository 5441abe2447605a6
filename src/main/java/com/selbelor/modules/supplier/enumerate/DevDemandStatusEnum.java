package com.selbelor.modules.supplier.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * Status of a supplier development demand.
 */
public enum DevDemandStatusEnum {

    NEW("0", "新建"),
    DEVELOPING("1", "开发中"),
    PARTIALLY("2", "部分完成"),
    ALL_DONE("3", "全部完成"),
    CLOSE("4", "关闭");

    private final String value;

    private final String desc;

    DevDemandStatusEnum(String value, String desc) {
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
     * Statuses of a demand still being developed.
     */
    public static List<String> getLoping() {
        // Developing and partially done count as still in development; new, all done and closed do
        // not. A new in-progress status must be added here.
        return Arrays.asList(DEVELOPING.getValue(), PARTIALLY.getValue());
    }
}
