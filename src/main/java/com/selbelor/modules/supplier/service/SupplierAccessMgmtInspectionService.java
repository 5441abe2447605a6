package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;
import java.util.List;

/**
 * @Description: 考察记录
 */
public interface SupplierAccessMgmtInspectionService extends BaseService<SupplierAccessMgmtInspection> {

    /**
	 * Returns the inspection records of one main record.
	 */
    List<SupplierAccessMgmtInspection> selectByMainId(String mainId);

    /**
	 * Deletes every inspection record under the given main record.
	 */
    void deleteByMainId(String mainId);

}
