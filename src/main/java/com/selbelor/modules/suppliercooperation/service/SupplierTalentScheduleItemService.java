package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;

/**
 * @Description: 供应商合作管理档期行信息
 */
public interface SupplierTalentScheduleItemService extends IService<SupplierTalentScheduleItem> {

}
