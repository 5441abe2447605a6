package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;

import java.util.List;

/**
 * @Description: 绩效考评报告-销售
 */
public interface SalePerformanceReportHeadService extends IService<SalePerformanceReportHead> {

	/**
	 * 添加一对多
	 * @param salePerformanceReportHead
	 * @param salePerformanceReportItemList
	 */
	public void saveMain(SalePerformanceReportHead salePerformanceReportHead,List<SalePerformanceReportItem> salePerformanceReportItemList) ;
	/**
	 * 添加一对多-销售绩效
	 * @param salePerformanceReportHead
	 * @param salePerformanceReportItemList
	 */
	public void saveMainNew(SalePerformanceReportHead salePerformanceReportHead,
							List<SalePerformanceReportItem> salePerformanceReportItemList,
							List<SalePerformanceReportNormWeight> normWeightList) ;
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain (List<String> idList);
	
}
