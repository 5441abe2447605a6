package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;
import java.util.List;
import java.util.Set;

/**
 * Service of SaleRecAcceptReturn
 */
public interface SaleRecAcceptReturnService extends IService<SaleRecAcceptReturn> {

    /**
     * Returns the accept and return lines stored under the main record mainId.
     */
    List<SaleRecAcceptReturn> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Checks the accept and return lines of the reconciliation view object.
     */
    void checkAcceptReturn(SaleReconciliationVO saleReconciliationVO);

    /**
     * Removes the lines whose relation id is in ids.
     */
    void deleteByRelationIds(Set<String> ids);
}
