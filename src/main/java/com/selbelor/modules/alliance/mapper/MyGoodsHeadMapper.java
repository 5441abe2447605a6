package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsHead;

/**
 * @Description: MyGoodsHead
 */
public interface MyGoodsHeadMapper extends ElsBaseMapper<MyGoodsHead> {

}
