/*
 * Routes the account module's purchase-request and supplier master-data calls to their owning
 * services. Each method asks SrmRpcUtil.getExecuteServiceImpl for the implementation of the target
 * interface on every call and returns its result unchanged. Behaviour on empty lists, null ids or
 * failures is therefore whatever that implementation does.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.rpc.service.AccountInvokeInquiryRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

/**
 * 系统 ---> 帐号模块 ---> 询价单模块
 */
@RpcService
public class AccountInvokeInquiryBeanServiceImpl implements AccountInvokeInquiryRpcService {

	@Override
	public void updatePurchaseRequestItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList, String status) {
		SrmRpcUtil.<PurchaseRequestHeadRpcService>getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).updateItemStatus(purchaseRequestItemList, status);
	}

	@Override
	public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId) {
		return SrmRpcUtil.<PurchaseRequestHeadRpcService>getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestItemListByMainId(mainId);
	}

	@Override
	public int insertSupplierMasterData(SupplierMasterDataDTO dataDTO) {
		// The int returned by the target insert is passed back as is, and this class adds no check
		// on it.
		return SrmRpcUtil.<SupplierMasterDataRpcService>getExecuteServiceImpl(SupplierMasterDataRpcService.class).insert(dataDTO);
	}
}
