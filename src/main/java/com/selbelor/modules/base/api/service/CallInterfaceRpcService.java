/*
 * Declares one call that sends a fastjson JSONObject parameter to an interface URL and returns a
 * JSONObject.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

public interface CallInterfaceRpcService {

    JSONObject callInterfacePost(String interfaceUrl,JSONObject param);
}
