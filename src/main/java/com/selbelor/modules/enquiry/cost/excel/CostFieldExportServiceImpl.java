/*
 * Supplies cost field rows for spreadsheet export through the shared base export service and the
 * export data loader interface. queryExportData and loadData both add the current tenant's account
 * from TenantContext to the query before reading through CostFieldService. loadData builds its
 * wrapper from the field and mapping maps with builderWrapper and returns one page of records as a
 * JSON string.
 */
package com.selbelor.modules.enquiry.cost.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("costFieldExportServiceImpl")
public class CostFieldExportServiceImpl extends BaseExportService<CostField, CostField, CostField> implements ExportDataLoaderService {

	@Autowired
	private CostFieldService costFieldService;

	@Override
	public List<CostField> queryExportData(QueryWrapper<CostField> queryWrapper, CostField param, Map<String, String[]> paramMap) {
		// The tenant condition is added to the caller's wrapper in place, so the wrapper passed in
		// is changed.
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		return costFieldService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<CostField> queryWrapper, CostField param, Map<String, String[]> paramMap) {
		return costFieldService.count(queryWrapper);
	}

	@Override
	public String getBusinessType() {
		return "PurchaseDeliveryNoticeByOrder";
	}

	@Override
	public String getBeanName() {
		return "purchaseDeliveryNoticeByOrderExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNo, Integer batchSize, Map<String, Object> fieldMap, Map<String, String[]> mapping) {
		// pageNo and batchSize go straight into the MyBatis-Plus page; only the records are
		// serialized, so the total count is not part of the returned text.
		Page<CostField> pageList = new Page<>(pageNo, batchSize);
		QueryWrapper<CostField> queryWrapper = this.builderWrapper(fieldMap, mapping);
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		return JSON.toJSONString(costFieldService.page(pageList, queryWrapper).getRecords());
	}
}
