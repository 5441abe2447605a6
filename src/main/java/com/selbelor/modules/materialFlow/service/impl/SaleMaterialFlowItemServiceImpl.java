/*
 * Item service for material-flow lines that adds, beyond the base service, two operations keyed by
 * the head id, both passed straight to SaleMaterialFlowItemMapper.
 */
package com.selbelor.modules.materialFlow.service.impl;

import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowItem;
import com.selbelor.modules.materialFlow.mapper.SaleMaterialFlowItemMapper;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleMaterialFlowItemServiceImpl extends BaseOpenServiceImpl<SaleMaterialFlowItemMapper, SaleMaterialFlowItem, SaleMaterialFlowItem> implements SaleMaterialFlowItemService {

    @Autowired
    private SaleMaterialFlowItemMapper saleMaterialFlowItemMapper;

    /**
     * Returns the mapper's item list for the given head id unchanged.
     */
    @Override
    public List<SaleMaterialFlowItem> selectByMainId(String headId) {
        return saleMaterialFlowItemMapper.selectByMainId(headId);
    }

    /**
     * Passes mainId to the mapper's deletebyMainId and returns its int result.
     */
    @Override
    public int deleteByMainId(String mainId) {
        return saleMaterialFlowItemMapper.deletebyMainId(mainId);
    }
}
