/*
 * Implements the script lookup by ignoring the JSON argument and returning a new list that holds
 * one fixed user id string.
 */
package com.selbelor.modules.message.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.message.service.MsgObjScriptService;

import java.util.ArrayList;
import java.util.List;

public class MsgObjScriptServiceImpl implements MsgObjScriptService {

    @Override
    public List<String>  getUserIdByScript(JSONObject obj) {
        List<String> resultList = new ArrayList<>();
        // 可以是根据某张表根据条件去查询用户
        //.... 这里仅仅示例
        resultList.add("1286142305818722306");
        return resultList;
    }
}
