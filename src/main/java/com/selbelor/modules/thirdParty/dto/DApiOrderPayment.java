/*
 * Holds one order's payment details as a plain data carrier; Lombok's @Data supplies getters,
 * setters, equals and hashCode, while toString below is written by hand.
 */
package com.selbelor.modules.thirdParty.dto;

import lombok.Data;

@Data
public class DApiOrderPayment {

    private String corpcode;

    private Long orderId;

    private String payNo;

    private Long payType;

    private Long needPay;

    private String Currenytype;
    private String payedTime;

    private Long IsFinishPay;

    private Long purchaseCompanyId;

    @Override
    public String toString() {
        // Because this toString exists, Lombok does not generate its own; it labels corpcode as
        // CORPCODE.
        return "DApiOrderPayment [CORPCODE=" + corpcode + ", orderId=" + orderId + ", payNo=" + payNo + ", payType="
                + payType + ", needPay=" + needPay + ", Currenytype=" + Currenytype + ", payedTime=" + payedTime
                + ", IsFinishPay=" + IsFinishPay + ", purchaseCompanyId=" + purchaseCompanyId + "]";
    }

}
