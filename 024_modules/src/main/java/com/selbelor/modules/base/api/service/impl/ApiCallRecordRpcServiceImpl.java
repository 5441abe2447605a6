/*
 * Records each API call as a row tagged with the current tenant and logged-in sub-account, then
 * copies a per-account, per-API counter kept in Redis into a stored limit row. saveApiCallRecord
 * saves the record first and saveCount reads its fields, so the record must be filled before the
 * count step runs.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;
import com.selbelor.modules.apirecord.entity.ApiCountLimit;
import com.selbelor.modules.apirecord.enumerate.ApiTypeEnum;
import com.selbelor.modules.apirecord.service.ApiCallRecordService;
import com.selbelor.modules.apirecord.service.ApiCountLimitService;
import com.selbelor.modules.base.api.service.ApiCallRecordRpcService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApiCallRecordRpcServiceImpl implements ApiCallRecordRpcService {

    @Autowired
    private ApiCallRecordService apiCallRecordService;

    @Autowired
    private ApiCountLimitService apiCountLimitService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void saveApiCallRecord(String apiCode, String id) {
        ApiCallRecord apiCallRecord = new ApiCallRecord();
        apiCallRecord.setElsAccount(TenantContext.getTenant());
        apiCallRecord.setApiCode(apiCode);
        apiCallRecord.setRelatedId(id);
        apiCallRecord.setCreateTime(new Date());
        LoginUser loginUser = SysUtil.getLoginUser();
        apiCallRecord.setCreateBy(loginUser.getSubAccount());
        // The name, code and type come from the enum matched by the given code, so the stored code
        // is the enum's and not the raw argument.
        ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByCode(apiCode);
        apiCallRecord.setApiName(apiTypeEnum.getDesc());
        apiCallRecord.setApiCode(apiTypeEnum.getCode());
        apiCallRecord.setApiType(apiTypeEnum.getType());
        apiCallRecordService.save(apiCallRecord);

        //处理用户调用次数，使用redis缓存实现。
        saveCount(apiCallRecord, loginUser.getSubAccount());
    }

    private void saveCount(ApiCallRecord apiCallRecord, String account) {
        // Redis owns the count: a call by account "u1" on code "X" increments key
        // "api:count:u1:X", and that result overwrites any count the database row held.
        Long count = redisUtil.incr("api:count:" + account + ":" + apiCallRecord.getApiCode(), 1L);
        ApiCountLimit apiCountLimit = apiCountLimitService.getByAccountAndApiCode(apiCallRecord.getCreateBy(), apiCallRecord.getApiCode());
        apiCountLimit.setCount(count.intValue());
        apiCountLimit.setElsAccount(apiCallRecord.getElsAccount());
        // An empty id means the lookup found no stored row, so the identifying fields are filled
        // and a row is inserted; otherwise only the count and tenant change.
        if (ObjectUtil.isEmpty(apiCountLimit.getId())) {
            apiCountLimit.setApiCode(apiCallRecord.getApiCode());
            apiCountLimit.setApiType(apiCallRecord.getApiType());
            apiCountLimit.setCreateBy(account);
            apiCountLimitService.save(apiCountLimit);
        } else {
            apiCountLimitService.updateById(apiCountLimit);
        }
    }
}
