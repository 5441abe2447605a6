/*
 * Service contract for the charge-bearer and allocation lines of a purchase reconciliation, built
 * on MyBatis-Plus IService. It declares lookup and deletion by head id and charge checks for a
 * regular or a performance reconciliation VO. selectByBusinessId is implemented here by delegating
 * to the mapper.
 */
package com.selbelor.modules.reconciliation.service;

import com.selbelor.modules.reconciliation.mapper.PurchaseRecChargeMapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.List;

/**
 * @Description: 费用承担方与分摊详情
 */
public interface PurchaseRecChargeService extends IService<PurchaseRecCharge> {

    List<PurchaseRecCharge> selectByMainId(String id);

    void deleteByMainId(String id);

    void checkReconcilationCharge(PurchaseReconciliationVO purchaseReconciliationVO);

    void checkPerformanceReconcilationCharge(PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO);

    /**
     * The deduction lines of a business id on a reconciliation.
     */
    default List<PurchaseRecCharge> selectByBusinessId(String businessId, String headId) {
        // The cast assumes the implementing service is backed by PurchaseRecChargeMapper; any
        // other base mapper causes a ClassCastException at runtime. Both ids are passed through
        // unchecked.
        return ((PurchaseRecChargeMapper) getBaseMapper()).selectByBusinessId(businessId, headId);
    }
}
