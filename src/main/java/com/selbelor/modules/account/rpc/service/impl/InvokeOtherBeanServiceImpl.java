/*
 * Answers the system module's request for license details by handing the call straight to the
 * extend module's RPC service, so this bean only bridges the two interfaces.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.LicenseExtendDTO;
import com.selbelor.modules.extend.api.service.OtherExtendRpcService;
import com.selbelor.modules.system.rpc.service.InvokeOtherRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeOtherBeanServiceImpl implements InvokeOtherRpcService {

    @Autowired
    private OtherExtendRpcService otherExtendRpcService;


    @Override
    public LicenseExtendDTO getLicenseInfo() {
        // Whatever the extend service returns, null included, goes back to the caller unchanged.
        return otherExtendRpcService.getLicenseInfo();
    }
}
