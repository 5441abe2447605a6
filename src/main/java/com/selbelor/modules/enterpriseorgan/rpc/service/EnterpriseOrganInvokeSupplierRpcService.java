package com.selbelor.modules.enterpriseorgan.rpc.service;

import java.util.Map;

/**
 * 企业机构调用供应商服务：为机构开设账号
 */
public interface EnterpriseOrganInvokeSupplierRpcService {

    /**
     * Opens an account for the named enterprise of this organ type.
     */
    Map<String, String> createAccount(String enterpriseName, String organType);
}
