package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentScheduleItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentScheduleItemService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商合作管理档期行信息
 */
@Service
public class SupplierTalentScheduleItemServiceImpl extends BaseServiceImpl<SupplierTalentScheduleItemMapper, SupplierTalentScheduleItem> implements SupplierTalentScheduleItemService {

}
