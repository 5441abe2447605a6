/*
 * Remote-call facade that passes an app permission check for a company account, app id and
 * interface code to InterfaceAppPermissionService and returns its Boolean unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.service.InterfaceAppPermissionRpcService;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class InterfaceAppPermissionRpcServiceImpl implements InterfaceAppPermissionRpcService {

    @Autowired
    private InterfaceAppPermissionService interfaceAppPermissionService;

    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode){
       return interfaceAppPermissionService.checkAppPermission(elsAccount, appId, interfaceCode);
    }
}
