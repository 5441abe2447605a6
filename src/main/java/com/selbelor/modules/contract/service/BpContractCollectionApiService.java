package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.BpContractCollectionDto;

import java.util.List;

/**
 * 合同回款
 */
public interface BpContractCollectionApiService {

    /**
     * 合同的回款记录
     */
    List<BpContractCollectionDto> selectBpContractById(String contractId);
}
