/*
 * Maps source systems to non-consecutive code strings with labels; getAllValue builds a new list
 * of every code in declaration order, giving "0", "1", "4".
 */
package com.selbelor.modules.tender.approval.enumerate;

import java.util.ArrayList;
import java.util.List;

public enum SourceSystemEnum {
    SRM("0","SRM"),
    OA("1","OA"),
    LANLING("4","蓝凌");
    private final String value;
    private final String desc;

    SourceSystemEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static List<String> getAllValue(){
        List<String> list = new ArrayList<>();
        for (SourceSystemEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }
}
