package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaSupplierResult;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import java.util.List;

/**
 * @Description: 供应商评标结果汇总
 */
public interface PurchaseTenderProjectBidEvaSupplierResultService extends IService<PurchaseTenderProjectBidEvaSupplierResult> {

    /**
     * 批量保存供应商评标结果
     * @param supplierList
     * @param subpackageId
     */
    void saveBatchEvaSupplierResult(List<TenderProjectSupplier> supplierList, String subpackageId);

    /**
     * 根据子包id查询供应商评标结果汇总
     * @param subpackageId
     * @return
     */
    List<PurchaseTenderProjectBidEvaSupplierResult> selectByMainId(String subpackageId);

    /**
     * 成交变更时，修改供应商状态
     * @param subpackageId
     * @param supplierIdList
     */
    void updateInvalidStatusByMainId(String subpackageId, List<String> supplierIdList);
}
