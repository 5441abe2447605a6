/*
 * Declares two calls over order-to-request quantity records. One looks up the records for a list
 * of order line ids, and the other writes a given list back.
 */
package com.selbelor.modules.extend.api.service.inquiry;

import com.selbelor.modules.extend.api.dto.inquiry.PurchaseOrderRequestInformationExtendDTO;

import java.util.List;

public interface PurchaseRequestHeadExtendRpcService {

    /**查询订单带出需求数量*/
    List<PurchaseOrderRequestInformationExtendDTO> selectOrderRequstListByOrderItemIds(List<String> orderItemIds);

    /**更新订单带出需求数量*/
    void updateOrderRequstListByIds(List<PurchaseOrderRequestInformationExtendDTO> orderRequstList);
}
