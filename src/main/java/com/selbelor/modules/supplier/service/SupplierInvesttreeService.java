package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierInvesttree;
import java.util.List;

/**
 * @Description: 对外投资
 */
public interface SupplierInvesttreeService extends BaseService<SupplierInvesttree> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierInvesttree> selectByMainId(String mainId);

    /**
     * Removes by the same head id that selectByMainId reads.
     */
    void deleteByMainId(String mainId);

}
