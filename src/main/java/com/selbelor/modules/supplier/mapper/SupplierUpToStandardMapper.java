/*
 * Data access for SupplierUpToStandard, with only the operations inherited from ElsBaseMapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;

public interface SupplierUpToStandardMapper extends ElsBaseMapper<SupplierUpToStandard> {
}
