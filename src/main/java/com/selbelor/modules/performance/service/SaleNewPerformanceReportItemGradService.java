/*
 * Declares access to the graded rows of new sale performance report items. These rows are read and
 * deleted together by their parent id.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;

import java.util.List;

/**
 * @Description: 销售绩效 - 绩效项分级
 */
public interface SaleNewPerformanceReportItemGradService extends IService<SaleNewPerformanceReportItemGrad> {

	public List<SaleNewPerformanceReportItemGrad> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
