package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;
import java.util.List;

/**
 * @Description: 产品评审与样品检测
 */
public interface SupplierAccessMgmtSamplecheckService extends BaseService<SupplierAccessMgmtSamplecheck> {

    /**
	 * Returns the product review and sample check rows of one main record.
	 */
    List<SupplierAccessMgmtSamplecheck> selectByMainId(String mainId);

    /**
	 * Deletes every sample check row under the given main record.
	 */
    void deleteByMainId(String mainId);

}
