package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;

/**
 * @Description: 供应商合作管理档期行信息
 */
public interface SupplierTalentScheduleItemMapper extends ElsBaseMapper<SupplierTalentScheduleItem> {

}
