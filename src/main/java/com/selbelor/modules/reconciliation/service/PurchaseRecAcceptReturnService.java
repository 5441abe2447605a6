package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import java.util.List;

/**
 * Service of PurchaseRecAcceptReturn
 */
public interface PurchaseRecAcceptReturnService extends IService<PurchaseRecAcceptReturn> {

    /**
     * Returns the accept and return lines stored under the main record mainId.
     */
    List<PurchaseRecAcceptReturn> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Checks the accept and return lines of the reconciliation view object.
     */
    void checkAcceptReturn(PurchaseReconciliationVO purchaseReconciliationVO);
}
