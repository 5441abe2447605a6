/*
 * Feeds organisation rows to the Excel export under business type purchaseOrganizationInfoList,
 * registered as an RPC bean whose name getBeanName repeats. queryExportData narrows the caller's
 * wrapper to the current tenant before listing, and queryExportDataCount reports a total from a
 * paged query. loadData hands paging to the inherited builderWrapper.
 */
package com.selbelor.modules.org.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseOrganizationInfoExportExcelDataBatchQueryLoader")
public class PurchaseOrganizationInfoExportServiceImpl extends BaseExportService<PurchaseOrganizationInfo, PurchaseOrganizationInfo, PurchaseOrganizationInfo> implements ExportDataLoaderService {

	@Autowired
	private PurchaseOrganizationInfoService purchaseOrganizationInfoService;


	@Override
	public List<PurchaseOrganizationInfo> queryExportData(QueryWrapper<PurchaseOrganizationInfo> queryWrapper, PurchaseOrganizationInfo param,
			Map<String, String[]> paramMap) {
		// lambda() shares its conditions with queryWrapper, so the list call below applies this
		// tenant filter, and the filter stays on the caller's wrapper.
		queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant());
		return purchaseOrganizationInfoService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseOrganizationInfo> queryWrapper, PurchaseOrganizationInfo map,
			Map<String, String[]> paramMap) {
		// Page 1 with size 0: only getTotal is read back, and the row list is ignored.
		Page<PurchaseOrganizationInfo> page = new Page<PurchaseOrganizationInfo>(1, 0);
		page = purchaseOrganizationInfoService.page(page, queryWrapper);
		return page.getTotal();
	}

	@Override
	public String getBusinessType() {
		return "purchaseOrganizationInfoList";
	}

	@Override
	public String getBeanName() {
		return "purchaseOrganizationInfoExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// builderWrapper takes the two maps first and the page numbers after them, the reverse of
		// loadData's own parameter order.
		return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,purchaseOrganizationInfoService);
	}
}
