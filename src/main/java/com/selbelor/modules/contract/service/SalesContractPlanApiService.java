package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.SalesContractPlanDto;

import java.util.List;

/**
 * 销售合同回款计划
 */
public interface SalesContractPlanApiService {

    /**
     * 合同的回款计划
     */
    List<SalesContractPlanDto> getPlansByHeadId(String headId);

    /**
     * 按ID取回款计划
     */
    SalesContractPlanDto getPlansById(String id);
}
