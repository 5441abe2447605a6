package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import java.util.List;

/**
 * @Description: 体系考察评分项
 */
public interface SupplierAccessMgmtQuareviewItemService extends BaseService<SupplierAccessMgmtQuareviewItem> {

    /**
     * Returns the scoring items of one head.
     */
    List<SupplierAccessMgmtQuareviewItem> selectByMainId(String mainId);

    /**
	 * An empty list returns at once, because an IN clause with no values is not valid SQL; a null
	 * list throws. The later size check and the last return are never reached.
	 */
    List<SupplierAccessMgmtQuareviewItem> selectByIds(List<String> ids);

    /**
	 * The lookup is by supplier account, purchase org and policy number; the filtering is done in
	 * the mapper.
	 */
    List<SupplierAccessMgmtQuareviewItem> selectByPolicyNumber(String toElsAccount, String purchaseOrg, String policyNumber);

    /**
     * Removes every scoring item under the given head.
     */
    void deleteByMainId(String mainId);

    /**
	 * Deletes by the given ids.
	 */
    void deleteByIds(List<String> ids);

}
