package com.selbelor.common.util;

import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.mapper.TenantParamConfigMapper;

/**
 * 企业参数配置（els_tenant_param_config）的开关项。
 */
public class TenantParamUtil {

    /** 组织开启数据权限：开启后非管理员只看到有权限的组织 */
    public static final String ORG_OPEN_DATA_PERMISSION = "orgOpenDataPermission";

    private TenantParamUtil() {
    }

    /**
     * 企业是否开启组织数据权限：配置为不限（is_unlimited = 1）或默认值为 Y / 1 时开启，未配置时不开启
     */
    public static boolean isOrgOpenDatePermission(String elsAccount) {
        TenantParamConfig config = SpringContextUtils.getBean(TenantParamConfigMapper.class).getOneConfig(elsAccount, ORG_OPEN_DATA_PERMISSION);
        if (config == null) {
            return false;
        }
        return "1".equals(config.getUnlimited()) || "Y".equalsIgnoreCase(config.getDefaultValue()) || "1".equals(config.getDefaultValue());
    }
}
