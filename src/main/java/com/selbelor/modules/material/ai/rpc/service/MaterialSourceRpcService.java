/*
 * Declares one paged list query filtered by a JSON condition array.
 */
package com.selbelor.modules.material.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 物料(来源)AI RPC 服务接口。
 */
public interface MaterialSourceRpcService {

    String queryPageList(JSONArray conditions, Integer pageNo, Integer pageSize);
}
