package com.selbelor.modules.extend.api.service;

/**
 * 外部平台相关接口
 */
public interface XinDianService {

    /**
     * token获取（GET）
     *
     * @return
     */
    public String getToken();
}
