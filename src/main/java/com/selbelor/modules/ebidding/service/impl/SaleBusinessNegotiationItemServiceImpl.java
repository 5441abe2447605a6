/*
 * Sale-side negotiation item service that passes lookups and deletions keyed by a parent id
 * straight to its mapper; the head service calls selectByMainId with a head id to load a
 * negotiation's items across all rounds before grouping them by round.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;
import com.selbelor.modules.ebidding.mapper.SaleBusinessNegotiationItemMapper;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleBusinessNegotiationItemServiceImpl extends BaseServiceImpl<SaleBusinessNegotiationItemMapper, SaleBusinessNegotiationItem> implements SaleBusinessNegotiationItemService {

    @Override
    public List<SaleBusinessNegotiationItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes every item row under the given parent id with a single mapper call.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
