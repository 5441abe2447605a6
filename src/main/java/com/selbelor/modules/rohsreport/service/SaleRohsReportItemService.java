package com.selbelor.modules.rohsreport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;

import java.util.List;

/**
 * @Description: ROHS检测报告项次
 *
 */
public interface SaleRohsReportItemService extends IService<SaleRohsReportItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleRohsReportItem>
	 */
	List<SaleRohsReportItem> selectByMainId(String mainId);

	/**
	 * 通过检测报告id查询子表数据
	 *
	 * @param headId 主表id
	 * @return List<SaleRohsReportItem>
	 */
	List<SaleRohsReportItem> selectAllConfig(String headId);
}
