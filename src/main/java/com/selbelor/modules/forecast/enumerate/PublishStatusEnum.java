/*
 * Maps publication states to stored string codes: "0" unpublished and "1" published, each with a
 * Chinese label.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum PublishStatusEnum {
    UNPUBLISHED("0", "未发布"),

    PUBLISHED("1", "已发布");

    private String value;

    private String desc;

    PublishStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
