package com.selbelor.modules.order.api.ai.service;

/**
 * 订单AI查询服务：采购订单行分页查询（JSON字符串）
 */
public interface OrderAiRpcService {

    /**
     * Purchase order lines, filtered by each non-blank value (null leaves it out).
     */
    String queryItemPageList(String orderNumber, String materialNumber, String supplierCode,
                             String materialName, String supplierName, Integer pageNo, Integer pageSize);
}
