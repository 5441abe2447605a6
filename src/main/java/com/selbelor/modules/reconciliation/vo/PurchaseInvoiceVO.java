/*
 * Invoice registration record extended with hook information entries; the list starts empty, so
 * callers can add entries without first checking for null.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 发票登记单
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class PurchaseInvoiceVO extends PurchaseInvoice {
    List<PurchaseInvoiceHookInformation> invoiceHookInformationList = new ArrayList<>();
}
