/*
 * Gives supplier replace register records database access using only what it inherits from
 * ElsBaseMapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierReplaceRegister;

public interface SupplierReplaceRegisterMapper extends ElsBaseMapper<SupplierReplaceRegister> {

}
