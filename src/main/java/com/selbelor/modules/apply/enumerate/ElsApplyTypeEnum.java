/*
 * Lists the three kinds of application record, each pairing the value stored on the record with a
 * display description.
 */
package com.selbelor.modules.apply.enumerate;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum ElsApplyTypeEnum {

    USE("use", "免费试用"),
    DEMO("demo", "在线演示"),
    MESSAGE("message", "留言");

    @Getter
    private String value;
    @Getter
    private String desc;
}
