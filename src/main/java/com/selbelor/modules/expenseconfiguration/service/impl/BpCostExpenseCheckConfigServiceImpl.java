package com.selbelor.modules.expenseconfiguration.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.expenseconfiguration.entity.BpCostExpenseCheckConfig;
import com.selbelor.modules.expenseconfiguration.mapper.BpCostExpenseCheckConfigMapper;
import com.selbelor.modules.expenseconfiguration.service.BpCostExpenseCheckConfigService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 地区行政财务表
 */
@Service
public class BpCostExpenseCheckConfigServiceImpl extends BaseServiceImpl<BpCostExpenseCheckConfigMapper, BpCostExpenseCheckConfig> implements BpCostExpenseCheckConfigService {

    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Override
    public void add(BpCostExpenseCheckConfig bpCostExpenseCheckConfig) {
        baseMapper.insert(bpCostExpenseCheckConfig);
    }

    @Override
    public void edit(BpCostExpenseCheckConfig bpCostExpenseCheckConfig) {
        // Zero rows updated means the row is gone or no longer matches. Assert throws
        // IllegalArgumentException with the translated refresh message.
        int count = baseMapper.updateById(bpCostExpenseCheckConfig);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void changeMan() {
        // Loads every config, makes up to two account lookups per row, and writes each row even
        // when nothing changed.
        for (BpCostExpenseCheckConfig config : this.list()) {
            // A null user id skips the lookup.
            ElsSubAccount finance = config.getFinanceUserId() == null ? null : elsSubAccountService.getById(config.getFinanceUserId());
            ElsSubAccount official = config.getOfficialUserId() == null ? null : elsSubAccountService.getById(config.getOfficialUserId());
            if (finance != null) {
                config.setFinanceUserName(finance.getRealname());
            }
            if (official != null) {
                config.setOfficialUserName(official.getRealname());
            }
            baseMapper.updateById(config);
        }
    }

    @Override
    public BpCostExpenseCheckConfig findByregionCode(String regionCode) {
        // "limit 1" returns the first matching row or null and never fails on duplicates.
        return this.lambdaQuery().eq(BpCostExpenseCheckConfig::getRegionCode, regionCode).last("limit 1").one();
    }
}
