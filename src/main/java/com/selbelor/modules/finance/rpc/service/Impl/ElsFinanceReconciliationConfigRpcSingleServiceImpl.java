/*
 * Serves reconciliation settings as DTOs, fetching either a configuration by its id or the default
 * one for an account and business type. Each method loads the entity through
 * ElsFinanceReconciliationConfigService and copies it into a new ElsFinanceReconciliationConfigDTO
 * with SysUtil.copyProperties.
 */
package com.selbelor.modules.finance.rpc.service.Impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsFinanceReconciliationConfigRpcService;
import com.selbelor.modules.finance.entity.ElsFinanceReconciliationConfig;
import com.selbelor.modules.finance.service.ElsFinanceReconciliationConfigService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 对账配置
 */
@Service(value = "elsFinanceReconciliationConfigRpcSingleServiceImpl")
public class ElsFinanceReconciliationConfigRpcSingleServiceImpl implements ElsFinanceReconciliationConfigRpcService {

    @Resource
    @Lazy
    private ElsFinanceReconciliationConfigService configService;

    @Override
    public ElsFinanceReconciliationConfigDTO getReconciliationConfig(String headId) {
        // Looks up the configuration by its primary key and then copies the properties of whatever
        // entity comes back.
        ElsFinanceReconciliationConfig config = configService.getById(headId);
        return SysUtil.copyProperties(config, ElsFinanceReconciliationConfigDTO.class);
    }

    @Override
    public ElsFinanceReconciliationConfigDTO getDefaultReconciliationConfig(String elsAccount, String businessType) {
        // Both the account and the business type are passed to the configuration service, which
        // chooses the default; this class only converts the result.
        ElsFinanceReconciliationConfig config = configService.getDefaultReconciliationConfig(elsAccount, businessType);
        return SysUtil.copyProperties(config, ElsFinanceReconciliationConfigDTO.class);
    }
}
