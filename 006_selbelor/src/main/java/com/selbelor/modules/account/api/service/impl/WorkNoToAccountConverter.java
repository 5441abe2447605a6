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

/**
 * Maps a work number to its sub-account within the current tenant, with a five-minute cache.
 */
@Slf4j
@RpcService("workNoToAccountConverter")
public class WorkNoToAccountConverter implements InterfaceConverter {
    /**
     * This key prefix is the same one WorkNoToAccountAndNameConverter uses, so an entry written by
     * either class serves both.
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
            ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(REDIS_PREFIX + workNo);
            if (subAccount == null) {
                // realname is selected even though it is not used here, so that the shared cached
                // object stays complete for the name converter.
                subAccount = elsSubAccountService.lambdaQuery()
                        .select(ElsSubAccount::getSubAccount, ElsSubAccount::getRealname, ElsSubAccount::getWorkNo)
                        .eq(ElsSubAccount::getWorkNo, workNo)
                        .eq(ElsSubAccount::getElsAccount, TenantContext.getTenant())
                        .one();
                if (subAccount != null) {
                    //缓存5分钟
                    redisUtil.set(REDIS_PREFIX + workNo, subAccount, 300L);
                }
            }
            if (subAccount != null) {
                return subAccount.getSubAccount();
            }
        }
        // Blank or unmatched work numbers come back unchanged, and misses are not cached.
        return workNo;
    }
}
