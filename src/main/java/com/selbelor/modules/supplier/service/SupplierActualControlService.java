package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierActualControl;
import java.util.List;

/**
 * Service for supplier actual-control rows, which are grouped under a parent record by mainId.
 */
public interface SupplierActualControlService extends BaseService<SupplierActualControl> {

    /**
     * Returns the rows grouped under mainId.
     */
    List<SupplierActualControl> selectByMainId(String mainId);

    /**
     * Removes every row grouped under mainId.
     */
    void deleteByMainId(String mainId);

}
