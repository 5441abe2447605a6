package com.selbelor.modules.internalorder.service;

import com.selbelor.modules.internalorder.dto.PurchaseInternalOrderDTO;

import java.util.List;

/***
 * @description 内部订单服务接口
 */
public interface PurchaseInternalOrderApiService {

    /**
     * 【API】新增内部订单
     *
     * @param internalOrder
     */
    void savePurchaseInternalOrder(PurchaseInternalOrderDTO internalOrder);

    /**
     * 【API】修改内部订单
     *
     * @param internalOrder
     */
    void updatePurchaseInternalOrder(PurchaseInternalOrderDTO internalOrder);

    /**
     * 【APi】根据订单号删除
     *
     * @param orderNumber
     */
    void delPurchaseInternalOrder(String orderNumber);

    /**
     * 【API】批量删除
     *
     * @param idList
     */
    void delBatchPurchaseInternalOrder(List<String> idList);
}
