/*
 * Purchase cost item service that forwards head-id lookups and deletions directly to the custom
 * statements in PurchaseCostItemMapper. It relies on BaseServiceImpl for everything else,
 * including the batch save that the head service uses.
 */
package com.selbelor.modules.cost.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.cost.entity.PurchaseCostItem;
import com.selbelor.modules.cost.mapper.PurchaseCostItemMapper;
import com.selbelor.modules.cost.service.PurchaseCostItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseCostItemServiceImpl extends BaseServiceImpl<PurchaseCostItemMapper, PurchaseCostItem> implements PurchaseCostItemService {

    @Override
    public List<PurchaseCostItem> selectByMainId(String id) {
        return this.baseMapper.selectByMainId(id);
    }

    @Override
    public void deleteByMainId(String id) {
        this.baseMapper.deleteByMainId(id);
    }
}
