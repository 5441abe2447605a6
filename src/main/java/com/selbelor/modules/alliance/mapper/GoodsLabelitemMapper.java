package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;

/**
 * @Description: 商品标签
 */
public interface GoodsLabelitemMapper extends ElsBaseMapper<GoodsLabelitem> {
}
