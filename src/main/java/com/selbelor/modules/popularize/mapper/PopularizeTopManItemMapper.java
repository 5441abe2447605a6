package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;

/**
 * @Description: PopularizeTopmanItem
 */
public interface PopularizeTopManItemMapper extends ElsBaseMapper<PopularizeTopmanItem> {

}
