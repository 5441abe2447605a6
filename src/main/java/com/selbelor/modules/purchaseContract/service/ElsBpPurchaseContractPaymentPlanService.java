/*
 * Service for payment plan rows, adding lookup and removal by parent id to IService's CRUD.
 */
package com.selbelor.modules.purchaseContract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;

import java.util.List;

/**
 * @Description: 采购合同付款计划
 */
public interface ElsBpPurchaseContractPaymentPlanService extends IService<ElsBpPurchaseContractPaymentPlan> {

    /**
     * Returns the plan rows under the given parent id.
     */
    List<ElsBpPurchaseContractPaymentPlan> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
