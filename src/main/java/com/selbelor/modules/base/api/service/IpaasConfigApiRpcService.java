package com.selbelor.modules.base.api.service;

/**
 * iPaaS接口配置：把SRM内部的接口编码换成iPaaS上的接口编码。
 */
public interface IpaasConfigApiRpcService {

    /**
     * 获取iPaaS接口编码
     *
     * @param srmInterfaceCode SRM接口编码，如 getExpressInfo
     * @return iPaaS接口编码
     */
    String getIpaasInterfaceCode(String srmInterfaceCode);
}
