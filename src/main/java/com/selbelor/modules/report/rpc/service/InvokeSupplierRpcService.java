/*
 * Declares two supplier master data lookups: a list for a parameter and server list, or one record
 * by account and supplier code.
 */
package com.selbelor.modules.report.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

public interface InvokeSupplierRpcService {
    List<SupplierMasterDataDTO> selectSupplerList(String param, List<String> serverList);

    SupplierMasterDataDTO getByAccount(String elsAccount, String supplierCode);

}
