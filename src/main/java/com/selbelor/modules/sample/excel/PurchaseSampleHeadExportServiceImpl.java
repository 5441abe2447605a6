/*
 * Loads purchase sample head records for a generic export framework. Listing and counting run
 * through the head service using the wrapper the caller built. Paged loading is handed to the base
 * class's builder along with the same service, so all three paths read through one service.
 */
package com.selbelor.modules.sample.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购寄样-头表
 */
@Service("purchaseSampleHeadExportServiceImpl")
public class PurchaseSampleHeadExportServiceImpl extends BaseExportService<PurchaseSampleHead, PurchaseSampleHead, PurchaseSampleHead> implements ExportDataLoaderService {

	@Autowired
	private PurchaseSampleHeadService purchaseSampleHeadService;

	@Override
	public List<PurchaseSampleHead> queryExportData(QueryWrapper<PurchaseSampleHead> queryWrapper, PurchaseSampleHead obj, Map<String, String[]> paramMap) {
		return purchaseSampleHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseSampleHead> queryWrapper, PurchaseSampleHead obj, Map<String, String[]> paramMap) {
		// Counts with the same wrapper as the list query, so a count and a list built from one
		// wrapper cover the same rows.
		return purchaseSampleHeadService.count(queryWrapper);
	}

	public String getBusinessType() {
		return "purchaseSampleHeadList";
	}
	
	public String getBeanName() {
		return "purchaseSampleHeadExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer currentPage,
			Integer pageSize,
			Map<String, Object> params, Map<String, String[]> paramMap) {
		// Page number and size go to the base class unchanged, and the string it builds is
		// returned as is.
		return super.builderWrapper(params,
				paramMap,
				currentPage,
				pageSize,
				purchaseSampleHeadService);
	}
}
