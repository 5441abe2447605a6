/*
 * Contract for sending one unified message described by a MsgVO.
 */
package com.selbelor.modules.message.handle;

import com.selbelor.modules.message.vo.MsgVO;

public interface ISendMsgService {

    /**
     * 发送统一消息
     */
    void sendMsg(MsgVO msgVO);

}
