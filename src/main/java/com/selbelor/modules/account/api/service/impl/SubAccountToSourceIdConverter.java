/*
 * Converts a sub-account name into its source id for the current tenant. It reads a cached
 * ElsSubAccount from Redis first, and on a miss runs a database query filtered by account and
 * tenant whose result is then cached. Blank input, or an account with no matching row, is returned
 * unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Slf4j
@RpcService("subAccountToSourceIdConverter")
public class SubAccountToSourceIdConverter implements InterfaceConverter {

    private static final String REDIS_PREFIX = "srm:subAccountToSourceIdConverter_";

    @Autowired
    private RedisUtil redisUtil;
    @Resource
    @Lazy
    private ElsSubAccountService elsSubAccountService;

    @Override
    public Object convertData(Object data, Object obj, String... args) {
        String account = (String) data;
        if (StrUtil.isNotBlank(account)) {
            //从缓存里面获取数据
            ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(REDIS_PREFIX + TenantContext.getTenant() + "_" + account);
            if (subAccount == null) {
                subAccount = elsSubAccountService.lambdaQuery()
                        .select(ElsSubAccount::getSubAccount, ElsSubAccount::getRealname, ElsSubAccount::getWorkNo, ElsSubAccount::getSourceId)
                        .eq(ElsSubAccount::getSubAccount, account)
                        .eq(ElsSubAccount::getElsAccount, TenantContext.getTenant())
                        .one();
                // Misses are not cached, so an unknown account queries the database on every call.
                if (subAccount != null) {
                    //缓存5分钟
                    redisUtil.set(REDIS_PREFIX + TenantContext.getTenant() + "_" + account, subAccount, 300L);
                }
            }
            if (subAccount != null) {
                // A found account whose source id is null yields null, not the input string.
                return subAccount.getSourceId();
            }
        }
        return account;
    }
}
