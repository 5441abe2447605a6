package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierJudicial;
import java.util.List;

/**
 * @Description: 司法协助
 */
public interface SupplierJudicialService extends BaseService<SupplierJudicial> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierJudicial> selectByMainId(String mainId);

}
