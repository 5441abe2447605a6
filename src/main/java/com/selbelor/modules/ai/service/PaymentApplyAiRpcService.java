/*
 * Declares a paged keyword search and a detail lookup by payment apply number or supplier name,
 * both returning strings.
 */
package com.selbelor.modules.ai.service;

public interface PaymentApplyAiRpcService {
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    public String queryDetail(String paymentApplyNumber, String supplierName);
}
