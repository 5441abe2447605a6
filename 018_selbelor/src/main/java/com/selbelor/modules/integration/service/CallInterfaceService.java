/*
 * Declares two outbound calls: fetching an access token from a token endpoint, and posting a JSON
 * body under an interface code.
 */
package com.selbelor.modules.integration.service;

import com.alibaba.fastjson.JSONObject;

public interface CallInterfaceService {

    public String getToken(String elsAccount, String tokenUrl, String appId, String appSerect);

    /**
     * post请求外部接口
     *
     * @param interfaceCode
     * @return
     */
    public JSONObject callInterfacePost(String interfaceCode, JSONObject realbody);


}
