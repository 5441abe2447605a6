package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsOrderRefund;

/**
 * @Description: KsOrderRefund
 */
public interface KsOrderRefundMapper extends ElsBaseMapper<KsOrderRefund> {

}
