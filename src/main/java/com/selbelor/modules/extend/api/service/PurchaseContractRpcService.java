package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtendDTO;

import java.util.List;

/**
 * 采购合同查询（扩展）
 */
public interface PurchaseContractRpcService {

    /**
     * Undeleted purchase contracts of the given numbers.
     */
    List<PurchaseContractHeadExtendDTO> getByNumber(List<String> contractNumbers);
}
