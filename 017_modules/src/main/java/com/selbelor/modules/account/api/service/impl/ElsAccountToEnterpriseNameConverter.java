/*
 * Turns an account code into an enterprise name. It reads a Redis entry first and, on a miss,
 * queries the database for only the account and name columns, then caches the found record under a
 * per-account key with an expiry of 300.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("elsAccountToEnterpriseNameConverter")
public class ElsAccountToEnterpriseNameConverter implements InterfaceConverter {

    private static final Logger log = LoggerFactory.getLogger(ElsAccountToEnterpriseNameConverter.class);

    private static final String REDIS_PREFIX = "srm:elsAccountToEnterpriseNameConvertor_";

    @Autowired
    private RedisUtil redisUtil;
    @Lazy
    @Resource
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    @Override
    public Object convertData(Object data, Object obj, String... args) {
        // The cast throws ClassCastException when the converter is given a non-String value.
        String elsAccount = (String) data;
        if (StrUtil.isNotBlank(elsAccount)) {
            ElsEnterpriseInfo elsEnterpriseInfo = (ElsEnterpriseInfo) redisUtil.get(REDIS_PREFIX + elsAccount);
            if (elsEnterpriseInfo == null) {
                elsEnterpriseInfo = elsEnterpriseInfoService.lambdaQuery()
                        .select(ElsEnterpriseInfo::getElsAccount, ElsEnterpriseInfo::getName)
                        .eq(ElsEnterpriseInfo::getElsAccount,elsAccount).one();
                // Misses are not cached, so an unknown account queries the database on every call.
                if(elsEnterpriseInfo != null){
                    redisUtil.set(REDIS_PREFIX + elsAccount, elsEnterpriseInfo, 300);
                }
            }
            if (elsEnterpriseInfo != null) {
                return elsEnterpriseInfo.getName();
            }
        }
        // When no enterprise matches, the input comes back unchanged, and so does a null or blank
        // input.
        return elsAccount;
    }
}
