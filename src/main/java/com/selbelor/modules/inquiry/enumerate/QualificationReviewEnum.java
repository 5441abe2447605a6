/*
 * Codes for whether qualification review comes before quotation ("0") or after it ("1"); Lombok
 * generates getValue and getDesc.
 */
package com.selbelor.modules.inquiry.enumerate;

import lombok.Getter;

/**
 * 资格审查与报价的先后顺序
 */
@Getter
public enum QualificationReviewEnum {

    /**
     * 先审查后报价
     */
    BEFORE_REVIEW("0","先审查后报价"),


    /**
     * 先报价后审查
     */
    BEFORE_QUOTE("1","先报价后审查");



    private final String value;

    private final String desc;

    QualificationReviewEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
