/*
 * Data access for sale-side negotiation headers, adding a lookup of every header tied to one main
 * id to the inherited base operations.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationHead;

import java.util.List;

public interface SaleBusinessNegotiationHeadMapper extends ElsBaseMapper<SaleBusinessNegotiationHead> {

    List<SaleBusinessNegotiationHead> selectByMainId(String mainId);
}
