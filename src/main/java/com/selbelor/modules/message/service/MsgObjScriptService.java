/*
 * Contract for resolving message recipient user ids from a business JSON object.
 */
package com.selbelor.modules.message.service;

import com.alibaba.fastjson2.JSONObject;

import java.util.List;

public interface MsgObjScriptService {
    List<String> getUserIdByScript(JSONObject businessObj);
}
