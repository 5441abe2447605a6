package com.selbelor.modules.workorder.service;

import com.alibaba.fastjson2.JSONObject;

public interface WorkOrderApiService {

    /**
     * Takes fastjson2's JSONObject, not the fastjson one used by the listener.
     */
    String invoke(JSONObject param);

}
