package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import java.util.List;

/**
 * Service of PurchaseRecAdditionalCharges
 */
public interface PurchaseRecAdditionalChargesService extends IService<PurchaseRecAdditionalCharges> {

    /**
     * Returns the additional charge lines stored under the main record mainId.
     */
    List<PurchaseRecAdditionalCharges> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Checks the additional charge lines of the reconciliation view object.
     */
    void checkAdditional(PurchaseReconciliationVO purchaseReconciliationVO);
}
