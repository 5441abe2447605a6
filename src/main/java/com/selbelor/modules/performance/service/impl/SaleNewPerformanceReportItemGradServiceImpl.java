/*
 * Looks up and deletes item grad rows of the new sales performance report by the id of their head,
 * passing that id straight to the mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.mapper.SaleNewPerformanceReportItemGradMapper;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemGradService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleNewPerformanceReportItemGradServiceImpl extends BaseServiceImpl<SaleNewPerformanceReportItemGradMapper, SaleNewPerformanceReportItemGrad> implements SaleNewPerformanceReportItemGradService {

    @Override
    public List<SaleNewPerformanceReportItemGrad> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * The head service calls this on update, before it reinserts the grads, and on delete, before
     * the head row is removed.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
