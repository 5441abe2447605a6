/*
 * Declares access to the graded results of new purchase performance report items. On top of the
 * generic MyBatis-Plus operations, these results are read and deleted as a group by their parent
 * id.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItemGrad;

import java.util.List;

/**
 * @Description: 采购绩效考核-分级结果
 */
public interface PurchaseNewPerformanceReportItemGradService extends IService<PurchaseNewPerformanceReportItemGrad> {

	public List<PurchaseNewPerformanceReportItemGrad> selectByMainId(String mainId);

    void deleteByMainId(String itemId);
}
