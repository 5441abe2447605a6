package com.selbelor.modules.account.rpc.service;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

/**
 * 账号模块调用寻源模块：采购申请行与供应商主数据
 */
public interface AccountInvokeInquiryRpcService {

    /**
     * Sets the same status on every given item.
     */
    void updatePurchaseRequestItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList, String status);

    List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId);

    /**
     * Returns the row count reported by the inquiry module.
     */
    int insertSupplierMasterData(SupplierMasterDataDTO dataDTO);
}
