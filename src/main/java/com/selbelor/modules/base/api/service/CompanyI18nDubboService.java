package com.selbelor.modules.base.api.service;

/**
 * 企业级国际化远程服务，与 {@link CompanyI18nRpcService} 相同
 */
public interface CompanyI18nDubboService extends CompanyI18nRpcService {
}
