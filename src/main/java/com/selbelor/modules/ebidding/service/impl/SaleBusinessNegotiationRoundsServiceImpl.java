/*
 * Sale-side negotiation round service that delegates parent-id lookups to its mapper; the head
 * service calls selectByMainId with a head id to list a negotiation's rounds, and getById to
 * reload the latest round before quoting.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.mapper.SaleBusinessNegotiationRoundsMapper;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationRoundsService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleBusinessNegotiationRoundsServiceImpl extends BaseServiceImpl<SaleBusinessNegotiationRoundsMapper, SaleBusinessNegotiationRounds> implements SaleBusinessNegotiationRoundsService {

    @Override
    public List<SaleBusinessNegotiationRounds> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Batch form of selectByMainId that fetches rounds for several parent ids in one mapper call,
     * with the filtering left to the mapper query.
     */
    @Override
    public List<SaleBusinessNegotiationRounds> selectByMainIdList(List<String> mainIdList) {
        return baseMapper.selectByMainIdList(mainIdList);
    }
}
