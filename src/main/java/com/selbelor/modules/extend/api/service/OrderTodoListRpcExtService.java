package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * Counts pending order, delivery and return items for an account within the given business types,
 * and also starts an ERP order sync.
 */
public interface OrderTodoListRpcExtService {
    /**
     * 采购订单待办
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseOrderHeadList(String elsAccount, List<String> bizTypeList);

    /**
     * 采购交货单
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseOrderItemList(String elsAccount, List<String> bizTypeList);

    /**
     * 采购交货计划列表
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseOrderDeliveryPlanList(String elsAccount, List<String> bizTypeList);

    /**
     * 发货通知按订单
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseDeliveryNoticeOrderList(String elsAccount, List<String> bizTypeList);

    /**
     * 发货通知
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countPurchaseDeliveryNoticeList(String elsAccount, List<String> bizTypeList);

    /**
     * 销售订单主列表
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countSaleOrderHeadList(String elsAccount, List<String> bizTypeList);

    /**
     * 按订单发货通知
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countSaleDeliveryNoticeByOrderList(String elsAccount, List<String> bizTypeList);

    /**
     * 销售发货通知
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countSaleDeliveryNoticeList(String elsAccount, List<String> bizTypeList);

    /**
     * 销售退货交货单
     * @param elsAccount
     * @param bizTypeList
     * @return
     */
    Integer countSaleRefundsDeliveryHeadList(String elsAccount, List<String> bizTypeList);

    /**
     * 同步ERP订单
     */
    void synErpOrder();
}
