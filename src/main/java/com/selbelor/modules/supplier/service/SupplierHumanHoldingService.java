package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierHumanHolding;
import java.util.List;

/**   
 * @Description: 人力持股
 */
public interface SupplierHumanHoldingService extends BaseService<SupplierHumanHolding> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierHumanHolding> selectByMainId(String mainId);

    /**
     * Removes by the same head id that selectByMainId reads.
     */
    void deleteByMainId(String mainId);

}
