package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyShopProductPromotion;

/**
 * @Description: 抖店商品推广
 */
public interface DyShopProductPromotionMapper extends ElsBaseMapper<DyShopProductPromotion> {
}
