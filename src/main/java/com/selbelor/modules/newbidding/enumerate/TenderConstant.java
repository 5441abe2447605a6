/*
 * Holds two string keys as implicitly public static final interface constants.
 */
package com.selbelor.modules.newbidding.enumerate;

public interface TenderConstant {
    String BUSINESS_TYPE = "inviteTender"; //询比价附件业务类型
    String TENDER_NUMBER = "tenderNumber";
}
