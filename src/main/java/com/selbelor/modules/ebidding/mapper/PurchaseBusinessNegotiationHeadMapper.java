/*
 * Data access for purchase-side negotiation headers, offering only the operations inherited from
 * ElsBaseMapper.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationHead;

public interface PurchaseBusinessNegotiationHeadMapper extends ElsBaseMapper<PurchaseBusinessNegotiationHead> {
}
