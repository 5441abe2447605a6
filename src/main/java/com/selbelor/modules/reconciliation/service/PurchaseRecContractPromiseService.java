package com.selbelor.modules.reconciliation.service;

import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;

/**
 * Service of PurchaseRecContractPromise
 */
public interface PurchaseRecContractPromiseService extends IService<PurchaseRecContractPromise> {

    /**
     * Returns the promise lines stored under the main record mainId.
     */
    List<PurchaseRecContractPromise> selectByMainId(String mainId);

    /**
     * Removes every promise line stored under the main record mainId.
     */
    void deleteByMainId(String mainId);

    /**
     * Refuses the 履约明细 lines of the reconciliation that another reconciliation already holds.
     */
    void checkPromise(PurchasePerformanceReconciliationVO vo);
}
