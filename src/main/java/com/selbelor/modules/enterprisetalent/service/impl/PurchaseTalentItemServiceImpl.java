package com.selbelor.modules.enterprisetalent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentItemMapper;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentItemService;

import org.springframework.stereotype.Service;

/**
 * The cooperation records (lines) of an enterprise talent head.
 */
@Service
public class PurchaseTalentItemServiceImpl extends BaseServiceImpl<PurchaseTalentItemMapper, PurchaseTalentItem> implements PurchaseTalentItemService {

    @Override
    public int removeByHeadId(String headId) {
        return baseMapper.delete(new QueryWrapper<PurchaseTalentItem>().eq("head_id", headId));
    }

    @Override
    public PurchaseTalentItem getTalentStatus(String headId) {
        return baseMapper.getTalentStatus(headId);
    }
}
