package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.EnterpriseInfoVoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import java.util.List;

/**
 * SupplierInfoChangeRpcService
 */
public interface SupplierInfoChangeRpcService {

    String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type);

    boolean isExistUnconfirmed(String elsAccount);

    boolean isExistInfoUpdate(EnterpriseInfoVoDTO enterpriseInfoVoDTO,EnterpriseInfoVoDTO oldEnterpriseInfoVoDTO);
}
