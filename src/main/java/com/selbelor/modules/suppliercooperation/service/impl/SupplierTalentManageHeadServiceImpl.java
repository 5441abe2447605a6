package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentManageHeadMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentManageHeadService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商达人合作管理头信息
 */
@Service
public class SupplierTalentManageHeadServiceImpl extends BaseServiceImpl<SupplierTalentManageHeadMapper, SupplierTalentManageHead> implements SupplierTalentManageHeadService {

}
