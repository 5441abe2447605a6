package com.selbelor.modules.account.rpc.service;

import java.util.List;

/**
 * 即时通讯账号调用供应商模块
 */
public interface ImAccountInvokeSupplierRpcService {

    /**
     * Several supplier ELS accounts may match one name, so a list is returned.
     */
    List<String> getSupplierElsAccount(String name);

    List<String> getSupplierToElsAccount(String name);
}
