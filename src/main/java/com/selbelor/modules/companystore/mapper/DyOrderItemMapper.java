package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyOrderItem;

/**
 * @Description: DyOrderItem
 */
public interface DyOrderItemMapper extends ElsBaseMapper<DyOrderItem> {

}
