/*
 * Lists the question types a survey library item can have, each pairing the lowercase code stored
 * in an item's itemType with a Chinese display label.
 */
package com.selbelor.modules.survey.enumerate;

public enum ServeyLibraryTypeEnum {

    INPUT("input", "文本"),

    RADIO("radio", "单选"),

    CHECK_BOX("checkbox", "多选"),

    SELECT("select", "选择"),

    FILE("file", "文件"),

    SCORE("score", "分数");

    private final String value;

    private final String desc;

    ServeyLibraryTypeEnum(String value, String desc) {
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
