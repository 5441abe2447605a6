package com.selbelor.modules.supplier.ai.rpc.service;

/**
 * Supplier VMI inventory query; only a paged header list is offered here.
 */
public interface VmiInventoryAiRpcService {
    /**
     * 供应商vmi库存查询
     * @param queryStr 查询参数
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String queryHeadPageList(String queryStr, Integer pageNo, Integer pageSize);

}
