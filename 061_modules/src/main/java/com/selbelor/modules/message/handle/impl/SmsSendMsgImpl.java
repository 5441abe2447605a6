/*
 * Sends a message as a templated SMS via DySmsHelper, forwarding only those params whose
 * placeholders appear in the config item's content.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DySmsHelper;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsSendMsgImpl extends AbstractSendMsgImpl {
    private static final Logger log = LoggerFactory.getLogger(SmsSendMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msgVO) {
        ElsMsgConfigItem msgConfigItem = msgVO.getElsMsgConfigItem();
        ElsSubAccountDTO receiveAccount = msgVO.getReceiveAccount();

        // Nothing is sent without a receiver phone or params.
        if(StringUtils.isNotBlank(receiveAccount.getPhone()) && msgVO.getParams() != null){
            Map<String,Object> paramsMap = new HashMap<>();
            BeanUtil.copyProperties(msgVO.getParams(),paramsMap);
            JSONObject obj = new JSONObject(paramsMap);
            try {
                JSONObject param = new JSONObject();
                // Null content becomes empty, so no placeholder matches and the SMS is sent with
                // empty params.
                String msgContent = msgConfigItem.getMsgContent() == null? "" : msgConfigItem.getMsgContent();
                // Keeps a field only if "${field}" occurs in the content, e.g. content "Order
                // ${no} shipped" with params no and buyer forwards just no.
                for (String field : obj.keySet()) {
                    if(msgContent.contains("${"+field+"}")){
                        param.put(field, obj.get(field));
                    }
                }
                DySmsHelper.sendTemplateSms(receiveAccount.getPhone(),param, msgConfigItem.getMsgTitle(),msgConfigItem.getTemplateNumber());
            } catch (Exception e) {
                log.error("SmsSendMsgImpl_doSendMsg_failed:",e);
            }
        }
    }
}
