/*
 * Declares a paged keyword search and a detail lookup for add-cost records, both returning
 * strings.
 */
package com.selbelor.modules.ai.service;

public interface AddCostAiRpcService {

    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    public String queryDetail(String costNumber, String supplierName);
}
