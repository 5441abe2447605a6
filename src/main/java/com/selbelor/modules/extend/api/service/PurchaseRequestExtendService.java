/*
 * Declares three request operations: listing request items by id, closing a given list of items,
 * and creating purchase orders from order head DTOs with a String result. The same
 * requestToCreateOrder signature also appears on the purchase order RPC interface.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseRequestItemExtendDTO;

import java.util.List;

public interface PurchaseRequestExtendService {

    /**
     * 根据ID获取采购申请明细列表
     *
     * @param requestItemIds
     * @return
     */
    List<PurchaseRequestItemExtendDTO> listByIds(List<String> requestItemIds);

    /**
     * 关闭采购申请
     *
     * @param PurchaseRequestItemList
     */
    void closeRequestItems(List<PurchaseRequestItemExtendDTO> PurchaseRequestItemList);

    /**
     * @param purchaseOrderHeadList
     * @return
     */
    String requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadList);
}
