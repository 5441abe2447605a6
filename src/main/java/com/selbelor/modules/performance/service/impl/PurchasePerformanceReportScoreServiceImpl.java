/*
 * Implements the score service by forwarding each custom call to the matching mapper method.
 * Standard CRUD comes from the MyBatis-Plus ServiceImpl base.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportScore;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportScoreMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportScoreService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportScoreServiceImpl extends ServiceImpl<PurchasePerformanceReportScoreMapper, PurchasePerformanceReportScore> implements PurchasePerformanceReportScoreService {

    /**
     * The mapper is injected here as its own field, apart from the one ServiceImpl holds. Each
     * custom method below uses this field.
     */
    @Resource
    private PurchasePerformanceReportScoreMapper purchasePerformanceReportScoreMapper;
    @Override
    public List<PurchasePerformanceReportScore> selectByHeadId(String headId) {
        return purchasePerformanceReportScoreMapper.selectByHeadId(headId);
    }

    @Override
    public List<PurchasePerformanceReportScore> selectByItemId(String itemId) {
        // The service name selectByItemId maps to the mapper's
        // selectPerformanceReportScoreByItemId.
        return purchasePerformanceReportScoreMapper.selectPerformanceReportScoreByItemId(itemId);
    }

    @Override
    public boolean deleteByHeadId(String mainId) {
        // The headId in the interface is passed as mainId to deleteByMainId, and the mapper's
        // boolean is returned as is.
        return purchasePerformanceReportScoreMapper.deleteByMainId(mainId);
    }
}
