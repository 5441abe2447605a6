/*
 * String keys that name the business id and business type parameters.
 */
package com.selbelor.modules.message.enumerate;

public interface ElsAuditParams {

    /**
     * 业务id
     */
    String BUSINESS_ID = "businessId";

    /**
     * 业务类型
     */
    String BUSINESS_TYPE = "businessType";
}
