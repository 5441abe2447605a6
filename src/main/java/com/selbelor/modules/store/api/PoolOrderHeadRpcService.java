/*
 * Declares store order operations: bulk submit by sub-account, confirm or cancel by account and
 * order number, and sub-order detail lookup. Submit, confirm and cancel each return a String.
 */
package com.selbelor.modules.store.api;

import com.selbelor.modules.extend.store.dto.PoolOrderDetailDTO;

public interface PoolOrderHeadRpcService {

    /**
     * 子账户批量提交 订单批量推送门户
     */
    String submitOrder(String subAccount);

    /**
     * 接收商确认
     */
    String confirmOrder(String currentElsAccount, String orderNumber);

    /**
     * 取消订单
     */
    String cancelOrder(String currentElsAccount,String orderNumber);

    /**
     * 查询子订单
     */
    PoolOrderDetailDTO qrySubOrder(String subAccount, String subOrderNumber);
}
