package com.selbelor.modules.base.ai.rpc.service;

/**
 * 字典 AI RPC 服务接口
 */
public interface DictRpcService {
    /**
     * 查询字典分页列表
     *
     * @param keyword 字典关键字
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryPageList(String keyword, Integer pageNo, Integer pageSize);

    /**
     * 查询指定字典详情
     *
     * @param dictId     字典ID
     * @param dictCode   字典编码（支持按编码查询）
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryDetail(String dictId, String dictCode);
}
