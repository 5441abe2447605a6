package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsOrderBill;

/**
 * @Description: 快手订单账单
 */
public interface KsOrderBillMapper extends ElsBaseMapper<KsOrderBill> {
}
