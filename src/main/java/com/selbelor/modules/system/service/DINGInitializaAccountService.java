package com.selbelor.modules.system.service;

import com.selbelor.modules.system.vo.DINGGInitializeAccountVo;

/**
 * DingTalk notices of business events
 */
public interface DINGInitializaAccountService {

    /**
     * Sends the DingTalk notice of the event (type, document number, receiver).
     */
    void sendMsgDingTalk(DINGGInitializeAccountVo vo);
}
