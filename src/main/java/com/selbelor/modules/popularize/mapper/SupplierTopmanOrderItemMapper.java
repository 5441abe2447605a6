package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;

/**
 * @Description: SupplierTopmanOrderItem
 */
public interface SupplierTopmanOrderItemMapper extends ElsBaseMapper<SupplierTopmanOrderItem> {

}
