package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;

/**
 * @Description: 供应商合作管理样品行信息
 */
public interface SupplierTalentSampleItemService extends IService<SupplierTalentSampleItem> {

}
