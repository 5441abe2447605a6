/*
 * Exports purchase material code records in two ways. queryExportData and queryExportDataCount run
 * the same caller-built wrapper against PurchaseMaterialCodeService to get a full list and its
 * count. loadData fetches one page at a time and returns it as a JSON array string. Only the
 * full-list path passes its rows through handleCateName; paged rows are serialized exactly as the
 * service returns them.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外围码--导出服务实现类
 */
@Service("purchaseMaterialCodeExportServiceImpl")
public class PurchaseMaterialCodeExportServiceImpl extends BaseExportService<PurchaseMaterialCode, PurchaseMaterialCode, PurchaseMaterialCode> implements ExportDataLoaderService {

    @Autowired
    private PurchaseMaterialCodeService PurchaseMaterialCodeService;


	@Override
	public List<PurchaseMaterialCode> queryExportData(QueryWrapper<PurchaseMaterialCode> queryWrapper, PurchaseMaterialCode param, Map<String, String[]> paramMap) {
		List<PurchaseMaterialCode> list = PurchaseMaterialCodeService.list(queryWrapper);
		// handleCateName works on the list after the query, so exported rows carry whatever it
		// sets before they are returned.
		PurchaseMaterialCodeService.handleCateName(list);
		return list;
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseMaterialCode> queryWrapper, PurchaseMaterialCode map, Map<String, String[]> paramMap) {
		// Uses the same wrapper as queryExportData, so the count describes the rows that call
		// would fetch.
		return PurchaseMaterialCodeService.count(queryWrapper);
	}

	@Override
	public String getBusinessType() {
		return "PurchaseMaterialCode";
	}

	@Override
	public String getBeanName() {
		return "PurchaseMaterialCodeExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// 分页信息
		Page<PurchaseMaterialCode> page = new Page<>(pageNumber, pageSize);
		// builderWrapper is inherited from BaseExportService and turns the entity map and request
		// parameters into this page's filter.
		QueryWrapper<PurchaseMaterialCode> queryWrapper = builderWrapper(entityMap, requestParamMap);
		Page<PurchaseMaterialCode> pageList = PurchaseMaterialCodeService.page(page, queryWrapper);
		List<PurchaseMaterialCode> records = pageList.getRecords();
		// A null or empty page yields the literal "[]", the same shape as a non-empty result.
		if (CollUtil.isEmpty(records)) {
			return "[]";
		}
    	return JSON.toJSONString(records);
	}
}
