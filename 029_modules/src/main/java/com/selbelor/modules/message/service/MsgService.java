/*
 * Declares two operations: sending a message described by a JSON object, and retrying an email
 * send from its log record.
 */
package com.selbelor.modules.message.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailSendLogDto;

public interface MsgService {
    void sendMsg(JSONObject message);

    void retrySendEmail(ElsEmailSendLogDto elsEmailSendLogDto);
}
