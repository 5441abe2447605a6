/*
 * Contract for fetching supplier organisation details by account, sub-account code and form key.
 */
package com.selbelor.modules.price.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

/**
 * 获取供应商基础信息 只给price模块调用
 *
 *
 **/
public interface PriceInvokeSupplierOrgInfoRpcService {

    SupplierOrgInfoDTO getByAccount(String account, String elsSubAccountCode, String formKey);
}
