package com.selbelor.modules.extend.api.system;


/**
 * PermissionDataRpcService
 */
public interface PermissionDataRpcService {

    boolean hasPermissionData(String elsAccount, String subAccount, String... businessType);
}
