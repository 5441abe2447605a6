/*
 * Declares two calls that each take a JSON payload and a target path or URL and return a JSON
 * object.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface CallWmsService {
    /**
     * 批次号申请
     * @param batchNo
     * @param path
     * @return
     */
    JSONObject callLWmsBatchNoApply(JSONArray batchNo, String path);
    JSONObject callMdmTMXF(JSONObject msg,String url);

}
