package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierFinanceDTO;

/**
 * 供应商首营财务信息：按供应商主数据与采购组织（及公司）取最新的一条
 */
public interface SupplierFinanceRpcService {

    SupplierFinanceDTO getByPurchaseOrgAndCompany(String headId, String purchaseOrg, String company);

    SupplierFinanceDTO getByPurchaseOrg(String headId, String purchaseOrg);
}
