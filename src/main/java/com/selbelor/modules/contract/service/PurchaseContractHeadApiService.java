package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.PurchaseContractDto;

import java.math.BigDecimal;
import java.util.List;

/**
 * 采购合同：项目模块所用的接口
 */
public interface PurchaseContractHeadApiService {

    /**
     * 项目的采购合同含税总额
     */
    BigDecimal selectPCTotalTaxAmountById(String id);

    /**
     * 项目的租赁类采购合同总额
     */
    BigDecimal selectPCHTenancyRentTotal(String id);

    /**
     * 项目的采购合同
     */
    List<PurchaseContractDto> selectByProjectId(String projectId);

    /**
     * 项目的外包合同
     */
    List<PurchaseContractDto> selectProjectOutsourcingContractByProjectId(String projectId);

    /**
     * fbk3 关联的采购合同id
     */
    List<String> selectContractIdById(String id);
}
