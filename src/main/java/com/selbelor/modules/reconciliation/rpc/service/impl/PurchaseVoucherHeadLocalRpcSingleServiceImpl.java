/*
 * Implements the reconciliation module's local lookup of settlement voucher heads by passing an id
 * list to the delivery module's PurchaseVoucherHeadRpcService and returning its DTO list as is.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherHeadLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc RPC服务 - 结算凭证序号单头
 **/
@Service
public class PurchaseVoucherHeadLocalRpcSingleServiceImpl implements PurchaseVoucherHeadLocalRpcService {

	/**
	 * Resolved by type, and not lazily, so the delivery service must be available when this bean
	 * is created.
	 */
	@Resource
	private PurchaseVoucherHeadRpcService purchaseVoucherHeadRpcService;

    @Override
    public List<PurchaseVoucherHeadDTO> listByIds(List<String> idList) {
        return purchaseVoucherHeadRpcService.listByIds(idList);
    }
}
