/*
 * Contract for turning a received event JSON object into a message DTO.
 */
package com.selbelor.modules.justauth.mp.rpc.service;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.account.api.dto.WebChatMpMsgDTO;

public interface WebChatMpMsgService {

    WebChatMpMsgDTO handlerMsg(JSONObject event);
}
