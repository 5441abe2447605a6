/*
 * Fixed recipient lookup that ignores the given business object and always returns one hard-coded
 * account id.
 */
package com.selbelor.modules.message.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.message.service.MsgObjScriptService;

import java.util.ArrayList;
import java.util.List;

public class MsgObjScriptServiceImpl implements MsgObjScriptService {

    @Override
    public List<String> getUserIdByScript(JSONObject obj){
        //自定义组装需要接收消息的账号id列表
        List<String> resultList = new ArrayList<>();
        //demo
        resultList.add("1286142305818722306");
        // A new ArrayList is built on every call, so callers get a separate, mutable list each
        // time.
        return resultList;
    }

}
