/*
 * Spring service for a purchase contract's payment-plan rows. It inherits generic persistence from
 * BaseServiceImpl and adds a lookup and a delete keyed by the parent record id, each forwarded
 * unchanged to the mapper method of the same name.
 */
package com.selbelor.modules.purchaseContract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;
import com.selbelor.modules.purchaseContract.mapper.ElsBpPurchaseContractPaymentPlanMapper;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPaymentPlanService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsBpPurchaseContractPaymentPlanServiceImpl extends BaseServiceImpl<ElsBpPurchaseContractPaymentPlanMapper, ElsBpPurchaseContractPaymentPlan> implements ElsBpPurchaseContractPaymentPlanService {

    @Override
    public List<ElsBpPurchaseContractPaymentPlan> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Nothing is returned, so a caller cannot tell whether any rows matched the given parent id.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
