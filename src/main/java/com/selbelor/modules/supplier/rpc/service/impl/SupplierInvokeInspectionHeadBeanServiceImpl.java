/*
 * Lets the supplier module list inspection heads for a supplier account by forwarding the query to
 * the extend module's inspection RPC service.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.PurchaseInspectionHeadExtendDTO;
import com.selbelor.modules.extend.api.service.PurchaseInspectionHeadExtendRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeInspectionHeadRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Discription:在供应商系统里面查询 检验单信息
 **/
@Service
public class SupplierInvokeInspectionHeadBeanServiceImpl implements SupplierInvokeInspectionHeadRpcService {

	@Autowired
	private PurchaseInspectionHeadExtendRpcService purchaseInspectionHeadExtendRpcService;

	@Override
	public List<PurchaseInspectionHeadExtendDTO> listByToElsAccount(String toElsAccount) {
		// The target supplier account is passed through, and the delegate's list is returned
		// unchanged.
		return purchaseInspectionHeadExtendRpcService.listByToElsAccount(toElsAccount);
	}
}
