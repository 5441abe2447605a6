/*
 * Feeds dictionary rows to the Excel export framework straight from DictMapper, with no conversion
 * because the entity and VO types are both Dict. queryExportData and queryExportDataCount each add
 * a current-tenant condition to the wrapper they receive, which mutates that wrapper. loadData
 * leaves paging and query building to the inherited builderWrapper overload.
 */
package com.selbelor.modules.system.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.mapper.DictMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "dictExcelDataBatchQueryLoader")
public class DictExportServiceImpl extends BaseExportService<Dict, Dict,Dict> implements ExportDataLoaderService {

	@Autowired
	private DictMapper dictMapper;

	@Override
	public List<Dict> queryExportData(QueryWrapper<Dict> queryWrapper, Dict param, Map<String, String[]> paramMap) {
		queryWrapper.lambda().eq(Dict::getElsAccount, TenantContext.getTenant());
		return dictMapper.selectList(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<Dict> queryWrapper, Dict param, Map<String, String[]> paramMap) {
		queryWrapper.lambda().eq(Dict::getElsAccount, TenantContext.getTenant());
		// Only the total of the returned page is used, counted under the tenant condition.
		return dictMapper.selectPage(new Page<>(1, 0), queryWrapper).getTotal();
	}

	@Override
	public String getBusinessType() {
		return "dict";
	}

	@Override
	public String getBeanName() {
		return "dictExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// Returns whatever string builderWrapper produces for this page through dictMapper, and no
		// tenant condition is added in this method.
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, dictMapper);
	}
}
