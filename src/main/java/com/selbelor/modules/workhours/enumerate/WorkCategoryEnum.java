package com.selbelor.modules.workhours.enumerate;

/**
 * 工时的工作类别（字典 workingHoursWorkCategory）
 */
public enum WorkCategoryEnum {

    /** 项目 */
    PROJECT("1", "项目"),
    /** 产品 */
    PRODUCT("2", "产品"),
    /** 售前 */
    PRESALE("3", "售前"),
    /** 运维 */
    DEVOPS("4", "运维"),
    /** 部门事务 */
    DEPARTMENT("5", "部门事务"),
    /** 其他 */
    OTHER("6", "其他"),
    /** 请假 */
    LEAVE("7", "请假"),
    /** 调休 */
    BREAKOFF("8", "调休");

    /**
     * code is the workingHoursWorkCategory dictionary value, "1" to "8"; desc is its label.
     */
    private final String code;
    private final String desc;

    WorkCategoryEnum(String code, String desc) {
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
