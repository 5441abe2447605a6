package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleVisitHead;

/**
 * @Description: 销售来访登记
 */
public interface SaleVisitHeadMapper extends ElsBaseMapper<SaleVisitHead> {

}
