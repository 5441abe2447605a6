/*
 * Holds order ids, quantity counts and money amounts as plain String fields; Lombok's @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.jd.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class JDGetAfsoutlineDto implements Serializable {

    private static final long serialVersionUID = 4958854623898918247L;

    private String orderId;

    private String thirdApplyId;

    private String originalOrderId;

    private String applyNum;

    private String applicationNum;

    private String wareServiceNum;

    private String confirmNum;

    private String wareCompleteNum;

    private String wareCancelNum;

    private String refundNum;

    /**
     * Amounts are Strings, so callers must parse them before doing arithmetic.
     */
    private String shouldRefundAmount;

    private String nakedPriceAmount;

    private String realRefundAmount;

    /**
     * A String, not a boolean, so its accepted values are not fixed here.
     */
    private String isComplete;

}
