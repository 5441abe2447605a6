package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * RPC entry point for changing purchase request line data.
 */
public interface DealInquiryModelRpcService {

    /**
     * 修改 PurchaseRequestItem（采购申请行）数据,指定一批采购申请单，修改其状态
     *
     * @param idList
     * @param status
     */
    void updatePurchaseRequestItemStatus(List<String> idList, String status);


}
