package com.selbelor.modules.base.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 接口平台 RPC 服务接口。
 * <p>
 * 接口查询和调用是两个独立方法，调用方需自行串联：
 * 1. queryInterfaceConfig 获取接口配置（method、paramData 等）
 * 2. 根据 method 决定 HTTP 方法
 * 3. 从 paramData 中提取必填参数
 * 4. 组装 params 调用 callInterface
 */
public interface InterfacePlatformSkillRpcService {

    /**
     * 分页查询接口列表。
     *
     * @param conditions 查询条件集合
     * @param pageNo     页码(默认 1)
     * @param pageSize   每页条数(默认 10)
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryPageList(JSONArray conditions,
                         Integer pageNo,
                         Integer pageSize);

    /**
     * 获取单个接口配置详情，返回的 method、paramData 等字段决定后续如何调用。
     *
     * @param authorization 请求头
     * @param id 接口ID，对应接口编码
     * @return 统一 RemoteResult JSON 字符串
     */
    String queryInterfaceConfig(String authorization, String id);

    /**
     * 调用指定接口。
     *
     * @param id 接口ID，对应接口编码
     * @param params 自定义请求参数(JSONObject)
     * @return 统一 RemoteResult JSON 字符串
     */
    String callInterface(String id, JSONObject params);
}
