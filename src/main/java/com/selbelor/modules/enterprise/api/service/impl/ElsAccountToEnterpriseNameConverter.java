/*
 * Converts an elsAccount into its enterprise name, caching the looked-up entity in Redis under a
 * per-account key. A cache miss queries only the account and name columns, and a row that is found
 * is cached with an expiry of 300. When the account is blank or unknown, the input comes back
 * unchanged.
 */
package com.selbelor.modules.enterprise.api.service.impl;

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
    @Resource
    @Lazy
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    public Object convertData(Object data, Object obj, String... args) {
        // The cast assumes data is a String or null; any other type throws ClassCastException.
        String elsAccount = (String) data;
        if (StrUtil.isNotBlank(elsAccount)) {
            ElsEnterpriseInfo elsEnterpriseInfo = (ElsEnterpriseInfo) this.redisUtil.get(
                    REDIS_PREFIX + elsAccount);
            if (null == elsEnterpriseInfo) {
                // Only elsAccount and name are selected, so the cached entity holds just those two
                // fields.
                elsEnterpriseInfo = elsEnterpriseInfoService.lambdaQuery().select(ElsEnterpriseInfo::getElsAccount,
                        ElsEnterpriseInfo::getName).eq(ElsEnterpriseInfo::getElsAccount, elsAccount).one();
                // Unknown accounts are never cached, so each conversion of one queries the
                // database again.
                if (null != elsEnterpriseInfo) {
                    this.redisUtil.set(REDIS_PREFIX + elsAccount, elsEnterpriseInfo, 300L);
                }
            }
            if (null != elsEnterpriseInfo) {
                return elsEnterpriseInfo.getName();
            }
        }
        // Falls back to the original account, so a blank or unmatched value passes through
        // unchanged.
        return elsAccount;
    }
}
