/*
 * Each real-name state carries the same digit twice, as a String code and as an Integer value, so
 * callers can compare against either form.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

import lombok.Getter;

/**
 * 是否实名 枚举类
 */
@Getter
public enum RealNameStatusEnum {
    NO_REAL_NAME("0", "未实名", 0),
    REAL_NAME("1", "已实名", 1);

    private String code;
    private String desc;
    private Integer value;

    RealNameStatusEnum(String code, String desc, Integer value) {
        this.code = code;
        this.desc = desc;
        this.value = value;
    }
}
