/*
 * Declares remote calls that post to an interface chosen by code, optionally with an object id,
 * plus a post that carries accounts, a token and a data map, each returning a fastjson JSONObject.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

public interface CallIpaasRpcService {
    public JSONObject callInterfacePost(String interfaceCode);

    public JSONObject callUpdateInterfacePost(String interfaceCode, String objectId);

    public JSONObject bingEnterpriseRelation(String objectId);

    public JSONObject callEsignCommonPost(String transferElsAccount, JSONObject dataMap, String tokenValue, String fieldParam, String responseElsAccount, String applyCode);
}
