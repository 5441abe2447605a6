package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsTopmanItem;

/**
 * @Description: 采购方置顶明细产品
 */
public interface PurchaseMyGoodsTopmanItemMapper extends ElsBaseMapper<PurchaseMyGoodsTopmanItem> {

}
