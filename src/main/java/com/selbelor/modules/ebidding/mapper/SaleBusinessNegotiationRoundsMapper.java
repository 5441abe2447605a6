/*
 * Data access for sale-side negotiation rounds, fetched by one main id or by a list of main ids in
 * a single call.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;

import io.lettuce.core.dynamic.annotation.Param;

import java.util.List;

public interface SaleBusinessNegotiationRoundsMapper extends ElsBaseMapper<SaleBusinessNegotiationRounds> {

    List<SaleBusinessNegotiationRounds> selectByMainId(String mainId);

    List<SaleBusinessNegotiationRounds> selectByMainIdList(@Param("mainIdList") List<String> mainIdList);

}
