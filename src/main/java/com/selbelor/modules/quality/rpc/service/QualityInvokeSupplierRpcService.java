package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

public interface QualityInvokeSupplierRpcService {

    /**
     * Master data that tenantId keeps for these supplier elsAccounts.
     */
    List<SupplierMasterDataDTO> selectSupplerList(String tenantId, List<String> elsAccounts);

    /**
     * One supplier's master data, by tenant and supplier account.
     */
    SupplierMasterDataDTO getByAccount(String tenant, String toElsAccount);

    /** 按供应商编码取供应商主数据 */
    SupplierMasterDataDTO getBySupplierCode(String supplierCode);

    /** 按供应商编码批量取供应商主数据 */
    List<SupplierMasterDataDTO> getSupplierListByCode(List<String> supplierCodeList);
}
