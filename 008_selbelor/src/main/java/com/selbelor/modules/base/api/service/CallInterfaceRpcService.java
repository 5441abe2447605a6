/*
 * Declares remote calls that take JSON parameters and return a JSONObject; two of them also take
 * an app id, secret, method name and account.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

public interface CallInterfaceRpcService {

    JSONObject callInterfacePost(String code, JSONObject params);

    JSONObject callTianYanCommonPost(JSONObject params, String urlPre, String urlPath, String appId, String secret, String method, String elsAccount);

    JSONObject callEsignCommonPost(String urlPath, JSONObject params, String appId, String secret, String method, String elsAccount);

}
