package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * 采购申请头表
 */
public interface PurchaseRequestHeadRpcExtendService {

    /**
     * 采购申请转采购执行
     * @param requestItemIdList 行Id集合
     * @param purchaseType 采购方式
     */
    public void updateRequestItemByRequestNumber(List<String> requestItemIdList, String purchaseType);

}
