/*
 * Supplies rows and counts for the Excel export of SaleMaterialPool, always limited to the current
 * tenant's account taken from TenantContext. The list and count methods add that tenant condition
 * to the wrapper they receive before querying. loadData hands paging to the inherited
 * builderWrapper together with the pool service, and the business type and bean name strings
 * identify this loader to the export code.
 */
package com.selbelor.modules.materialPool.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;
import com.selbelor.modules.materialPool.service.SaleMaterialPoolService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleMaterialPoolExportServiceImpl")
public class SaleMaterialPoolExportServiceImpl extends BaseExportService<SaleMaterialPool, SaleMaterialPool, SaleMaterialPool> implements ExportDataLoaderService {

	@Autowired
	private SaleMaterialPoolService saleMaterialPoolService;

	@Override
	public List<SaleMaterialPool> queryExportData(QueryWrapper<SaleMaterialPool> queryWrapper, SaleMaterialPool saleMaterialPool, Map<String, String[]> parameterMap) {
		// The tenant condition is added to the caller's wrapper in place, so rows of other
		// accounts are excluded from both the exported list and the count.
		queryWrapper.lambda().eq(SaleMaterialPool::getElsAccount, TenantContext.getTenant());
		List<SaleMaterialPool> list = saleMaterialPoolService.list(queryWrapper);
		// Convert.toList returns the fetched rows as a List of SaleMaterialPool.
		return Convert.toList(SaleMaterialPool.class, list);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<SaleMaterialPool> queryWrapper, SaleMaterialPool saleMaterialPool, Map<String, String[]> parameterMap) {
		queryWrapper.lambda().eq(SaleMaterialPool::getElsAccount, TenantContext.getTenant());
		long count = saleMaterialPoolService.count(queryWrapper);
		return count;
	}

	public String getBusinessType() {
		return "commodityPools";
	}

	public String getBeanName() {
		return "saleMaterialPoolExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> paramsObj, Map<String, String[]> paramMap) {
		// Wrapper building and paging come from the inherited builderWrapper; pageNumber and
		// pageSize are passed through unchanged.
		return builderWrapper(paramsObj, paramMap, pageNumber, pageSize, saleMaterialPoolService);
	}
}
