package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsTop;

/**
 * @Description: MyGoodsTop
 */
public interface MyGoodsTopMapper extends ElsBaseMapper<MyGoodsTop> {

}
