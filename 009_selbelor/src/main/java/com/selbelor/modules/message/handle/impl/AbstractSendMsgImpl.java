package com.selbelor.modules.message.handle.impl;

import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.vo.MsgVO;

public abstract class AbstractSendMsgImpl implements ISendMsgService {

    /**
     * 实现发送消息的功能
     * @param msg 消息对象
     */
    public abstract void doSendMsg(MsgVO msg);

    @Override
    public void sendMsg(MsgVO msgVO) {
        this.doSendMsg(msgVO);
    }
}
