package com.selbelor.common.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Looks up stored message business data as JSON by its primary key.
 * <p>
 * 消息配置里保存实现的Bean名称，发送消息时按单据id取出单据数据，用于填充消息模板。
 */
public interface MsgBusinessDataRpcService {
    /**
     * 通过主健获取详情
     * @param msgBusinessDataId
     * @return
     */
    JSONObject getBusinessDataById(String msgBusinessDataId);

    /**
     * 通过主键获取一对多的单据数据（如一张询价单发给多家供应商时，按供应商分开的数据）。
     * <p>
     * 默认单据没有一对多关系：返回只含本单据的Map，key为单据id；单据不存在时返回空Map。
     * @param msgBusinessDataId
     * @return
     */
    default Map<String, JSONObject> getOneToManyBusinessDataMapById(String msgBusinessDataId) {
        JSONObject data = getBusinessDataById(msgBusinessDataId);
        return data == null ? Collections.emptyMap() : Collections.singletonMap(msgBusinessDataId, data);
    }
}
