/*
 * Service contract for report score rows: query them by head id or item id, or delete every row of
 * one head.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportScore;

import java.util.List;

public interface PurchasePerformanceReportScoreService extends IService<PurchasePerformanceReportScore> {
    List<PurchasePerformanceReportScore> selectByHeadId(String headId);
    List<PurchasePerformanceReportScore> selectByItemId(String itemId);
    boolean deleteByHeadId(String headId);
}
