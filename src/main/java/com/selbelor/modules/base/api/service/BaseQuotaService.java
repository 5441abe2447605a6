package com.selbelor.modules.base.api.service;

/**
 * 配额管理
 */
public interface BaseQuotaService {

    /**
     * 配额同步到SAP
     */
    void quotaSynchronizationSAP();
}
