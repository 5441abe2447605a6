/*
 * Base for the channel senders: sendMsg runs the subclass's doSendMsg, then publishes a JSON log
 * entry via MqUtil.sendLogMsg. The entry is built from the sender account, business type,
 * operation type and the config item's type and content.
 */
package com.selbelor.modules.message.handle.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.MqUtil;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.vo.MsgVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSendMsgImpl implements ISendMsgService {

    private static final Logger log = LoggerFactory.getLogger(AbstractSendMsgImpl.class);

    public abstract void doSendMsg(MsgVO msgVO);

    @Override
    public void sendMsg(MsgVO msgVO) {
        // Called outside the try, so an exception from a subclass reaches the caller and no log
        // entry is published.
        this.doSendMsg(msgVO);
        try {
            //log
            JSONObject object = new JSONObject();
            object.put("logType", 2);
            object.put("elsAccount", msgVO.getSendAccount().getElsAccount());
            object.put("busModule",msgVO.getBusinessType());
            object.put("operateName", msgVO.getOperateType());
            object.put("requestType", msgVO.getElsMsgConfigItem().getMsgType());
            object.put("logContent",msgVO.getElsMsgConfigItem().getMsgContent());
            MqUtil.sendLogMsg(object.toJSONString());
        } catch (Exception e) {
            log.error("AbstractSendMsgImpl_log failed:",e);
        }
    }
}
