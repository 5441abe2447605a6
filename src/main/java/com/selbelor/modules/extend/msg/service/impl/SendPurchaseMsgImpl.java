/*
 * Builds one JSON message for a single receiving account and publishes it as a string through
 * MqUtil.sendBusMsg. It looks up sub-account details for the receiver, reads the current login
 * user as the sender, and serializes the business object. The receiver's URL parameters come from
 * receiveParamMap keyed by toElsAccount, so the map must be non-null.
 */
package com.selbelor.modules.extend.msg.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.service.AccountInfoCommonService;
import com.selbelor.modules.extend.msg.service.SendPurchaseMsg;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * @desc 消息推送公共服务实现
 *
 */
@Service
public class SendPurchaseMsgImpl implements SendPurchaseMsg {

    @Resource
    private AccountInfoCommonService accountInfoCommonService;

    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object,
                        Map<String, JSONObject> receiveParamMap,String businessType, String operateType) {
        JSONArray toSubAccountArray = accountInfoCommonService.selectBySubAccount(toElsAccount, toElsSubAccount);
        LoginUser loginUser = SysUtil.getLoginUser();
        //构建消息对象
        JSONObject msgObj = new JSONObject();
        // IdWorker gives a new id string on each call, so each message gets its own msgKey.
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", purchaseElsAccount);// 业务所属的账号
        msgObj.put("businessType", businessType);
        msgObj.put("operateType", operateType);
        msgObj.put("businessObj", SysUtil.objectToJSON(object));
        msgObj.put("sendObj", loginUser);
        // receiveList holds exactly one entry, for toElsAccount, even though it is an array.
        JSONArray array = new JSONArray();
        JSONObject receiveObj = new JSONObject();
        receiveObj.put("toElsAccount", toElsAccount);//供应商账号
        //构建消息参数
        receiveObj.put("urlParam", SysUtil.getUrlParamByJson(receiveParamMap.get(toElsAccount)));
        receiveObj.put("toSubAccountList", toSubAccountArray);//供应商子账号
        array.add(receiveObj);
        msgObj.put("receiveList", array);
        // The finished object is turned into a JSON string before it is handed off.
        MqUtil.sendBusMsg(msgObj.toJSONString());
    }
}
