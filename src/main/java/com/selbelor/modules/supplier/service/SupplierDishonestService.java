package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierDishonest;
import java.util.List;

/**   
 * @Description: 失信公告
 */
public interface SupplierDishonestService extends BaseService<SupplierDishonest> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierDishonest> selectByMainId(String mainId);

}
