/*
 * Converts an account identifier into its enterprise name for InterfaceConverter callers, caching
 * lookups in Redis. convertData first reads a cached ElsEnterpriseInfo under a prefixed key. On a
 * miss it queries the database and stores any hit back in the cache. When the input is blank or no
 * enterprise matches, the input itself is returned, so callers get either the name field or their
 * original value.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Slf4j
@RpcService("elsAccountToEnterpriseNameConverter")
public class ElsAccountToEnterpriseNameConverter implements InterfaceConverter {

    private static final String REDIS_PREFIX = "srm:elsAccountToEnterpriseNameConvertor_";

    @Autowired
    private RedisUtil redisUtil;

    @Lazy
    @Resource
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    @Override
    public Object convertData(Object data, Object obj, String... code) {
        String elsAccount = (String) data;
        if (StrUtil.isNotBlank(elsAccount)) {
            ElsEnterpriseInfo elsEnterpriseInfo = (ElsEnterpriseInfo) redisUtil.get(REDIS_PREFIX + elsAccount);
            if (elsEnterpriseInfo == null) {
                // Only the account and name columns are selected, so cached objects carry just
                // those two fields.
                elsEnterpriseInfo = elsEnterpriseInfoService.lambdaQuery()
                        .select(ElsEnterpriseInfo::getElsAccount, ElsEnterpriseInfo::getName)
                        .eq(ElsEnterpriseInfo::getElsAccount, elsAccount)
                        .one();
                // Missing enterprises are not cached, so each request for an unknown account
                // queries the database again.
                if (elsEnterpriseInfo != null) {
                    redisUtil.set(REDIS_PREFIX + elsAccount, elsEnterpriseInfo, 300L);
                }
            }
            if (elsEnterpriseInfo != null) {
                return elsEnterpriseInfo.getName();
            }
        }
        return elsAccount;
    }
}
