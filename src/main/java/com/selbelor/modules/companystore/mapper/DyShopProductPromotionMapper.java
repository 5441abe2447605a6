package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyShopProductPromotion;

/**
 * @Description: DyShopProductPromotion
 */
public interface DyShopProductPromotionMapper extends ElsBaseMapper<DyShopProductPromotion> {

}
