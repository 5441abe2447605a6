/*
 * Declares delivery-note lookups: one by package-list id returning a single record, and one by
 * order number returning a list.
 */
package com.selbelor.modules.store.api;

import com.selbelor.modules.extend.store.dto.PoolOrderDeliveryDTO;

import java.util.List;

public interface PoolOrderDeliveryRpcService {

    /**
     * 通过包装清单编号查询发出商送货单信息
     */
    PoolOrderDeliveryDTO getByPackageId(String packageId);

    List<PoolOrderDeliveryDTO> getByOrderNumber(String orderNumber);
}
