package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import java.util.List;

/**
 * @Description: 体系考核评分单头
 */
public interface SupplierAccessMgmtQuareviewService extends BaseService<SupplierAccessMgmtQuareview> {

    /**
     * Returns the review heads that belong to the given main record.
     */
    List<SupplierAccessMgmtQuareview> selectByMainId(String mainId);

    /**
	 * Empty input returns an empty list before any query is built, since IN () cannot be run; a
	 * null list throws.
	 */
    List<SupplierAccessMgmtQuareview> selectByRelationIds(List<String> relationIds);

    /**
	 * Removes every review head under the given main record.
	 */
    void deleteByMainId(String mainId);

}
