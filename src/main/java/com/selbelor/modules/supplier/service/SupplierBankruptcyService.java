package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierBankruptcy;
import java.util.List;

/**
 * @Description: 破产重整
 */
public interface SupplierBankruptcyService extends BaseService<SupplierBankruptcy> {

    /**
	 * Returns the bankruptcy rows whose head is the given main id.
	 */
    List<SupplierBankruptcy> selectByMainId(String mainId);

    /**
	 * Removes every bankruptcy row under the given main id; nothing is checked about whether rows
	 * existed.
	 */
    void deleteByMainId(String mainId);

}
