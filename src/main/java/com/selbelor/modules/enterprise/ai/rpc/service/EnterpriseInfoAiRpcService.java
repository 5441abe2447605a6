package com.selbelor.modules.enterprise.ai.rpc.service;

/**
 * 企业信息模块 AI RPC 服务接口
 */
public interface EnterpriseInfoAiRpcService {

    /**
     * The tableName argument chooses which enterprise table the id is looked up in.
     */
    String queryDetail(String id, String tableName);
}
