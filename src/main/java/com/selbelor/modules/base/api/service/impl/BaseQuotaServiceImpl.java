package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseQuotaService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 配额管理：配额经接口平台同步到SAP，接口编码 quotaSynchronizationSAP 的配置决定取数与目标
 */
@Service
public class BaseQuotaServiceImpl implements BaseQuotaService {

    /**
     * 同步配额的内部接口编码
     */
    private static final String QUOTA_SYNCHRONIZATION_SAP = "quotaSynchronizationSAP";

    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public void quotaSynchronizationSAP() {
        // Uses the tenant of the current context and passes no data, only the interface code, so
        // what is synchronised depends on that code's configuration.
        interfaceUtil.callInterface(TenantContext.getTenant(), null, QUOTA_SYNCHRONIZATION_SAP, null);
    }
}
