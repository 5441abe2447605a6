package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import java.util.List;

/**
 * @Description: 生命周期管理-需求阶段外协材料-资质认证资料及附件内容Access
 */
public interface SupplierDevDemandItemAccessService extends BaseService<SupplierDevDemandItemAccess> {

    /**
     * Returns the Access rows whose head is the given main id.
     */
    List<SupplierDevDemandItemAccess> selectByMainId(String mainId);

    /**
     * Removes every Access row under the given main id.
     */
    void deleteByMainId(String mainId);

}
