package com.selbelor.modules.reconciliation.service;

import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;

/**
 * Service of SaleRecContractAcceptance
 */
public interface SaleRecContractAcceptanceService extends IService<SaleRecContractAcceptance> {

    /**
     * Returns the acceptance lines stored under the main record mainId.
     */
    List<SaleRecContractAcceptance> selectByMainId(String mainId);

    /**
     * Removes every acceptance line stored under the main record mainId.
     */
    void deleteByMainId(String mainId);

    /**
     * Refuses the 验收明细 lines of the reconciliation that another reconciliation already holds.
     */
    void checkAcceptance(SalePerformanceReconciliationVO vo);
}
