/*
 * Declares one paged VMI inventory query that takes JSON conditions and returns a string.
 */
package com.selbelor.modules.ai.open.tool.service;

import com.alibaba.fastjson.JSONArray;

/**
 * VMI库存RPC接口
 */
public interface VmiInventoryAiRpcService {


    String queryHeadPageList(JSONArray queryCondition, Integer pageNo, Integer pageSize);
}
