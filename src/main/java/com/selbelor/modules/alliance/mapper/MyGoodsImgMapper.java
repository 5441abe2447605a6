package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsImg;

/**
 * @Description: MyGoodsImg
 */
public interface MyGoodsImgMapper extends ElsBaseMapper<MyGoodsImg> {

}
