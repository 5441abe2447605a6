package com.selbelor.modules.ecn.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

public interface EcnInvokeMainDataRpcService {

    /**
     * Purchase organization looked up by id.
     */
    PurchaseOrganizationInfoDTO selectById(String id);

}
