package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.PopularizePlanItem;

/**
 * @Description: PopularizePlanItem
 */
public interface PopularizeProjectItemMapper extends ElsBaseMapper<PopularizePlanItem> {

}
