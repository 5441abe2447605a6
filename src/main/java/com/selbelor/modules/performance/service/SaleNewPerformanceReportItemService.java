/*
 * Declares access to new sale performance report items. These items are read and deleted as a
 * group by their parent head id.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;

import java.util.List;

/**
 * @Description: 销售绩效-绩效项
 */
public interface SaleNewPerformanceReportItemService extends IService<SaleNewPerformanceReportItem> {

	public List<SaleNewPerformanceReportItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
