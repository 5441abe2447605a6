package com.selbelor.modules.order.api.ai.service;

/**
 * Purchase order queries of the AI tools (answers as JSON text)
 */
public interface OrderAiRpcService {

    /**
     * Purchase order lines, filtered by each non-blank value (null leaves it out).
     */
    String queryItemPageList(String orderNumber, String materialNumber, String supplierCode,
                             String materialName, String supplierName, Integer pageNo, Integer pageSize);
}
