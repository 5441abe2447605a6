/*
 * Serves annual review item rows by their head id, passing each lookup or delete straight to the
 * item mapper that the base service holds.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;
import com.selbelor.modules.performance.mapper.PurchasePerformanceAnnualItemMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceAnnualItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 年度评审子表
 */
@Service
public class PurchasePerformanceAnnualItemServiceImpl extends BaseServiceImpl<PurchasePerformanceAnnualItemMapper, PurchasePerformanceAnnualItem> implements PurchasePerformanceAnnualItemService {

    @Override
    public List<PurchasePerformanceAnnualItem> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // The mapper's boolean result is not passed on, so callers cannot tell whether any row was
        // removed.
        this.baseMapper.deleteByMainId(mainId);
    }
}
