/*
 * Resolves the organization RPC service through SrmRpcUtil on every call and passes the
 * type-and-code list straight to it, returning whatever list that service gives back.
 */
package com.selbelor.modules.performance.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.performance.rpc.service.InvokeMainRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InvokeMainDubboServiceImpl implements InvokeMainRpcService {
    @Override
    public List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(List<String> typeCodeList) {
        // The service is looked up inside the method instead of being held in a field, so this
        // bean keeps no reference or state of its own.
        PurchaseOrganizationInfoRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(
                PurchaseOrganizationInfoRpcService.class);

        return rpcService.listOrganizationInfoByTypeAndCode(typeCodeList);
    }
}
