/*
 * Serves customer master data export pages by handing every loadData call unchanged to the bean
 * named customerMasterDataExportServiceImpl and returning its string result.
 */
package com.selbelor.modules.customers.global.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/***
 * 客数据导出数据查询
 */
@Service("customerMasterExportExcelDataBatchQueryLoader")
public class CustomerMasterExportExcelDataBatchQueryLoader implements ExportDataLoaderService {


	@Resource(name = "customerMasterDataExportServiceImpl")
	private ExportDataLoaderService exportDataLoaderService;

	/**
	 * 批量获取导出集合
	 * @param pageNumber 页码
	 * @param pageSize 每页行数
	 * @param entityMap 查询条件
	 * @param requestParamMap 查询参数
	 * @return 导出数据
	 */
	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {

		// Page number, page size and both condition maps pass through exactly as given, with no
		// checks or paging math done here.
		return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
	}

}
