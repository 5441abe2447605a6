package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;

/**
 * @Description: 供应商达人合作管理头信息
 */
public interface SupplierTalentManageHeadService extends IService<SupplierTalentManageHead> {

}
