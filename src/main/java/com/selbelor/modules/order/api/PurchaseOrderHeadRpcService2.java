package com.selbelor.modules.order.api;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Set;

/**
 * 供应商信息服务
 */
public interface PurchaseOrderHeadRpcService2 {

    /**
     * 供应商是否有相关订单
     * @param elsAccountCollectiong 供应商
     * @return 有订单的供应商
     */
    Set<String> getHasOrderToElsAccount(Collection<String> elsAccountCollectiong, LocalDate date);

}
