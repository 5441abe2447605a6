/*
 * Answers integration RPC calls: it passes voucher lookups straight to ExternalVoucherService and
 * resolves an SRM interface code to its iPaaS configuration. The resolution starts from the tenant
 * in TenantContext and queries ElsIpaasConfigService for up to three accounts in turn: the tenant,
 * the purchase account, then account 100000. It stops at the first row found and converts that row
 * into an InvokeIpaasDto.
 */
package com.selbelor.modules.integration.api.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.integration.api.dto.InvokeIpaasDto;
import com.selbelor.modules.integration.api.dto.OpenAppDto;
import com.selbelor.modules.integration.api.service.IntegrationRpcService;
import com.selbelor.modules.system.entity.ElsIpaasConfig;
import com.selbelor.modules.system.service.ElsIpaasConfigService;

import javax.annotation.Resource;

@RpcService
public class IntegrationRpcServiceImpl implements IntegrationRpcService {

    @Resource
    private ExternalVoucherService externalVoucherService;

    @Resource
    private ElsIpaasConfigService elsIpaasConfigService;

    @Override
    public ExternalVoucherDto getVoucherByType(String elsAccount, String type) {
        // Passes the account and type through unchanged, so no tenant fallback applies here.
        return externalVoucherService.getVoucherByType(elsAccount, type);
    }

    @Override
    public OpenAppDto getOpenApp(String appKey, String appSecret) {
        return null;
    }

    @Override
    public InvokeIpaasDto getIpaasInterfaceCode(String srmInterfaceCode) {
        String elsAccount = TenantContext.getTenant();
        LambdaQueryWrapper<ElsIpaasConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ParentEntity::getElsAccount, elsAccount);
        wrapper.eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode);
        // With its default arguments, MyBatis-Plus getOne throws when more than one row matches,
        // so each account and interface code pair must be unique.
        ElsIpaasConfig ipaasConfig = elsIpaasConfigService.getOne(wrapper);
        //供应商账户信息,不存在的时候去采购方查寻数据
        if (ipaasConfig == null && !ConfigUtil.getPurchaseAccount().equals(elsAccount)) {
            // Clearing drops the earlier account condition; without it both account conditions
            // would apply together and no row could match.
            wrapper.clear();
            wrapper.eq(ParentEntity::getElsAccount, ConfigUtil.getPurchaseAccount());
            wrapper.eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode);
            ipaasConfig = elsIpaasConfigService.getOne(wrapper);
        }
        //采购方,不存在的时候,取平台方账户信息(100000)
        if (ipaasConfig == null && !"100000".equals(elsAccount) && !"100000".equals(ConfigUtil.getPurchaseAccount())) {
            wrapper.clear();
            wrapper.eq(ParentEntity::getElsAccount, "100000");
            wrapper.eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode);
            ipaasConfig = elsIpaasConfigService.getOne(wrapper);
        }
        if (ipaasConfig == null) {
            // Reached when no account in the chain has a row for this code.
            throw new ELSBootException( "SRM接口编码为(" + srmInterfaceCode + ")的ipaas接口编码未配置！");
        }
        InvokeIpaasDto invokeIpaasDto = Convert.convert(InvokeIpaasDto.class, ipaasConfig);
        return invokeIpaasDto;
    }
}
