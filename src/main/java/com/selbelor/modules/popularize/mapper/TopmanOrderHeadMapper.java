package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;

/**
 * @Description: TopmanOrderHead
 */
public interface TopmanOrderHeadMapper extends ElsBaseMapper<TopmanOrderHead> {
}
