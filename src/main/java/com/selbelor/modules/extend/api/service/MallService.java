package com.selbelor.modules.extend.api.service;

/**
 * mall 相关接口
 */
public interface MallService {

    /**
     * 获取token
     * @return
     */
    public String getToken(String elsAccount);
}
