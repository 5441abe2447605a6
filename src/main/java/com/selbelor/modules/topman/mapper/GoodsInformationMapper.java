package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsInformation;

/**
 * @Description: 商品资料
 */
public interface GoodsInformationMapper extends ElsBaseMapper<GoodsInformation> {
}
