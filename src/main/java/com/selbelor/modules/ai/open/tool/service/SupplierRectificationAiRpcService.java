/*
 * Two string-returning queries: keyword page list, and detail by number or supplier name.
 */
package com.selbelor.modules.ai.open.tool.service;

/**
 * AI对接: 供应商整改信息查询
 */
public interface SupplierRectificationAiRpcService {

    String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    String queryDetail(String rectificationNumber, String supplierName);
}
