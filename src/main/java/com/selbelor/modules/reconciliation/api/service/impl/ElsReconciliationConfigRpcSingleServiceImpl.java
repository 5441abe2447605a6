/*
 * Implements the reconciliation module's config lookup interface by passing each request to the
 * finance module's ElsFinanceReconciliationConfigRpcService and returning its DTO as is. It adds
 * no caching, checks or mapping, so behaviour on a null id or a missing record is whatever the
 * finance service does.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsFinanceReconciliationConfigRpcService;
import com.selbelor.modules.reconciliation.rpc.ElsReconciliationConfigRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 对账管理模块-ElsReconciliationConfig RPC服务兼容版本实现
 */
@Service("elsReconciliationConfigRpcSingleServiceImpl")
public class ElsReconciliationConfigRpcSingleServiceImpl implements ElsReconciliationConfigRpcService {

    /**
     * Resolved by type: the finance-side service that owns reconciliation configuration.
     */
    @Resource
    private ElsFinanceReconciliationConfigRpcService reconciliationConfigRpcService;

    /**
     * 通过id查询对账配置
     * @param id id
     * @return ElsFinanceReconciliationConfigDTO 对账配置
     */
    @Override
    public ElsFinanceReconciliationConfigDTO getReconciliationConfig(String id) {
        return reconciliationConfigRpcService.getReconciliationConfig(id);
    }

    /**
     * 获取默认配置
     *
     * @param currentELSAccount 当前ELS账号
     * @param businessType 业务类型
     * @return ElsFinanceReconciliationConfigDTO 默认配置信息
     */
    @Override
    public ElsFinanceReconciliationConfigDTO getDefaultReconciliationConfig(String currentELSAccount, String businessType) {
        // Both the account and the business type are passed through, and the default is chosen in
        // the finance service.
        return reconciliationConfigRpcService.getDefaultReconciliationConfig(currentELSAccount, businessType);
    }
}
