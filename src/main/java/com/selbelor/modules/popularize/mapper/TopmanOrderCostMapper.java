package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderCost;

/**
 * @Description: TopmanOrderCost
 */
public interface TopmanOrderCostMapper extends ElsBaseMapper<TopmanOrderCost> {

}
