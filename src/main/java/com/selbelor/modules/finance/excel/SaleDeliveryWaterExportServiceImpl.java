/*
 * Supplies sale delivery-flow records for Excel export and is registered through @RpcService under
 * the same name that getBeanName returns. The full matching list comes from the entity service
 * through the query wrapper, and the row total comes from a paginated call. loadData delegates
 * batch paging to the inherited builderWrapper.
 */
package com.selbelor.modules.finance.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;
import com.selbelor.modules.finance.service.SaleDeliveryWaterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 配送流水
 */
@RpcService(value = "saleDeliveryWaterExportExcelDataBatchQueryLoader")
public class SaleDeliveryWaterExportServiceImpl extends BaseExportService<SaleDeliveryWater, SaleDeliveryWater, SaleDeliveryWater> implements ExportDataLoaderService {
	@Autowired
	private SaleDeliveryWaterService saleDeliveryWaterService;

	@Override
	public List<SaleDeliveryWater> queryExportData(QueryWrapper<SaleDeliveryWater> queryWrapper, SaleDeliveryWater param, Map<String, String[]> paramMap) {
		// Loads all rows the wrapper matches at once; param and paramMap are ignored.
		return saleDeliveryWaterService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<SaleDeliveryWater> queryWrapper, SaleDeliveryWater param, Map<String, String[]> paramMap) {
		// Page 1 of size 0 is requested only so that getTotal can report the matching row count.
		Page<SaleDeliveryWater> page = new Page<>(1, 0);
		IPage<SaleDeliveryWater> pageList = saleDeliveryWaterService.page(page, queryWrapper);
		return pageList.getTotal();
	}

	public String getBusinessType() {
		return "SaleDeliveryWater";
	}

	public String getBeanName() {
		// Same string as the @RpcService value on this class.
		return "saleDeliveryWaterExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// Delegates to the inherited builderWrapper with this class's service and returns its
		// string unchanged.
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, saleDeliveryWaterService);
	}
}
