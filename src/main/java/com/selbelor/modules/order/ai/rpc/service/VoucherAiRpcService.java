package com.selbelor.modules.order.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * AI 发运凭证 RPC 服务接口。
 */
public interface VoucherAiRpcService {

    /**
     * 分页查询发运凭证列表。
     *
     * @param otherConditions 查询条件集合
     * @param pageNo          页码（默认 1）
     * @param pageSize        每页条数（默认 10）
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryItemPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    /**
     * 根据发运凭证 ID 查询详情。
     *
     * @param id     发运凭证ID
     * @param idType 传入的id类型，默认为id，也可指定其他编号类型，此时传入的id为对应编号的值
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryDetail(String id, String idType);
}
