/*
 * Service contract for sale-side negotiation rounds, read by one main id or by a list of main ids
 * in a single call.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;

import java.util.List;

public interface SaleBusinessNegotiationRoundsService extends IService<SaleBusinessNegotiationRounds> {

    List<SaleBusinessNegotiationRounds> selectByMainId(String mainId);

    List<SaleBusinessNegotiationRounds> selectByMainIdList(List<String> mainIdList);
}
