package com.selbelor.modules.reconciliation.vo;

import lombok.Data;

/**
 * 对账单付款结果
 */
@Data
public class ReconciliationIsPaymentVO {

    private String fbk1;

    /**
     * Kept as text as received; no values are checked here.
     */
    private String isPayment;

    private java.util.Date paymentDueDate;

    private String uniqueIdentifierSAP;

    private java.math.BigDecimal fbk36;
}
