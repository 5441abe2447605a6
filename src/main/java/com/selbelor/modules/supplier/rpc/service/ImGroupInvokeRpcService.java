/*
 * Declares an RPC contract that initializes groups, one source ID or a list at a time.
 */
package com.selbelor.modules.supplier.rpc.service;

import java.util.List;

public interface ImGroupInvokeRpcService {

    /**
     * 批量初始化群组
     */
    void initGroupBatch(List<String> sourceIds);

    /**
     * 初始化群组
     */
    Boolean initGroup(String sourceId);
}
