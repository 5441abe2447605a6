package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierLawsuit;
import java.util.List;

/**
 * @Description: 法律诉讼
 */
public interface SupplierLawsuitService extends BaseService<SupplierLawsuit> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierLawsuit> selectByMainId(String mainId);

}
