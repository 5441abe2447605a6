/*
 * Remote lookups of supplier master data. It returns organization info filtered by purchase
 * organization, ELS account and supplier code, master data records by supplier code, and a single
 * record by supplier name and account.
 */
package com.selbelor.modules.extend.api.service.supplier;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.List;

/**
 * @Description: 供应商主数据扩展RPCservice
 */
public interface SupplierMasterDataRpcExtendService {

    List<SupplierOrgInfoDTO> getSupplierOrgInfoList(String purchaseOrg, String elsAccount, String supplierCode);

    List<SupplierMasterDataDTO> getSupplierMasterDataByCode(String supplierCode);

    SupplierMasterDataDTO getSupplierMasterDataByAccount(String supplierName, String supplierAccount);
}
