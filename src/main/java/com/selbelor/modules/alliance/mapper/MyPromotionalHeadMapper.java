package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;

/**
 * @Description: MyPromotionalHead
 */
public interface MyPromotionalHeadMapper extends ElsBaseMapper<MyPromotionalHead> {

}
