/*
 * Supplies purchase delivery-flow records for Excel export. The full row list comes from the
 * entity service through the caller's query wrapper, and the row total comes from a paginated call
 * on the same wrapper. loadData hands batch paging to the inherited builderWrapper together with
 * this class's service.
 */
package com.selbelor.modules.finance.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.finance.entity.PurchaseDeliveryWater;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 配送流水
 */
@Service("PurchaseDeliveryWaterExportServiceImpl")
public class PurchaseDeliveryWaterExportServiceImpl extends BaseExportService<PurchaseDeliveryWater, PurchaseDeliveryWater, PurchaseDeliveryWater> implements ExportDataLoaderService {
	@Autowired
	private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

	/**
	 * Returns every row the wrapper matches in a single list; param and paramMap are not
	 * consulted.
	 */
	@Override
	public List<PurchaseDeliveryWater> queryExportData(QueryWrapper<PurchaseDeliveryWater> queryWrapper, PurchaseDeliveryWater param, Map<String, String[]> paramMap) {
		return purchaseDeliveryWaterService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseDeliveryWater> queryWrapper, PurchaseDeliveryWater param, Map<String, String[]> paramMap) {
		// Page 1 with size 0 is requested so the paginated query can report a total; only getTotal
		// is read and the records are ignored.
		Page<PurchaseDeliveryWater> page = new Page<PurchaseDeliveryWater>(1, 0);
		IPage<PurchaseDeliveryWater> pageList = purchaseDeliveryWaterService.page(page, queryWrapper);
		return pageList.getTotal();
	}

	public String getBusinessType() {
		return "PurchaseDeliveryWater";
	}

	public String getBeanName() {
		return "purchaseDeliveryWaterExportExcelDataBatchQueryLoader";
	}

	/**
	 * Passes the page number, page size, both maps and the delivery-flow service to the inherited
	 * builderWrapper, and returns its string unchanged.
	 */
	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseDeliveryWaterService);
	}
}
