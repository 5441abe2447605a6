package com.selbelor.modules.account.rpc.service;

import java.util.List;

/**
 * ImAccountInvokeSupplierRpcService
 */
public interface ImAccountInvokeSupplierRpcService {

    List<String> getSupplierElsAccount(String name);

    List<String> getSupplierToElsAccount(String name);
}
