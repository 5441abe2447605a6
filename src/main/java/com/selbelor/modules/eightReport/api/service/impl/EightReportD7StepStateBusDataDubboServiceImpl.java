package com.selbelor.modules.eightReport.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;

import lombok.AllArgsConstructor;

/**
 * 8D报告D7提交通知的业务数据：D7步骤把消息数据存入 Redis（"sys:message:" + 键，48小时），
 * 消息服务按 businessBean 名称取数；键已过期时为空对象
 */
@RpcService("eightReportD7StepStateBusDataServiceImpl")
@AllArgsConstructor
public class EightReportD7StepStateBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    private final RedisUtil redisUtil;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // An expired or unknown key gives an empty object, never null.
        if (redisUtil.hasKey("sys:message:" + id)) {
            return SysUtil.objectToJSON(redisUtil.get("sys:message:" + id));
        }
        return new JSONObject();
    }
}
