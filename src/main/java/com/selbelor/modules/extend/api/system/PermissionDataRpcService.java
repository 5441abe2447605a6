package com.selbelor.modules.extend.api.system;


/**
 * 扩展接口：数据权限
 */
public interface PermissionDataRpcService {

    /**
     * businessType is varargs, so callers may pass no type, one, or several.
     */
    boolean hasPermissionData(String elsAccount, String subAccount, String... businessType);
}
