package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyShopProduct;

/**
 * @Description: 抖店商品
 */
public interface DyShopProductMapper extends ElsBaseMapper<DyShopProduct> {
}
