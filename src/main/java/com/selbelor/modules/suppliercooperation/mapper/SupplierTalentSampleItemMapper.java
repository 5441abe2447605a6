package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;

/**
 * @Description: 供应商合作管理样品行信息
 */
public interface SupplierTalentSampleItemMapper extends ElsBaseMapper<SupplierTalentSampleItem> {

}
