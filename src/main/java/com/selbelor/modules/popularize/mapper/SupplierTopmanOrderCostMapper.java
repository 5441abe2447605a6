package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;

/**
 * @Description: SupplierTopmanOrderCost
 */
public interface SupplierTopmanOrderCostMapper extends ElsBaseMapper<SupplierTopmanOrderCost> {

}
