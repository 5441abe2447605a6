/*
 * RPC contract for sending one SMS message described by an SmsMsgDTO.
 */
package com.selbelor.modules.extend.api.message.service;

import com.selbelor.modules.sms.api.dto.SmsMsgDTO;

public interface RafflesSmsMsgRpcService {

    /**
     * 发送短信
     */
    void sendRafflesSmsMsg(SmsMsgDTO param);
}
