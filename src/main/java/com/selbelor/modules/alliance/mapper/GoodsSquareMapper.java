package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsSquare;

/**
 * @Description: GoodsSquare
 */
public interface GoodsSquareMapper extends ElsBaseMapper<GoodsSquare> {

}
