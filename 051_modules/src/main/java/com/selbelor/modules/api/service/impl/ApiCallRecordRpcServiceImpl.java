/*
 * Records tenant API calls and keeps per-tenant call counts in Redis and in the tenant parameter
 * config. saveApiCallRecord stores a call record, then saveCount increments a Redis counter,
 * copies it to a string key with an expiry and passes the count to the config service.
 * checkApiLimit reads that string key, falls back to the count stored in the database, and
 * compares the count with the configured limit. removeRedisCache deletes both keys, so the next
 * check reloads the count from the database. A config value of "Y" makes both recording and
 * checking return early.
 */
package com.selbelor.modules.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.enumerate.ApiLimitErrorEnum;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.utils.ApiAssertI18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.amateur.api.service.ApiCallCountRpcService;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;
import com.selbelor.modules.apirecord.enumerate.ApiTypeEnum;
import com.selbelor.modules.apirecord.service.ApiCallRecordService;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.service.McnTenantParamConfigService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApiCallRecordRpcServiceImpl implements ApiCallCountRpcService {


    @Autowired
    private ApiCallRecordService apiCallRecordService;

    @Autowired
    private McnTenantParamConfigService tenantParamConfigService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void removeRedisCache(String apiCode, String elsAccount) {
        // Both keys are built from tenant and api code and must match the keys built in saveCount
        // and checkApiLimit, or the deletion misses them.
        String key = "api:count:" + elsAccount + StrUtil.COLON + apiCode;
        String keyStr = "api:count:str:" + elsAccount + StrUtil.COLON + apiCode;
        redisUtil.del(key, keyStr);
    }

    @Override
    public void saveApiCallRecord(String apiCode, String id, String elsAccount, String subAccount) {
        ApiCallRecord record = new ApiCallRecord();
        ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByCode(apiCode);
        if (apiTypeEnum == null) {
            return;
        }
        String configCode = apiTypeEnum.getConfigCode();
        if (StrUtil.isBlank(configCode)) {
            return;
        }
        // The tenant's value for the api's config code is "Y", which skips recording, or a number
        // that checkApiLimit reads as the limit.
        String num = tenantParamConfigService.getOneConfig(elsAccount, configCode);
        if ("Y".equals(num)) {
            return;
        }
        record.setElsAccount(elsAccount);
        record.setApiCode(apiCode);
        record.setRelatedId(id);
        record.setCreateTime(new Date());
        record.setCreateBy(subAccount);
        record.setApiName(apiTypeEnum.getDesc());
        record.setApiCode(apiTypeEnum.getCode());
        record.setApiType(apiTypeEnum.getType());
        apiCallRecordService.save(record);
        if (StrUtil.isBlank(apiTypeEnum.getConfigCode())) {
            return;
        }
        //保存调用次数
        saveCount(record, elsAccount, configCode);
    }

    @Override
    public void checkApiLimit(String apiCode) {
        String elsAccount = TenantContext.getTenant();
        ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByCode(apiCode);
        if (apiTypeEnum == null) {
            return;
        }
        String configCode = apiTypeEnum.getConfigCode();
        String num = tenantParamConfigService.getOneConfig(elsAccount, configCode);

        if ("Y".equals(num)) {
            return;
        }
        // Any value other than "Y" is parsed as the limit, so "100" gives a limit of 100.
        Long limitNum = Long.valueOf(num);
        Long countNum = null;
        String redisKey = "api:count:str:" + elsAccount + StrUtil.COLON + apiCode;
        //先从redis取一次
        if (!redisUtil.hasKey(redisKey)) {
            // On a cache miss, the count stored in the database is reloaded and cached again. A
            // missing or zero count returns without checking.
            McnTenantParamConfig config = tenantParamConfigService.getOneConfigDb(elsAccount, configCode);
            if (config == null || config.getCountNum() == null || config.getCountNum().equals(0)) {
                return;
            }
            countNum = config.getCountNum().longValue();
            redisUtil.set(redisKey, countNum.toString(), 86400L);
        } else {
            String numStr = (String) redisUtil.get(redisKey);
            countNum = Long.valueOf(numStr);
        }
        //是否超出调用次数
        ApiAssertI18nUtil.isTrue(countNum >= limitNum, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE, ApiTypeEnum.isListLimit(apiTypeEnum) ? "100002" : "100001");
    }

    /**
     * The counter key holds the running total, and the string key holds a copy of it that
     * checkApiLimit reads. For example, a counter at 41 becomes 42, and "42" is written with the
     * expiry.
     */
    private void saveCount(ApiCallRecord record, String elsAccount, String configCode) {
        String key = "api:count:" + elsAccount + StrUtil.COLON + record.getApiCode();
        String keyStr = "api:count:str:" + elsAccount + StrUtil.COLON + record.getApiCode();
        //输入我们想要自增的 key 给 count 自增 1
        Long count = redisUtil.incr(key, 1);
        //设置一天的过期时间
        redisUtil.set(keyStr, count.toString(), 86400L);
        // The new Redis count goes to the config service, together with the tenant and the config
        // code.
        tenantParamConfigService.incr(count, elsAccount, configCode);
    }
}
