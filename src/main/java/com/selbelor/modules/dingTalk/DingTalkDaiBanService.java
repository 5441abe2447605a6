/*
 * Sends an item built from an ESB request; updates and cancellations take a task id.
 */
package com.selbelor.modules.dingTalk;

import com.selbelor.modules.esb.EsbSendDingMsgRequest;

public interface DingTalkDaiBanService {
    String sendDaiBan(EsbSendDingMsgRequest esbSendDingMsgReq);

    void updateDaiBan(String dingTaskId);

    void cancelDaiBan(String dingTaskId);
}
