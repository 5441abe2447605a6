package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import java.util.List;

/**
 * @Description: 现场访厂提问项
 */
public interface SaleVisitItemService extends BaseService<SaleVisitItem> {

    /**
	 * Reads and deletes visit items by their parent record id.
	 */
    List<SaleVisitItem> selectByMainId(String mainId);

    /**
     * Removes every visit item of one parent record; selectByMainId with the same id reads them.
     */
    void deleteByMainId(String mainId);

}
