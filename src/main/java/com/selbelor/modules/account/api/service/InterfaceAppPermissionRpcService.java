package com.selbelor.modules.account.api.service;


/**
 * InterfaceAppPermissionRpcService
 */
public interface InterfaceAppPermissionRpcService {

    Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode);
}
