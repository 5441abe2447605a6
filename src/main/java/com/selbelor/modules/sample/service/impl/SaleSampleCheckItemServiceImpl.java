/*
 * Item-level service for sale sample checks that adds lookup and bulk delete by parent id on top
 * of the inherited CRUD. The header service calls deleteByMainId before replacing or removing
 * items.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.mapper.SaleSampleCheckItemMapper;
import com.selbelor.modules.sample.service.SaleSampleCheckItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleSampleCheckItemServiceImpl extends BaseServiceImpl<SaleSampleCheckItemMapper, SaleSampleCheckItem> implements SaleSampleCheckItemService {

    @Override
    public List<SaleSampleCheckItem> selectByMainId(String mainId) {
        // Uses the inherited baseMapper rather than a separately injected mapper.
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every item under the given parent id in a single mapper call.
        this.baseMapper.deleteByMainId(mainId);
    }

}
