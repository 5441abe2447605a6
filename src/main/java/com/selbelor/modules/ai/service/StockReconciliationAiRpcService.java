/*
 * Declares a paged keyword search and a detail lookup taking a purchase order number or supplier
 * name, both returning strings.
 */
package com.selbelor.modules.ai.service;

public interface StockReconciliationAiRpcService {
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    public String queryDetail(String purchaseOrderNumber, String supplierName);
}
