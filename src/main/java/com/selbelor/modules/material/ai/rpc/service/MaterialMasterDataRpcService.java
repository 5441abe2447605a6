package com.selbelor.modules.material.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 物料主数据 AI RPC 服务接口。
 */
public interface MaterialMasterDataRpcService {

    String queryDetail(String id);

    /**
     * Creation takes a header form and form data as two separate JSON objects.
     */
    String create(JSONObject headForm, JSONObject formData);

    String update(JSONObject masterData);

    /**
     * Takes ids as a single String, not a list.
     */
    String delete(String ids);

    /**
     * Pages material master data; each condition is {field, operator, value}.
     */
    String queryPageList(JSONArray conditions, Integer pageNo, Integer pageSize);
}
