package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;
import java.util.List;

/**
 * Service of SaleRecAdditionalCharges
 */
public interface SaleRecAdditionalChargesService extends IService<SaleRecAdditionalCharges> {

    /**
     * Returns the additional charge lines stored under the main record mainId.
     */
    List<SaleRecAdditionalCharges> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Checks the additional charge lines of the reconciliation view object.
     */
    void checkAdditional(SaleReconciliationVO saleReconciliationVO);
}
