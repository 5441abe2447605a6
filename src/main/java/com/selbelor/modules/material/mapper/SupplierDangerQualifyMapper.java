package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.SupplierDangerQualify;

/**
 * 供应商危险品物料资质信息表
 */
public interface SupplierDangerQualifyMapper extends ElsBaseMapper<SupplierDangerQualify> {

}
