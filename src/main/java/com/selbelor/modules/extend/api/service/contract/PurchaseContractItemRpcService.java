/*
 * Declares one batch lookup of purchase contract lines by a list of contract head ids.
 */
package com.selbelor.modules.extend.api.service.contract;

import com.selbelor.modules.extend.api.dto.contract.PurchaseContractItemDto;

import java.util.List;

public interface PurchaseContractItemRpcService {
    /**
     * 通过采购合同头id得到采购合同行
     * @param headIds
     * @return
     */
    List<PurchaseContractItemDto> selectContractItemByHeadId(List<String> headIds);
}
