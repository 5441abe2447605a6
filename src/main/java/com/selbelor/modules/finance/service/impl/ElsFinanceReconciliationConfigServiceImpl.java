package com.selbelor.modules.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.finance.entity.ElsFinanceReconciliationConfig;
import com.selbelor.modules.finance.enumerate.ConfigStatusEnum;
import com.selbelor.modules.finance.mapper.ElsFinanceReconciliationConfigMapper;
import com.selbelor.modules.finance.service.ElsFinanceReconciliationConfigService;

import org.springframework.stereotype.Service;

/**
 * @Description: 对账单策略配置
 */
@Service
public class ElsFinanceReconciliationConfigServiceImpl extends ServiceImpl<ElsFinanceReconciliationConfigMapper, ElsFinanceReconciliationConfig>
        implements ElsFinanceReconciliationConfigService {

    @Override
    public ElsFinanceReconciliationConfig getDefaultReconciliationConfig(String elsAccount, String businessType) {
        // Same rule as the confirmation config, per business type: the newest normal row, or null
        // when none. The limit clause is appended as raw SQL, so the database must accept LIMIT.
        return this.getOne(new LambdaQueryWrapper<ElsFinanceReconciliationConfig>()
                .eq(ElsFinanceReconciliationConfig::getElsAccount, elsAccount)
                .eq(ElsFinanceReconciliationConfig::getBusinessType, businessType)
                .eq(ElsFinanceReconciliationConfig::getStatus, ConfigStatusEnum.NORMAL.getValue())
                .orderByDesc(ElsFinanceReconciliationConfig::getUpdateTime)
                .last("limit 1"));
    }
}
