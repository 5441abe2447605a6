/*
 * Declares a paged keyword search and a detail lookup by reconciliation number, invoice number or
 * invoice no, returning strings.
 */
package com.selbelor.modules.ai.service;

public interface InvoiceAiRpcService {

    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    public String queryDetail(String reconciliationNumber, String invoiceNumber, String invoiceNo);
}
