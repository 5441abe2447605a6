package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;

/**
 * @Description: 供应商达人合作潜力行信息
 */
public interface SupplierTalentPotencyItemService extends IService<SupplierTalentPotencyItem> {

}
