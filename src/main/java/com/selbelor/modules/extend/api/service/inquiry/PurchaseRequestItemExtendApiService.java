/*
 * Contract for writing sourced quantities back onto a list of purchase request lines in one call.
 */
package com.selbelor.modules.extend.api.service.inquiry;

import com.selbelor.modules.extend.api.dto.inquiry.PurchaseRequestItemExtend;

import java.util.List;

public interface PurchaseRequestItemExtendApiService {

    /**
     * 采购申请明细数量回传(根据寻源的数量来进行回传)
     * @param purchaseRequestItemList
     */
    void updateRequestToOrderQuantity(List<PurchaseRequestItemExtend> purchaseRequestItemList);
}
