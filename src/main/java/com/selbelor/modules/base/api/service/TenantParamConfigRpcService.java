package com.selbelor.modules.base.api.service;

/**
 * 租户参数配置查询
 */
public interface TenantParamConfigRpcService {

    /**
     * 企业某配置项的值：企业未设置时取平台默认值，不限制时为 Y
     *
     * @param elsAccount 企业账号
     * @param configCode 配置编码
     * @return 配置值
     */
    String getConfigByCode(String elsAccount, String configCode);
}
