/*
 * Serves integration lookups over RPC, mostly by passing calls through to the voucher, app and
 * permission services. Only the iPaaS method has logic of its own: it finds the iPaaS mapping for
 * an SRM interface code by querying up to three accounts in turn with one reused query wrapper. It
 * throws ELSBootException when none of them has a row. The first account comes from TenantContext,
 * so the result depends on the tenant bound to the caller.
 */
package com.selbelor.modules.integration.api.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.integration.api.dto.InvokeIpaasDto;
import com.selbelor.modules.integration.api.dto.OpenAppDto;
import com.selbelor.modules.integration.api.service.IntegrationRpcService;
import com.selbelor.modules.system.entity.ElsIpaasConfig;
import com.selbelor.modules.system.service.ElsIpaasConfigService;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;
import com.selbelor.modules.system.service.InterfaceAppService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class IntegrationRpcServiceImpl implements  IntegrationRpcService{

    @Resource
    private ExternalVoucherService externalVoucherService;

    @Resource
    private InterfaceAppService openAppService;

    @Resource
    private ElsIpaasConfigService elsIpaasConfigService;

    @Autowired
    private InterfaceAppPermissionService interfaceAppPermissionService;

    @Override
    public ExternalVoucherDto getVoucherByType(String elsAccount, String type) {
        return externalVoucherService.getVoucherByType(elsAccount,type);
    }

    @Override
    public OpenAppDto getOpenApp(String appKey, String appSecret) {
        return SrmUtil.copyProperties(openAppService.getApp(appKey, appSecret), OpenAppDto.class);
    }

    @Override
    public InvokeIpaasDto getIpaasInterfaceCode(String srmInterfaceCode) {
        // 当前租户账号
        String elsAccount = TenantContext.getTenant();
        // One wrapper serves every lookup, and each eq adds an AND condition, so it is cleared
        // before each retry; without that, two account conditions would combine and match nothing.
        LambdaQueryWrapper<ElsIpaasConfig> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(ElsIpaasConfig::getElsAccount, elsAccount);
        queryWrapper.eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode);
        ElsIpaasConfig elsIpaasConfig = elsIpaasConfigService.getOne(queryWrapper);
        // Retry only when the tenant has no row and is not the purchase account itself; e.g.
        // tenant A with purchase account P queries A and then P, while tenant P skips this step.
        if (elsIpaasConfig == null && !ConfigUtil.getPurchaseAccount().equals(elsAccount)) {
            // 供应商未配置查采购商的
            queryWrapper.clear();
            queryWrapper.eq(ElsIpaasConfig::getElsAccount, ConfigUtil.getPurchaseAccount());
            queryWrapper.eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode);
            elsIpaasConfig = elsIpaasConfigService.getOne(queryWrapper);
        }

        // Last fallback to account "100000", skipped when it was already queried as tenant or
        // purchase account, so no account is queried twice.
        if (elsIpaasConfig == null && !"100000".equals(elsAccount) && !"100000".equals(ConfigUtil.getPurchaseAccount())
        ) {
            // 采购商未配置查系统的
            queryWrapper.clear();
            queryWrapper.eq(ElsIpaasConfig::getElsAccount, "100000");
            queryWrapper.eq(ElsIpaasConfig::getSrmInterfaceCode, srmInterfaceCode);
            elsIpaasConfig = elsIpaasConfigService.getOne(queryWrapper);
        }

        // Null here means every account that was tried had no row for this code.
        if (elsIpaasConfig == null) {
            throw new ELSBootException("SRM接口编码为("+srmInterfaceCode+")的ipaas接口编码未配置！");
        }
        // Hutool copies the entity's matching fields into a new InvokeIpaasDto.
        InvokeIpaasDto invokeIpaasDto = Convert.convert(InvokeIpaasDto.class, elsIpaasConfig);
        return invokeIpaasDto;
    }

    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        return interfaceAppPermissionService.checkAppPermission(elsAccount, appId, interfaceCode);
    }

}
