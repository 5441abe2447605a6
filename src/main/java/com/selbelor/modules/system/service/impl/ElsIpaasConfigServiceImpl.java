package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsIpaasConfig;
import com.selbelor.modules.system.mapper.ElsIpaasConfigMapper;
import com.selbelor.modules.system.service.ElsIpaasConfigService;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * @Description: iPaaS 接口编码配置
 */
@Service
public class ElsIpaasConfigServiceImpl extends ServiceImpl<ElsIpaasConfigMapper, ElsIpaasConfig> implements ElsIpaasConfigService {

    /**
     * 平台账号
     */
    private static final String PLATFORM_ACCOUNT = "100000";

    @Override
    public void saveElsIpaasConfig(ElsIpaasConfig elsIpaasConfig) {
        this.save(elsIpaasConfig);
    }

    @Override
    public void updateElsIpaasConfig(ElsIpaasConfig elsIpaasConfig) {
        this.updateById(elsIpaasConfig);
    }

    @Override
    public void delElsIpaasConfig(String id) {
        this.removeById(id);
    }

    @Override
    public void delBatchElsIpaasConfig(List<String> idList) {
        this.removeByIds(idList);
    }

    /**
     * Accounts are tried in order: current tenant, purchaser account, platform account, and the
     * first match wins. LinkedHashSet keeps that order and drops repeats, so an account that
     * appears twice is queried only once.
     */
    @Override
    public String getIpaasInterfaceCode(String srmInterfaceCode) {
        // 供应商未配置查采购商的，采购商未配置查平台的
        Set<String> accounts = new LinkedHashSet<>();
        String tenant = TenantContext.getTenant();
        // With no tenant in context, the lookup starts at the purchaser account.
        if (tenant != null) {
            accounts.add(tenant);
        }
        accounts.add(ConfigUtil.getPurchaseAccount());
        accounts.add(PLATFORM_ACCOUNT);
        for (String account : accounts) {
            // Passing false makes getOne return one row instead of throwing when several rows
            // match the same account and code.
            ElsIpaasConfig config = this.getOne(new LambdaQueryWrapper<ElsIpaasConfig>()
                    .eq(ElsIpaasConfig::getElsAccount, account)
                    .eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode), false);
            if (config != null) {
                return config.getInterfaceCode();
            }
        }
        // Reached only after every account in the chain has missed.
        throw new ELSBootException("SRM接口编码为(" + srmInterfaceCode + ")的ipaas接口编码未配置！");
    }
}
