/*
 * Records API calls per tenant and enforces call limits using tenant parameter configs and Redis
 * counters. saveApiCallRecord stores a call record and bumps a Redis counter, checkApiLimit
 * compares that counter with the configured limit, and removeRedisCache deletes the counters.
 * Counters are kept per tenant or per sub-account, depending on the config's control mode, both as
 * a raw counter key and as a string copy under the api:count:str: prefix. deductionCount and
 * getCount instead work on a remaining balance stored in the config's default value, with
 * deductions serialized by a Redisson lock.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.ApiLimitErrorEnum;
import com.selbelor.common.enumerate.TenantControlModeEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.utils.ApiAssertI18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.ApiCallCountRpcService;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;
import com.selbelor.modules.apirecord.enumerate.ApiTypeEnum;
import com.selbelor.modules.apirecord.service.ApiCallRecordService;
import com.selbelor.modules.common.utils.RedissonUtil;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.service.McnTenantParamConfigService;

import java.util.Date;

import org.redisson.api.RLock;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @desc:   api调用记录纪录服务
 **/
@Service
public class ApiCallRecordRpcServiceImpl implements ApiCallCountRpcService {

    @Autowired
    @Lazy
    private ApiCallRecordService apiCallRecordService;

    @Autowired
    @Lazy
    private McnTenantParamConfigService tenantParamConfigService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private RedissonUtil redissonUtil;

    @Override
    public void removeRedisCache(String apiCode, String elsAccount, String subAccount) {
        // All four variants (tenant and sub-account, counter and string copy) are deleted whatever
        // the control mode is; e.g. tenant T, sub-account S and api A give api:count:T:A,
        // api:count:str:T:A, api:count:T:S:A and api:count:str:T:S:A.
        String key = new StringBuilder("api:count:").append(elsAccount).append(":").append(apiCode).toString();
        String keyStr = new StringBuilder("api:count:str:").append(elsAccount).append(":").append(apiCode).toString();
        String subKey = new StringBuilder("api:count:").append(elsAccount).append(":")
                .append(subAccount).append(":").append(apiCode).toString();
        String subkeyStr = new StringBuilder("api:count:str:").append(elsAccount).append(":")
                .append(subAccount).append(":").append(apiCode).toString();

        redisUtil.del(key, keyStr, subKey, subkeyStr);
    }

    @Override
    public void saveApiCallRecord(String apiCode, String id, String elsAccount, String subAccount) {
        ApiCallRecord record = new ApiCallRecord();
        // Unknown API codes, and codes without a config code, are neither recorded nor counted.
        ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByCode(apiCode);
        if (apiTypeEnum == null) {
           return;
        }

        String configCode = apiTypeEnum.getConfigCode();
        // 配置项为空，不纪录api接口调用信息
        if(StrUtil.isBlank(configCode)) {
            return;
        }
        // A config value of "Y" marks the tenant as unlimited, so no record or count is kept.
        String configValue = tenantParamConfigService.getOneConfig(elsAccount, configCode);
        if("Y".equals(configValue)) {
            return;
        }

        // 纪录api接口调用信息
        record.setElsAccount(elsAccount);
        record.setApiCode(apiCode);
        record.setRelatedId(id);
        record.setCreateTime(new Date());
        record.setSubAccount(subAccount);
        record.setCreateBy(subAccount);
        record.setApiName(apiTypeEnum.getDesc());
        record.setApiCode(apiTypeEnum.getCode());
        record.setApiType(apiTypeEnum.getType());
        apiCallRecordService.save(record);

        // 配置项为空，不纪录计数
        if (StrUtil.isBlank(apiTypeEnum.getConfigCode())) {
            return;
        }
        // The record is saved before the counter is incremented, so a count only follows a stored
        // record.
        saveCount(record, elsAccount, subAccount, configCode);
    }

    @Override
    public void checkApiLimit(String apiCode) {
        // 获取租户信息
        String elsAccount = TenantContext.getTenant();
        ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByCode(apiCode);
        if (apiTypeEnum == null) {
            return;
        }
        // 配置code
        String configCode = apiTypeEnum.getConfigCode();
        String configValue =  tenantParamConfigService.getOneConfig(elsAccount, configCode);
        // 租户未限制，直接返回
        if("Y".equals(configValue)) {
            return;
        }

        // Any value other than "Y" is parsed here as the numeric limit.
        Long limitNum = Long.valueOf(configValue);
        Long countNum = null;
        McnTenantParamConfig config = tenantParamConfigService.getOneConfigDb(elsAccount, configCode);
        if (ObjectUtil.isEmpty(config)) {
            return;
        }
        // 判断redis中是否存在,redis的key根据管控模式判断是子账号还是租户
        String redisKey = new StringBuilder("api:count:str:").append(elsAccount).append(":").append(apiCode).toString();
        if(TenantControlModeEnum.SUB_ACCOUNT.value.equals(config.getControlMode())) {
            redisKey = new StringBuilder("api:count:str:").append(elsAccount).append(":")
                    .append(SysUtil.getLoginUser().getSubAccount()).append(":").append(apiCode).toString();
        }

        // With no counter present there is nothing to compare, so the check passes.
        if (!redisUtil.hasKey(redisKey)) {
            return;
        }
        String numStr = (String)redisUtil.get(redisKey);
        countNum = Long.valueOf(numStr);

        // The condition handed over is that the count has reached the limit, e.g. count 10 with
        // limit 10 is true and 9 is not; list-type APIs pass error code 100002, others 100001.
        ApiAssertI18nUtil.isTrue(countNum >= limitNum, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE, ApiTypeEnum.isListLimit(apiTypeEnum) ? "100002" : "100001");
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void deductionCount(String configCode, int count, String relatedId) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();

        // The lock key joins config code and tenant, so deductions for the same config and tenant
        // run one at a time; a null lock fails the Hutool assertion with the repeat-operation
        // message.
        RLock lock = redissonUtil.lock("deduction_count_" + configCode + elsAccount, 120L);
        Assert.notNull(lock, "正在扣除次数，请勿重复操作");
        try {
            McnTenantParamConfig config = tenantParamConfigService.getOneConfigDb(elsAccount, configCode);
            Assert.notNull(config, "未配置次数");
            Assert.notBlank(config.getDefaultValue(), "未配置次数");

            // The default value holds the remaining balance as a decimal string; Integer.valueOf
            // throws if it is not numeric.
            int initCount = Integer.valueOf(config.getDefaultValue());
            Assert.isTrue(initCount > 0, "次数已耗尽");

            initCount -= count;
            // The balance left after deduction must stay above zero: with 5 remaining, a count of
            // 3 stores 2, while a count of 5 would leave 0 and is rejected.
            Assert.isTrue(initCount > 0, "剩余次数不够此次扣减");

            config.setDefaultValue(initCount + "");
            tenantParamConfigService.updateById(config);
            saveDedRecord(loginUser, configCode, relatedId);
        } catch (Exception e) {
            throw e;
        } finally {
            // Unlocking in finally releases the lock on both success and failure.
            redissonUtil.unLock(lock);
        }

    }

    @Override
    public int getCount(String configCode) {
        // Returns the stored balance for the current tenant, or 0 when the config is missing or
        // its default value is blank; e.g. a default value of "12" returns 12.
        McnTenantParamConfig config = tenantParamConfigService.getOneConfigDb(TenantContext.getTenant(), configCode);
        if (ObjectUtil.isNotEmpty(config) && StrUtil.isNotBlank(config.getDefaultValue())) {
            return Integer.valueOf(config.getDefaultValue());
        }
        return 0;
    }

    /**
     * Builds the call record for a deduction, looking up the API type by config code rather than
     * API code; with no matching type nothing is saved.
     */
    private void saveDedRecord(LoginUser loginUser, String configCode, String relatedId) {
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        ApiCallRecord record = new ApiCallRecord();
        ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
        if (apiTypeEnum == null) {
            return;
        }
        // 纪录api接口调用信息
        record.setElsAccount(elsAccount);
        record.setApiCode(record.getApiCode());
        record.setRelatedId(relatedId);
        record.setCreateTime(new Date());
        record.setSubAccount(subAccount);
        record.setCreateBy(subAccount);
        record.setApiName(apiTypeEnum.getDesc());
        record.setApiCode(apiTypeEnum.getCode());
        record.setApiType(apiTypeEnum.getType());
        apiCallRecordService.save(record);
    }

    /**
     * 保存redis计数, redis存在，每次+1
     * @param record
     * @param elsAccount
     * @param configCode
     */
    private void saveCount(ApiCallRecord record, String elsAccount, String subAccount, String configCode) {
        // The config is read from the database to get the control mode, which decides whether the
        // keys carry the sub-account.
        McnTenantParamConfig config = tenantParamConfigService.getOneConfigDb(elsAccount, configCode);
        String key = new StringBuilder("api:count:").append(elsAccount).append(":").append(record.getApiCode()).toString();
        String keyStr = new StringBuilder("api:count:str:").append(elsAccount).append(":").append(record.getApiCode()).toString();

        if(TenantControlModeEnum.SUB_ACCOUNT.value.equals(config.getControlMode())) {
            key = new StringBuilder("api:count:").append(elsAccount).append(":").append(subAccount).append(":").append(record.getApiCode()).toString();
            keyStr = new StringBuilder("api:count:str:").append(elsAccount).append(":").append(subAccount).append(":").append(record.getApiCode()).toString();
        }
        // The counter is incremented by one and its new total is copied to the string key, with an
        // expiry of 86400 passed to RedisUtil; e.g. a counter at 4 becomes 5 and the string key is
        // set to "5", which checkApiLimit then reads.
        Long count = redisUtil.incr(key, 1L);
        redisUtil.set(keyStr, count.toString(), 86400L);
    }
}
