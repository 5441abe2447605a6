package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;

/**
 * @Description: MyPromotionalTopmanItem
 */
public interface MyPromotionalTopmanItemMapper extends ElsBaseMapper<MyPromotionalTopmanItem> {

}
