/*
 * Declares access to new purchase performance report items. On top of the generic MyBatis-Plus
 * operations, these items are read and deleted as a group by their parent head id.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;

import java.util.List;

/**
 * @Description: 采购绩效考核-绩效考核项
 */
public interface PurchaseNewPerformanceReportItemService extends IService<PurchaseNewPerformanceReportItem> {

	public List<PurchaseNewPerformanceReportItem> selectByMainId(String mainId);

    void deleteByMainId(String head);
}
