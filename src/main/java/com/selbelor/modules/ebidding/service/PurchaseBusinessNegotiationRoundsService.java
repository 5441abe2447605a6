/*
 * Service contract for purchase-side negotiation rounds: lookups by header, removal of the rounds
 * still in the new state, and opening the bids of one round.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationRounds;

import java.util.List;

public interface PurchaseBusinessNegotiationRoundsService extends IService<PurchaseBusinessNegotiationRounds> {

    List<PurchaseBusinessNegotiationRounds> selectByMainId(String mainId);

    List<PurchaseBusinessNegotiationRounds> selectByMainIdList(List<String> mainIdList);

    /**
     * @Description: 根据headId删除新建的轮次信息
     */
    void delNewByHeadId(String headId);

    void openBid(String id);
}
