package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;

import java.util.List;

/**
 * @Description: 绩效考评报告-销售
 */
public interface SaleNewPerformanceReportHeadService extends IService<SaleNewPerformanceReportHead> {

	/**
	 * 添加一对多
	 * @param saleNewPerformanceReportHead
	 * @param saleNewPerformanceReportItemList
	 * @param saleNewPerformanceReportItemGradList
	 */
	public void saveMain(SaleNewPerformanceReportHead saleNewPerformanceReportHead,List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList,List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) ;
	
	/**
	 * 修改一对多
	 * @param saleNewPerformanceReportHead
   	 * @param saleNewPerformanceReportItemList
	 * @param saleNewPerformanceReportItemGradList
	 */
	public void updateMain(SaleNewPerformanceReportHead saleNewPerformanceReportHead,List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList,List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void deleteMain (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void deleteBatchMain (List<String> idList);
	
}
