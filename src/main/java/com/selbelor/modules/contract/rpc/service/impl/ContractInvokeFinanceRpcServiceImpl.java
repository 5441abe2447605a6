/*
 * Sends a purchase delivery water record to the reconciliation module's DeliveryWaterRpcService
 * for insertion, the same target and call as the delivery-water bridge. The service is resolved on
 * each call, and nothing is returned to the caller.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.rpc.service.ContractInvokeFinanceRpcService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

@RpcService
public class ContractInvokeFinanceRpcServiceImpl implements ContractInvokeFinanceRpcService {


    @Override
    public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
        // The instance looked up here is a DeliveryWaterRpcService, whatever the local variable is
        // called.
        DeliveryWaterRpcService contractItemRpcService = SrmRpcUtil.getExecuteServiceImpl(DeliveryWaterRpcService.class);

        contractItemRpcService.insert(purchaseDeliveryWaterDTO);
    }
}
