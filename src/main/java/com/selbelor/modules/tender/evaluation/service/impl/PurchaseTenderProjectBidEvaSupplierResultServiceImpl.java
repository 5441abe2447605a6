package com.selbelor.modules.tender.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaSupplierResult;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaSupplierResultMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaSupplierResultService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Suppliers taking part in an evaluation, with their rejection mark (is_invalid 0 valid, 1 rejected).
 */
@Service
public class PurchaseTenderProjectBidEvaSupplierResultServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaSupplierResultMapper, PurchaseTenderProjectBidEvaSupplierResult> implements PurchaseTenderProjectBidEvaSupplierResultService {

    /**
     * One valid row per supplier of the evaluation (the callers pass the evaluation id), at the
     * stage of the current tender context.
     */
    @Override
    public void saveBatchEvaSupplierResult(List<TenderProjectSupplier> supplierList, String evaInfoId) {
        // Stage fields come from TenderFlagInjectionContext at call time, so this must run inside
        // the context of the evaluation's stage.
        List<PurchaseTenderProjectBidEvaSupplierResult> resultList = new ArrayList<>();
        for (TenderProjectSupplier supplier : supplierList) {
            PurchaseTenderProjectBidEvaSupplierResult result = new PurchaseTenderProjectBidEvaSupplierResult();
            result.setSupplierAccount(supplier.getSupplierAccount());
            result.setSupplierName(supplier.getSupplierName());
            result.setSubpackageId(supplier.getSubpackageId());
            result.setTenderProjectId(supplier.getTenderProjectId());
            result.setEvaInfoId(evaInfoId);
            // Every supplier starts valid; in this class only updateInvalidStatusByMainId sets
            // "1".
            result.setInvalid("0");
            result.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
            result.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
            result.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());
            resultList.add(result);
        }
        // An empty supplier list saves nothing; otherwise rows are saved in batches of 1000.
        if (!resultList.isEmpty()) {
            this.saveBatch(resultList, 1000);
        }
    }

    @Override
    public List<PurchaseTenderProjectBidEvaSupplierResult> selectByMainId(String evaInfoId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaSupplierResult>()
                .eq(PurchaseTenderProjectBidEvaSupplierResult::getEvaInfoId, evaInfoId)
                .orderByAsc(PurchaseTenderProjectBidEvaSupplierResult::getCreateTime));
    }

    /**
     * Marks the given suppliers (accounts) of the evaluation rejected.
     */
    @Override
    public void updateInvalidStatusByMainId(String evaInfoId, List<String> supplierAccountList) {
        // A null or empty account list changes nothing and runs no update.
        if (supplierAccountList == null || supplierAccountList.isEmpty()) {
            return;
        }
        // Only sets rejected; suppliers not listed keep their current mark, and none is turned
        // back to valid.
        this.update(new LambdaUpdateWrapper<PurchaseTenderProjectBidEvaSupplierResult>()
                .set(PurchaseTenderProjectBidEvaSupplierResult::getInvalid, "1")
                .eq(PurchaseTenderProjectBidEvaSupplierResult::getEvaInfoId, evaInfoId)
                .in(PurchaseTenderProjectBidEvaSupplierResult::getSupplierAccount, supplierAccountList));
    }
}
