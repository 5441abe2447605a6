package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.rpc.service.ContractInvokeFinanceRpcService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

/**
 * 合同模块调用财务模块：转到 DeliveryWaterRpcService
 */
@RpcService
public class ContractInvokeFinanceBeanServiceImpl implements ContractInvokeFinanceRpcService {

    @Override
    public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
        SrmRpcUtil.getExecuteServiceImpl(DeliveryWaterRpcService.class).insert(purchaseDeliveryWaterDTO);
    }
}
