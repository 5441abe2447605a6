package com.selbelor.modules.materialSupplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;

/**
 * @Description: 物料推荐供应商维护
 */
public interface MaterialSupplierHeadMapper extends ElsBaseMapper<MaterialSupplierHead> {

}
