package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;

/**
 * @Description: 供应商达人合作管理头信息
 */
public interface SupplierTalentManageHeadMapper extends ElsBaseMapper<SupplierTalentManageHead> {

}
