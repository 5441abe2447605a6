package com.selbelor.common.util;

import com.selbelor.modules.base.api.service.TenantParamConfigRpcService;

/**
 * 租户参数
 */
public class TenantParamUtil {

    /**
     * 租户参数：组织数据按子账号的组织授权开放
     */
    public static final String ORG_OPEN_DATA_PERMISSION = "orgOpenDataPermission";

    private TenantParamUtil() {
    }

    /**
     * Whether the tenant limits organisation data to the organisations granted to the sub-account
     * (parameter value Y); a tenant that has not set the parameter does not.
     */
    public static boolean isOrgOpenDatePermission(String elsAccount) {
        String value = SrmRpcUtil.getExecuteServiceImpl(TenantParamConfigRpcService.class).getConfigByCode(elsAccount, ORG_OPEN_DATA_PERMISSION);
        return "Y".equalsIgnoreCase(value);
    }
}
