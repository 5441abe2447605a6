package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsLabelGroup;

/**
 * @Description: GoodsLabelGroup
 */
public interface GoodsLabelGroupMapper extends ElsBaseMapper<GoodsLabelGroup> {
}
