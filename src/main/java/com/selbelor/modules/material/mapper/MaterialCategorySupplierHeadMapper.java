package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;

/**
 * 物料品类分配供应商
 */
public interface MaterialCategorySupplierHeadMapper extends ElsBaseMapper<MaterialCategorySupplierHead> {

}
