/*
 * Serves message business data by id from Redis. It reads the entry stored under "sys:message:"
 * plus the id and converts it to JSON with SysUtil.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;

import javax.annotation.Resource;

@RpcService(value = "tenderBusDataServiceImpl")
public class TenderBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private RedisUtil redisUtil;

    /**
     * 获取业务数据
     */
    @Override
    public JSONObject getBusinessDataById(String id) {
        if (redisUtil.hasKey("sys:message:" + id)) {
            return SysUtil.objectToJSON(redisUtil.get("sys:message:" + id));
        }
        // A missing key yields an empty JSONObject rather than null, so callers can read it
        // without a null check.
        return new JSONObject();
    }
}
