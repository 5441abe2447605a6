package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsOrderItemInfo;

/**
 * @Description: 快手订单商品信息
 */
public interface KsOrderItemInfoMapper extends ElsBaseMapper<KsOrderItemInfo> {
}
