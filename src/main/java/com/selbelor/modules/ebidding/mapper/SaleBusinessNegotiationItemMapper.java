/*
 * Data access for sale-side negotiation line items, read or deleted as a group by the main id that
 * owns them.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;

import java.util.List;

public interface SaleBusinessNegotiationItemMapper extends ElsBaseMapper<SaleBusinessNegotiationItem> {

    boolean deleteByMainId(String mainId);

    List<SaleBusinessNegotiationItem> selectByMainId(String mainId);
}
