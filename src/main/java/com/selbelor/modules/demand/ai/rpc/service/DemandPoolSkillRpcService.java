/*
 * Declares a detail lookup by ID and a paged list filtered by a condition array, both returning
 * Strings.
 */
package com.selbelor.modules.demand.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 需求池 AI RPC 服务接口。
 */
public interface DemandPoolSkillRpcService {

    String queryDetail(String id);

    String queryPageList(JSONArray otherConditions,
                         Integer pageNo,
                         Integer pageSize);
}
