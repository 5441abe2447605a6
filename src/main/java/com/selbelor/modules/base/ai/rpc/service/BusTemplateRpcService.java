package com.selbelor.modules.base.ai.rpc.service;

/**
 * AI 单据模板 RPC 服务接口。
 */
public interface BusTemplateRpcService {

    /**
     * 分页查询模板列表。
     *
     * @param businessType 单据类型(必填)
     * @param templateName 模板名称(可选)
     * @param pageNo       页码(默认 1)
     * @param pageSize     每页条数(默认 10)
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryPageList(String businessType,
                         String templateName,
                         Integer pageNo,
                         Integer pageSize);

    /**
     * 获取所有可用（启用）的单据模板。
     *
     * @param businessType 单据类型(必填)
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryAvailableList(String businessType);

    /**
     * 根据模板ID查询模板详情。
     *
     * @param id 模板ID(必填)
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryDetail(String id);
}
