/*
 * Plain mapper for SupplierCheckHead; every method it offers is inherited from ElsBaseMapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;

public interface SupplierCheckHeadMapper extends ElsBaseMapper<SupplierCheckHead> {


}
