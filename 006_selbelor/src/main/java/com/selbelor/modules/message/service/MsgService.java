package com.selbelor.modules.message.service;

import com.alibaba.fastjson2.JSONObject;

public interface MsgService {

    void sendMsg(JSONObject body);

}
