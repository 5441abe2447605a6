/*
 * Declares an RPC lookup that returns enterprise information for one supplier's elsAccount.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

/**
 * @desc: 供应商企业信息rpc服务接口
 */
public interface SupplierEnterpriseRpcService {

    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);
}
