/*
 * Declares lookups of a supplier's enterprise profile, addresses, contacts and bank accounts, each
 * keyed by the same supplierId string; implementations decide what an unknown id returns.
 */
package com.selbelor.modules.esign.rpc.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;

import java.util.List;

/**
 * Each method takes only the supplier id, so assembling a full supplier profile takes four
 * separate calls, one returning a single object and three returning lists.
 */
public interface EsignInvokeSupplierRpcService {

    /**
     * 查询供应商企业信息
     */
    ElsEnterpriseInfoDTO getSupplierEnterpriseInfo(String supplierId);

    /**
     * 查询供应商地址信息
     */
    List<SupplierAddressInfoDTO> listSupplierAddressInfo(String supplierId);

    /**
     * 查询供应商联系人信息
     */
    List<SupplierContactsInfoDTO> listSupplierContractInfo(String supplierId);

    /**
     * 查询供应商银行账户信息
     */
    List<SupplierBankInfoDTO> listSupplierBankInfo(String supplierId);
}
