package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsOrderRefund;

/**
 * @Description: 快手订单退款
 */
public interface KsOrderRefundMapper extends ElsBaseMapper<KsOrderRefund> {
}
