package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;

/**
 * @Description: TopmanOrderItem
 */
public interface TopmanOrderItemMapper extends ElsBaseMapper<TopmanOrderItem> {

}
