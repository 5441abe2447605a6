/*
 * Turns a work number into "subAccount_realname" for the current tenant. It reads the
 * ElsSubAccount from Redis, and on a miss queries it by work number and tenant and caches the
 * result. Blank input, or a work number with no matching row, comes back unchanged.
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
@RpcService("workNoToAccountAndNameConverter")
public class WorkNoToAccountAndNameConverter implements InterfaceConverter {
    /**
     * This key prefix is the same one WorkNoToAccountConverter uses; keys written here also
     * carry the tenant.
     */
    private static final String REDIS_PREFIX = "srm:workNoToAccountConvertor_";
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    @Lazy
    private ElsSubAccountService elsSubAccountService;

    @Override
    public Object convertData(Object data, Object obj, String... args) {
        String workNo = (String) data;
        if (StrUtil.isNotBlank(workNo)) {
            //从缓存里面获取数据
            String cacheKey = REDIS_PREFIX + TenantContext.getTenant() + "_" + workNo;
            ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(cacheKey);
            if (subAccount == null) {
                // These columns must include realname, because the returned value uses it.
                subAccount = elsSubAccountService.lambdaQuery()
                        .select(ElsSubAccount::getSubAccount, ElsSubAccount::getRealname, ElsSubAccount::getWorkNo)
                        .eq(ElsSubAccount::getWorkNo, workNo)
                        .eq(ElsSubAccount::getElsAccount, TenantContext.getTenant())
                        .one();
                // Nothing is cached on a miss, so unknown work numbers hit the database on each
                // call.
                if (subAccount != null) {
                    //缓存5分钟
                    redisUtil.set(cacheKey, subAccount, 300L);
                }
            }
            if (subAccount != null) {
                // E.g. sub-account acc1 with real name Ann gives acc1_Ann; a null column appears
                // as the text null.
                return subAccount.getSubAccount() + "_" + subAccount.getRealname();
            }
        }
        return workNo;
    }
}
