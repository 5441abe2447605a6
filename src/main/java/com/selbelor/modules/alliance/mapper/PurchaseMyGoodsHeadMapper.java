package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsHead;

/**
 * @Description: 采购方产品管理
 */
public interface PurchaseMyGoodsHeadMapper extends ElsBaseMapper<PurchaseMyGoodsHead> {

}
