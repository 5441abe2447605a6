package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;
import java.util.List;

/**
 * @Description: 生命周期管理-需求阶段外协材料-资质认证资料及附件内容Demand
 */
public interface SupplierDevDemandItemDemandService extends BaseService<SupplierDevDemandItemDemand> {

    /**
     * Returns the Demand rows whose head is the given main id.
     */
    List<SupplierDevDemandItemDemand> selectByMainId(String mainId);

    /**
     * Removes every Demand row under the given main id.
     */
    void deleteByMainId(String mainId);

}
