/*
 * Exposes tenant parameter lookup over RPC. getConfigByCode passes the account and configuration
 * code straight to the service's getOneConfig and returns its string unchanged, with no caching or
 * conversion.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.TenantParamConfigRpcService;
import com.selbelor.modules.system.service.TenantParamConfigService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class TenantParamConfigBeanServiceImpl implements TenantParamConfigRpcService {

    @Autowired
    private TenantParamConfigService tenantParamConfigService;

    public String getConfigByCode(String elsAccount, String configCode) {
        return tenantParamConfigService.getOneConfig(elsAccount,configCode);
    }

}
