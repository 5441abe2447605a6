package com.selbelor.modules.extend.msg.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * @desc 消息推送公共服务
 *
 */
public interface SendPurchaseMsg {

    /**
     * 发送消息
     * @param purchaseElsAccount 采购业务主体账号
     * @param toElsAccount 供应商账号
     * @param toElsSubAccount 被推送用户的子账号集合
     * @param object 发送的业务对象(订单等)
     * @param receiveParamMap 被推送用户的参数
     * @param businessType 业务类型
     * @param operateType 操作类型
     */
    void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object,
                 Map<String, JSONObject> receiveParamMap, String businessType, String operateType);
}
