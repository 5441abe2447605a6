package com.selbelor.modules.account.rpc.service;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

/**
 * AccountInvokeInquiryRpcService
 */
public interface AccountInvokeInquiryRpcService {

    void updatePurchaseRequestItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList, String status);

    List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId);

    int insertSupplierMasterData(SupplierMasterDataDTO dataDTO);
}
