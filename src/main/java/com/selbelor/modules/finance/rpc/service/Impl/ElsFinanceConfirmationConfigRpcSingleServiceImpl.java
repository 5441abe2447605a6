/*
 * Serves reconciliation confirmation settings as DTOs, fetching either a configuration by its id
 * or the default configuration of an account. Each method loads the entity through
 * ElsFinanceConfirmationConfigService and copies it into a new ElsFinanceConfirmationConfigDTO
 * with SysUtil.copyProperties.
 */
package com.selbelor.modules.finance.rpc.service.Impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.finance.api.dto.ElsFinanceConfirmationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsFinanceConfirmationConfigRpcService;
import com.selbelor.modules.finance.entity.ElsFinanceConfirmationConfig;
import com.selbelor.modules.finance.service.ElsFinanceConfirmationConfigService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 对账确认配置主表
 */
@Service(value = "elsFinanceConfirmationConfigRpcSingleServiceImpl")
public class ElsFinanceConfirmationConfigRpcSingleServiceImpl implements ElsFinanceConfirmationConfigRpcService {

    @Resource
    @Lazy
    private ElsFinanceConfirmationConfigService configService;

    @Override
    public ElsFinanceConfirmationConfigDTO getFinanceConfirmationConfig(String headId) {
        // Looks up the configuration by its primary key; the id is passed through without any
        // check here.
        ElsFinanceConfirmationConfig config = configService.getById(headId);
        return SysUtil.copyProperties(config, ElsFinanceConfirmationConfigDTO.class);
    }

    @Override
    public ElsFinanceConfirmationConfigDTO getDefaultFinanceConfirmationConfig(String elsAccount) {
        // Which record counts as the default for the account is decided entirely by the
        // configuration service.
        ElsFinanceConfirmationConfig config = configService.getDefaultFinanceConfirmationConfig(elsAccount);
        return SysUtil.copyProperties(config, ElsFinanceConfirmationConfigDTO.class);
    }
}
