package com.selbelor.modules.account.api.service;


/**
 * 开放接口应用的权限
 */
public interface InterfaceAppPermissionRpcService {

    /**
     * The result is a boxed Boolean. Test it with Boolean.TRUE.equals so a null result does not
     * throw on unboxing.
     */
    Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode);
}
