package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccount;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 供应商档案
 */
@Mapper
public interface SupplierAccountMapper extends ElsBaseMapper<SupplierAccount> {
}
