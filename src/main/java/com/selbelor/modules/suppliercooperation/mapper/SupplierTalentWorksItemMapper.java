package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;

/**
 * @Description: 供应商作品集信息
 */
public interface SupplierTalentWorksItemMapper extends ElsBaseMapper<SupplierTalentWorksItem> {

}
