package com.selbelor.modules.qip.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qip.entity.QipOrderHead;

/**
 * QIP订单头（qip_order_head）
 */
public interface QipOrderHeadMapper extends ElsBaseMapper<QipOrderHead> {
}
