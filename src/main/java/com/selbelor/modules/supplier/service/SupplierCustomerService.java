package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierCustomer;
import java.util.List;

/**
 * @Description: 主要客户
 */
public interface SupplierCustomerService extends BaseService<SupplierCustomer> {

    /**
	 * Returns the main customer rows whose head is the given main id.
	 */
    List<SupplierCustomer> selectByMainId(String mainId);

    /**
	 * Removes every main customer row under the given main id.
	 */
    void deleteByMainId(String mainId);

}
