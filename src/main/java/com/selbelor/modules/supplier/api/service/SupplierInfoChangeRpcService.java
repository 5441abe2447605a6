package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.EnterpriseInfoVoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import java.util.List;

/**
 * 供应商信息变更
 */
public interface SupplierInfoChangeRpcService {

    String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type);

    boolean isExistUnconfirmed(String elsAccount);

    boolean isExistInfoUpdate(EnterpriseInfoVoDTO enterpriseInfoVoDTO,EnterpriseInfoVoDTO oldEnterpriseInfoVoDTO);
}
