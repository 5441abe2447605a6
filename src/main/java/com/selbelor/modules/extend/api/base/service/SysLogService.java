package com.selbelor.modules.extend.api.base.service;

import com.alibaba.fastjson.JSONArray;

/**
 * ClassName: SysLogService
 *
 */
public interface SysLogService {

    /**
     *  添加日志
     * @param jsonArray logArray
     */
    void addLogBatch(JSONArray jsonArray);

}
