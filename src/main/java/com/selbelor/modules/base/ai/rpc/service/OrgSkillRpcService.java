package com.selbelor.modules.base.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 组织 AI RPC 服务接口。
 */
public interface OrgSkillRpcService {

    /**
     * 分页查询组织列表。
     *
     * @param conditions 查询条件集合
     * @param pageNo     页码(默认 1)
     * @param pageSize   每页条数(默认 10)
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryPageList(JSONArray conditions,
                         Integer pageNo,
                         Integer pageSize);
}
