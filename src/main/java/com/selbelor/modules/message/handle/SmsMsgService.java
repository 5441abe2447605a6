/*
 * Contract for sending one SMS described by an SmsMsgVO.
 */
package com.selbelor.modules.message.handle;

import com.selbelor.modules.message.vo.SmsMsgVO;

public interface SmsMsgService {

    /**
     * 发送短信
     */
    void sendSms(SmsMsgVO msgVO);

}
