/*
 * Gives the enterprise-organ module read and update access to purchaser organ heads by delegating
 * each call, one to one, to the organization module's PurchaseOrganRpcService.
 */
package com.selbelor.modules.enterpriserOrgan.rpc.service.impl;

import com.selbelor.modules.enterpriseorgan.rpc.service.EnterpriseOrganInvokeMainRpcService;
import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.organ.api.service.PurchaseOrganRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnterpriseOrganInvokeMainSingleService implements EnterpriseOrganInvokeMainRpcService {

    @Autowired
    private PurchaseOrganRpcService purchaseOrganRpcService;

    @Override
    public PurchaserOrganHeadDTO getOrganHeadById(String platform,String id) {

        // The lookup is keyed by platform and id together, and the DTO is returned as received, so
        // a missing head shows up however the delegate reports it.
        PurchaserOrganHeadDTO purchaserOrganHeadDTO = purchaseOrganRpcService.selectPurchaseOrganHeadById(platform,id);

        return purchaserOrganHeadDTO;
    }

    @Override
    public void updateEnterpriseOrganById(PurchaserOrganHeadDTO organHead) {

        // The whole DTO is handed to the delegate's update-by-id call, with no checks made here.
        purchaseOrganRpcService.updateOrganHeadById(organHead);
    }
}
