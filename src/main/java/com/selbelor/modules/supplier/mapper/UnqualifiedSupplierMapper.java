package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.UnqualifiedSupplier;

/**
 * @Description: unqualified_supplier
 */
public interface UnqualifiedSupplierMapper extends ElsBaseMapper<UnqualifiedSupplier> {

}
