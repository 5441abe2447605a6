/*
 * Declares how a script configuration, given as a JSON object, is turned into a list of user id
 * strings.
 */
package com.selbelor.modules.message.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface MsgObjScriptService {

    /**
     * 根据脚本配置脚本获取业务对象
     * @param obj
     * @return
     */
    List<String> getUserIdByScript(JSONObject obj);
}
