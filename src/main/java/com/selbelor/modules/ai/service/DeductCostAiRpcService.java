/*
 * Declares a paged keyword search and a detail lookup by deduct number or supplier name, returning
 * strings.
 */
package com.selbelor.modules.ai.service;

public interface DeductCostAiRpcService {
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    public String queryDetail(String deductNumber, String supplierName);
}
