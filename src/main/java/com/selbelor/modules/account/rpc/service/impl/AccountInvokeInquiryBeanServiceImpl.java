/*
 * Serves account-side calls by forwarding purchase-request item updates and lookups to
 * PurchaseRequestHeadRpcService and supplier master-data inserts to SupplierMasterDataRpcService,
 * passing arguments and results through unchanged.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.account.rpc.service.AccountInvokeInquiryRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 账号调用询报价rpc服务实现类
 */
@Service
public class AccountInvokeInquiryBeanServiceImpl implements AccountInvokeInquiryRpcService  {

    @Lazy
    @Autowired(required = false)
    private PurchaseRequestHeadRpcService purchaseRequestHeadRpcService;

    @Lazy
    @Autowired(required = false)
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public void updatePurchaseRequestItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList,
                                                String status) {
        // The whole item list is sent in one call together with a single status value.
        purchaseRequestHeadRpcService.updateItemStatus(purchaseRequestItemList, status);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId) {
        return purchaseRequestHeadRpcService.selectPurchaseRequestItemListByMainId(mainId);
    }

    @Override
    public int insertSupplierMasterData(SupplierMasterDataDTO dataDTO) {
        // The int returned by the master-data insert is handed back to the caller unchanged.
        return supplierMasterDataRpcService.insert(dataDTO);
    }
}
