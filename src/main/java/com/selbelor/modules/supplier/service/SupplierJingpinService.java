package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierJingpin;
import java.util.List;

/**   
 * @Description: 竞品信息
 */
public interface SupplierJingpinService extends BaseService<SupplierJingpin> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierJingpin> selectByMainId(String mainId);

    /**
     * Removes by the same head id that selectByMainId reads.
     */
    void deleteByMainId(String mainId);

}
