/*
 * Contract for post-processing a speech recognition result JSON in place, chosen by request type.
 */
package com.selbelor.modules.translate.service;

import com.alibaba.fastjson.JSONObject;

public interface TranslateService {

    /**
     * 结果封装
     */
    void buildResult(JSONObject audioResult, String requestType);
}
