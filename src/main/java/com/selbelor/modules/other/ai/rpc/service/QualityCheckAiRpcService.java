/*
 * Declares a keyword-searched head page list and a detail lookup by ID and idType.
 */
package com.selbelor.modules.other.ai.rpc.service;

/**
 * 质量检验报告表 AI RPC 服务接口。
 */
public interface QualityCheckAiRpcService {

    String queryHeadPageList(String keyword, Integer pageNo, Integer pageSize);

    String queryDetail(String id, String idType);
}
