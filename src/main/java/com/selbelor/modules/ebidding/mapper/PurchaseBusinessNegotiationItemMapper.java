/*
 * Data access for purchase-side negotiation line items, found through the id of their owning
 * header (the main id), either for one header or for several at once.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;

import io.lettuce.core.dynamic.annotation.Param;

import java.util.List;

public interface PurchaseBusinessNegotiationItemMapper extends ElsBaseMapper<PurchaseBusinessNegotiationItem> {

    /**
     * The boolean result is discarded by the service layer.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseBusinessNegotiationItem> selectByMainId(String mainId);

    List<PurchaseBusinessNegotiationItem> selectByMainIdList(@Param("mainIdList") List<String> mainIdList);
}
