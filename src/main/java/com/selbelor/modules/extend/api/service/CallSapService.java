/*
 * Declares SAP calls that take a JSON message and a path, plus a token fetch.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.res.ReturnData;
import com.selbelor.modules.extend.api.res.SapReturnData;

public interface CallSapService {
    /**
     * sap改造通用方法
     * @param msg
     * @param path
     */

    ReturnData CallSap(JSONObject msg,String path);


    /**
     * 获取Sap接口token
     * @return
     */

    String getSapToken();



    /**
     * Differs from CallSap only by the case of its first letter and by returning SapReturnData.
     */
    SapReturnData callSap(JSONObject msg, String sappath);

}
