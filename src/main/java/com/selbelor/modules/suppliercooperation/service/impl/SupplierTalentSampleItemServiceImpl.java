package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentSampleItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentSampleItemService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商合作管理样品行信息
 */
@Service
public class SupplierTalentSampleItemServiceImpl extends BaseServiceImpl<SupplierTalentSampleItemMapper, SupplierTalentSampleItem> implements SupplierTalentSampleItemService {

}
