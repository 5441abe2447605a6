package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierCompanyHolding;
import java.util.List;

/**
 * @Description: 企业持股信息
 */
public interface SupplierCompanyHoldingService extends BaseService<SupplierCompanyHolding> {

    /**
	 * Returns the holding rows whose head is the given main id.
	 */
    List<SupplierCompanyHolding> selectByMainId(String mainId);

    /**
	 * Removes every holding row under the given main id.
	 */
    void deleteByMainId(String mainId);

}
