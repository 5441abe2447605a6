package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.PopularizeProjectHead;

/**
 * @Description: PopularizeProjectHead
 */
public interface PopularizeProjectHeadMapper extends ElsBaseMapper<PopularizeProjectHead> {

}
