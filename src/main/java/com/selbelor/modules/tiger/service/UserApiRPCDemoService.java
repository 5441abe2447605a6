package com.selbelor.modules.tiger.service;

/**
 * 自测用户的 RPC 接口：取全部用户，结果类型由调用方决定（本地实现返回 List&lt;User&gt;）
 */
public interface UserApiRPCDemoService {

    /**
     * 全部用户
     */
    <T> T getList();
}
