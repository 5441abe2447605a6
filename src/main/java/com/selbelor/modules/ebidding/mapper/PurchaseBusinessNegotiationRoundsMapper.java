/*
 * Data access for purchase-side negotiation rounds, fetched for one owning header or for several
 * headers at once.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationRounds;

import java.util.List;

public interface PurchaseBusinessNegotiationRoundsMapper extends ElsBaseMapper<PurchaseBusinessNegotiationRounds> {

    List<PurchaseBusinessNegotiationRounds> selectByMainId(String mainId);

    /**
     * Takes a whole list of header ids so the rounds of many headers load in one call.
     */
    List<PurchaseBusinessNegotiationRounds> selectByMainIdList(List<String> mainIdList);

}
