/*
 * Remote contract for request-line records: fetch several by ids, update several for a named user,
 * or fetch one by head and line ids.
 */
package com.selbelor.modules.demand.api;

import com.selbelor.modules.demand.dto.PurchaseRequestItemExtendDTO;

import java.util.List;

public interface PurchaseRequestItemExtendRpcService {
    List<PurchaseRequestItemExtendDTO> selectRequestByIds(List<String> requestIds);

    void upRequestByIds(List<PurchaseRequestItemExtendDTO> requestItemList, String loginUser);

    PurchaseRequestItemExtendDTO selectPurchaseRequestItemByParams(String requestHeadId,String requestItemId);
}
