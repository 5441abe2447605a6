package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAbnormal;
import java.util.List;

/**
 * @Description: 现场访厂物料异常记录
 */
public interface SupplierAbnormalService extends BaseService<SupplierAbnormal> {

    /**
	 * Returns the abnormal records that belong to the given parent id.
	 */
    List<SupplierAbnormal> selectByMainId(String mainId);

}
