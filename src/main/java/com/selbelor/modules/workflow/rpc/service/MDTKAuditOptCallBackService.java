/*
 * Declares one lookup that returns a fastjson JSONObject for a string id.
 */
package com.selbelor.modules.workflow.rpc.service;

import com.alibaba.fastjson.JSONObject;

public interface MDTKAuditOptCallBackService {

    /**
     * What an unknown or null id returns is up to each implementation.
     */
    JSONObject getDataById(String id);

}
