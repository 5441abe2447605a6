/*
 * Holds string codes that identify integration interfaces for order, delivery, reconciliation and
 * payment syncs, OA to-do messages and invoice OCR. Each code is a plain string, so any lookup
 * must match it exactly, including case.
 */
package com.selbelor.modules.extend.api.constant;

public class InterfaceCodeConstant {

    public static final String SYNC_ORDER_TO_ERP = "syncOrderToErp";

    public static final String SYNC_ORDER_TO_OA = "syncOrderToOa";

    public static final String PURCHASE_REQUEST_AUDIT_RESULT_TO_ERP = "purchaseRequestAuditResultToErp";

    public static final String PURCHASE_REQUEST_CLOSE_TO_ERP = "purchaseRequestCloseToErp";

    public static final String DELIVERY_NOTICE_TO_APS = "deliveryNoticeToAps";

    /**
     * The suffix here is uppercase ERP, unlike syncOrderToErp, so keep each value exactly as
     * written.
     */
    public static final String RECONCILIATION_SYNC_ERP = "reconciliationSyncERP";

    public static final String RECONCILIATION_SYNC_OA = "reconciliationSyncOA";

    public static final String PAYMENT_APPLY_SUBMIT_OA = "paymentApplySubmitOA";

    public static final String SYNC_DELIVERY_TO_ERP = "syncDeliveryToErp";

    public static final String SEND_OA_TODO = "sendOaTodo";

    /**
     * Separate code from SEND_OA_TODO; the two must not be interchanged.
     */
    public static final String SEND_OA_TODO_DONE = "sendOaTodoDone";

    public static final String INVOICE_OCR_IDENTIFICATION = "invoiceOcrIdentification";

    public static final String INVOICE_OCR_VERIFICATION = "invoiceOcrVerification";

    /**
     * Distinct from PAYMENT_APPLY_SUBMIT_OA.
     */
    public static final String PAYMENT_APPLY_UPDATE_OA = "paymentApplyUpdateOA";

}
