package com.selbelor.modules.performance.service;

import com.selbelor.modules.performance.vo.ReportComputeScoreVO;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 采购绩效通用计算接口
 */
public interface PurchasePerformanceComputeService {

    /**
     * 通用计算分数
     *
     * @param scoreVO
     * @return
     */
    Map<String, BigDecimal> commonComputeScore(ReportComputeScoreVO scoreVO);
}
