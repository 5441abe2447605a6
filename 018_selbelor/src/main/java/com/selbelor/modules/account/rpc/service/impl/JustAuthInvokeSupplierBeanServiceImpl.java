/*
 * Answers the supplier-account lookup by passing the given account to
 * SupplierMasterDataRpcService.getSupplierElsAccount, obtained through SrmRpcUtil, and returning
 * its list.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.rpc.service.JustAuthInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

@RpcService
public class JustAuthInvokeSupplierBeanServiceImpl implements JustAuthInvokeSupplierRpcService {

	@Override
	public List<String> listPurchaseSupplier(String toElsAccount) {
		// The names differ: the interface's listPurchaseSupplier maps onto getSupplierElsAccount.
		return SrmRpcUtil.
				<SupplierMasterDataRpcService>getExecuteServiceImpl(SupplierMasterDataRpcService.class).
				getSupplierElsAccount(toElsAccount);
	}
}
