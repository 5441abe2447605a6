/*
 * Pairs a purchase invoice with the hook-information records attached to it.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @Description: 钩稽发票
 */
@Data
public class PurchaseInvoiceVO extends PurchaseInvoice {
    /**
     * Starts as an empty mutable list, so callers can add entries without first checking for null.
     */
    List<PurchaseInvoiceHookInformation> invoiceHookInformationList = new ArrayList<>();
}
