package com.selbelor.modules.qualification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;

/**
 * @Description: 提交供应商资质预审表-运营端
 */
public interface SupplierSaleQuaHeadMapper extends ElsBaseMapper<SupplierSaleQuaHead> {

}
