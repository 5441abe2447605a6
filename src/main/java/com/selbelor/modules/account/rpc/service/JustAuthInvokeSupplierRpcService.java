package com.selbelor.modules.account.rpc.service;

import java.util.List;

/**
 * 第三方登录配置访问供应商服务
 */
public interface JustAuthInvokeSupplierRpcService {

    /**
     * 企业的供应商的ELS账号
     */
    List<String> listPurchaseSupplier(String elsAccount);
}
