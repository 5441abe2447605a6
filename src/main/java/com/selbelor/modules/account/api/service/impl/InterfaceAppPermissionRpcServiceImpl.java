/*
 * Delegates the interface-permission check for a unit, app and interface code to the system-module
 * InterfaceAppPermissionService and hands back its answer.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.account.api.service.InterfaceAppPermissionRpcService;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterfaceAppPermissionRpcServiceImpl implements InterfaceAppPermissionRpcService {
    @Autowired
    private InterfaceAppPermissionService interfaceAppPermissionService;

    /**
     * <p>检查接口权限</p>
     *
     * @param elsAccount    采购商
     * @param appId         应用appId
     * @param interfaceCode 接口CODE
     * @return java.lang.Boolean
     */
    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        // No checks or conversion happen here; whatever Boolean the system service returns, null
        // included, reaches the caller unchanged.
        return interfaceAppPermissionService.checkAppPermission(elsAccount, appId, interfaceCode);
    }
}
