/*
 * Declares a single lookup contract that takes a head id and returns a list of contract acceptance
 * DTOs.
 */
package com.selbelor.modules.reconciliation.api.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseRecContractAcceptanceDTO;

import java.util.List;

public interface PurchaseRecContractAcceptanceRpcService {

    /**
     * 查询对账单明细对应的合同 验收记录
     */
    List<PurchaseRecContractAcceptanceDTO> selectPurchaseRecContractAcceptanceListByHeadId(String headId);
}
