package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsTopmanItem;

/**
 * @Description: MyGoodsTopmanItem
 */
public interface MyGoodsTopmanItemMapper extends ElsBaseMapper<MyGoodsTopmanItem> {

}
