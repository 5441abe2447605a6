/*
 * Supplier lookup by tenant account and name; LogServiceImpl filters logs by each result's
 * toElsAccount.
 */
package com.selbelor.modules.log.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

public interface MessageInvokeSupplierRpcService {

  List<SupplierMasterDataDTO> findSupplierList(String elsAccount, String supplierName);

}
