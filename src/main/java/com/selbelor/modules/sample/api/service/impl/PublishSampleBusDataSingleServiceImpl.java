/*
 * Serves message business data from Redis: for an id such as 42 it checks for key sys:message:42
 * and, if present, converts the stored value to JSON.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;

import org.springframework.stereotype.Service;

@Service("publishSampleBusDataServiceImpl")
public class PublishSampleBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    private final RedisUtil redisUtil;

    public PublishSampleBusDataSingleServiceImpl(final RedisUtil redisUtil) {
        this.redisUtil = redisUtil;
    }

    @Override
    public JSONObject getBusinessDataById(String id) {
        if (redisUtil.hasKey("sys:message:" + id)) {
            return SysUtil.objectToJSON(redisUtil.get("sys:message:" + id));
        }
        // A missing key yields a new empty JSONObject rather than null.
        return new JSONObject();
    }
}
