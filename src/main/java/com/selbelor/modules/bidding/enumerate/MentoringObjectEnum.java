/*
 * Fixed codes and descriptions for a mentoring target: either the person who asked the question,
 * or the suppliers taking part in the business document.
 */
package com.selbelor.modules.bidding.enumerate;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum MentoringObjectEnum {

    /**
     * 对象：提问者
     */
    QUESTIONER("0","提问者"),

    /**
     * 对象：业务单据参与供应商
     */
    BUSINESS_SUPPLIER("1","业务单据参与供应商"),
    ;
    private final String value;
    private final String desc;
}
