/*
 * Lists the large-package categories a material can belong to. Each constant pairs an English
 * value string with a Chinese description, and both are fixed when the constant is built.
 */
package com.selbelor.modules.material.enumerate;

/**
 * @Description: 物料大包类型
 */
public enum MaterialTypeLargePackageEnum {
    /** 主设备，安装附件，调试备件，随船备品备件，安装工具，调试工具件，文件 */
    MAIN_EQUIPMET("Main Equipmet", "主设备"),
    ISTALLATIO_ACCESSORIES("Istallatio Accessories", "安装附件"),
    SPARE_PART_FOR_COMMISSIOIG("Spare part for commissioig", "调试备件"),
    SPARE_PART_FOR_SHIPS("Spare part for Ships", "随船备品备件"),
    ISTALLATIO_TOOLS("Istallatio Tools", "安装工具"),
    CANCOMMISSIOIG_TOOLSCEL("Commissioig Tools", "调试工具件"),
    DOCUMET("Documet", "文件");

    /**
     * Both fields are final, so each constant's value and desc never change after the enum loads.
     */
    private final String value;
    private final String desc;

    MaterialTypeLargePackageEnum(String value, String desc) {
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
