package com.selbelor.modules.goods.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsCollect;

/**
 * The goods a sub-account follows (mcn_goods_collect).
 */
public interface GoodsCollectMapper extends ElsBaseMapper<GoodsCollect> {
}
