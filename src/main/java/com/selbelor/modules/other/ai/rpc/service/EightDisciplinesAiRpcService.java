/*
 * Declares a keyword-searched head page list and a detail lookup by ID and idType.
 */
package com.selbelor.modules.other.ai.rpc.service;

/**
 * 质量异常处理表(8D) AI RPC 服务接口。
 */
public interface EightDisciplinesAiRpcService {

    String queryHeadPageList(String keyword, Integer pageNo, Integer pageSize);

    String queryDetail(String id, String idType);
}
