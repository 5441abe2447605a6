package com.selbelor.modules.reconciliation.service;

import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleRecContractPromise;

/**
 * Service of SaleRecContractPromise
 */
public interface SaleRecContractPromiseService extends IService<SaleRecContractPromise> {

    /**
     * Returns the promise lines stored under the main record mainId.
     */
    List<SaleRecContractPromise> selectByMainId(String mainId);

    /**
     * Removes every promise line stored under the main record mainId.
     */
    void deleteByMainId(String mainId);

    /**
     * Refuses the 履约明细 lines of the reconciliation that another reconciliation already holds.
     */
    void checkPromise(SalePerformanceReconciliationVO vo);
}
