/*
 * Declares a head page list searched by keyword, and a detail lookup by ID and idType.
 */
package com.selbelor.modules.other.ai.rpc.service;

/**
 * 模具数据 AI RPC 服务接口。
 */
public interface MouldDataAiRpcService {

    String queryHeadPageList(String keyword, Integer pageNo, Integer pageSize);

    String queryDetail(String id, String idType);
}
