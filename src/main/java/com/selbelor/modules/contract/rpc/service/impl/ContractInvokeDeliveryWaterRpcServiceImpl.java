/*
 * Hands a purchase delivery water record built in the contract module to the reconciliation
 * module's DeliveryWaterRpcService for insertion. The service is resolved through SrmRpcUtil on
 * each call, the DTO is passed through as given, and nothing is returned to the caller.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.rpc.service.ContractInvokeDeliveryWaterRpcService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

@RpcService
public class ContractInvokeDeliveryWaterRpcServiceImpl implements ContractInvokeDeliveryWaterRpcService {

    @Override
    public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
        DeliveryWaterRpcService deliveryWaterRpcService = SrmRpcUtil.getExecuteServiceImpl(DeliveryWaterRpcService.class);

        deliveryWaterRpcService.insert(purchaseDeliveryWaterDTO);
    }
}
