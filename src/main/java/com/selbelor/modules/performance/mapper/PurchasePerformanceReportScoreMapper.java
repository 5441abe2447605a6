/*
 * MyBatis mapper for report score rows, adding lookups by head id or item id and a delete by head
 * id to the base mapper.
 */
package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportScore;

import java.util.List;

public interface PurchasePerformanceReportScoreMapper extends ElsBaseMapper<PurchasePerformanceReportScore> {
    /**
     * The result is a boolean, not a row count.
     */
    boolean deleteByMainId(String headId);
    List<PurchasePerformanceReportScore> selectByHeadId(String headId);
    List<PurchasePerformanceReportScore> selectPerformanceReportScoreByItemId(String itemId);
}
