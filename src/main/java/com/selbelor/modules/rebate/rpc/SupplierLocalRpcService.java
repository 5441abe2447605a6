/*
 * Declares supplier master-data lookups that return DTO lists, either by a list of ids or by an
 * account group narrowed to a list of vendor codes.
 */
package com.selbelor.modules.rebate.rpc;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

public interface SupplierLocalRpcService {

    List<SupplierMasterDataDTO> listByIds(List<String> ids);

    /**
     * 通过账户组查询供应商主数据
     * @param accountGroup
     * @param vendorCodes
     * @return
     */
    List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String accountGroup, List<String> vendorCodes);
}
