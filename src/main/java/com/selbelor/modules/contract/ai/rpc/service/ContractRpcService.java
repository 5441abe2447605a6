package com.selbelor.modules.contract.ai.rpc.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 合同管理 AI RPC 服务接口。
 */
public interface ContractRpcService {

    /**
     * 根据合同 ID 查询合同详情。
     *
     * @param id 合同ID
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryDetail(String id);

    /**
     * 根据合同 ID 查询可预览、下载地址。
     *
     * @param id 合同ID
     * @return 统一 RemoteResult JSON 字符串
     */
    String getPreviewAddr(String id);

    /**
     * 查询台账分页列表。
     *
     * @param itemType 台账类型
     * @param keyword 搜索关键字（可选）
     * @param pageNo 页码（默认 1）
     * @param pageSize 每页条数（默认 10）
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryItemPageList(String itemType, String keyword, Integer pageNo, Integer pageSize);

    /**
     * 修改台账信息。
     *
     * @param itemJson 合同台账 JSON 对象
     * @return 统一 RemoteResult JSON 字符串
     */
    String updateItem(JSONObject itemJson);
}
