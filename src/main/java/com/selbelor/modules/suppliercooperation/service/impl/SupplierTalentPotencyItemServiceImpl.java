package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentPotencyItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentPotencyItemService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商达人合作潜力行信息
 */
@Service
public class SupplierTalentPotencyItemServiceImpl extends BaseServiceImpl<SupplierTalentPotencyItemMapper, SupplierTalentPotencyItem> implements SupplierTalentPotencyItemService {

}
