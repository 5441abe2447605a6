package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;

/**
 * @Description: 供应商达人合作潜力行信息
 */
public interface SupplierTalentPotencyItemMapper extends ElsBaseMapper<SupplierTalentPotencyItem> {

}
