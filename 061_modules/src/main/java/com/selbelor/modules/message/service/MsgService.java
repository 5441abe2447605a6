/*
 * Single entry point that dispatches a JSON message to configured channels.
 */
package com.selbelor.modules.message.service;

import com.alibaba.fastjson.JSONObject;

public interface MsgService {

    public void sendMsg(JSONObject msg);

}
