/*
 * Passes purchase contract handovers straight to the contract head service. workDeliverTo moves a
 * source user's work to a target user, and businessDeliverTo moves one business record by id, with
 * no checks or conversion here.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import javax.annotation.Resource;

/**
 * The bean name is fixed so the handover framework can find the contract implementation by name.
 */
@RpcService("contractDeliverToRpcServiceImpl")
public class ContractDeliverToBeanServiceImpl implements BusinessDeliverToRpcService {

    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Override
    public void workDeliverTo(String sourceUserId, String targetUserId) {
        purchaseContractHeadService.workDeliverTo(sourceUserId, targetUserId);
    }

    @Override
    public void businessDeliverTo(String businessId, String targetUserId) {
        purchaseContractHeadService.businessDeliverTo(businessId, targetUserId);
    }
}
