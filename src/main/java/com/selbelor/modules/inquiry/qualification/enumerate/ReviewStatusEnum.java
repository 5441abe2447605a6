/*
 * Review status codes stored as strings; the controller's pass and reject endpoints write the PASS
 * and REJECT values.
 */
package com.selbelor.modules.inquiry.qualification.enumerate;

import lombok.Getter;

/**
 * @Description: 审查状态：0-未审查(新增)、1-审查通过、2-审查拒绝
 */
@Getter
public enum ReviewStatusEnum {

    NEW("0", "未审查"),

    PASS("1", "审查通过"),
    REJECT("2", "审查拒绝");

    private String value;

    private String desc;

    ReviewStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
