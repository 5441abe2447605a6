package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

public interface QualityInvokeSupplierRpcService {

    List<SupplierMasterDataDTO> selectSupplerList(String tenantId, List<String> elsAccounts);

    SupplierMasterDataDTO getByAccount(String tenant, String toElsAccount);

}
