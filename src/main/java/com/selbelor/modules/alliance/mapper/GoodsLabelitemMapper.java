package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;

/**
 * @Description: GoodsLabelitem
 */
public interface GoodsLabelitemMapper extends ElsBaseMapper<GoodsLabelitem> {

}
