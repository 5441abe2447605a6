package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulation;

/**
 * @Description: 符合标准法规明细表
 */
public interface SupplierStandardRegulationMapper extends ElsBaseMapper<SupplierStandardRegulation> {

}
