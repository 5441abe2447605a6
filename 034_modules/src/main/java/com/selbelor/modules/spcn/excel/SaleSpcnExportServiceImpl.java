/*
 * Supplies SPCN rows to the generic export machinery in two ways: as a full list and count for a
 * query condition, and as one page of rows serialized to JSON for a paged batch loader. Both paths
 * read through SaleSpcnService.
 */
package com.selbelor.modules.spcn.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.service.SaleSpcnService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleSpcnExportServiceImpl")
public class SaleSpcnExportServiceImpl extends BaseExportService<SaleSpcn, SaleSpcn, SaleSpcn>
		implements ExportDataLoaderService {
	@Autowired
	private SaleSpcnService saleSpcnService;

	@Override
	public List<SaleSpcn> queryExportData(QueryWrapper<SaleSpcn> queryWrapper,
										  SaleSpcn param, Map<String, String[]> paramMap) {
		// Loads every row matching the condition in one call; param and paramMap are not used
		// here.
		List<SaleSpcn> list = saleSpcnService.list(queryWrapper);
		return list;
	}

	@Override
	public long queryExportDataCount(QueryWrapper<SaleSpcn> queryWrapper,
									 SaleSpcn map, Map<String, String[]> paramMap) {
		return saleSpcnService.count(queryWrapper);
	}

	/**
	 * Fixed key naming this export's business type.
	 */
	public String getBusinessType() {
		return "SaleSPCNList";
	}

    /**
     * Fixed bean name returned to callers of the loader interface.
     */
    public String getBeanName() {
        return "saleSpcnExportExcelDataBatchQueryLoader";
    }

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String,String[]> requestParamMap) {
		//配置重载分页当前页和页面大小
		Page<SaleSpcn> page = new Page<SaleSpcn>(pageNumber, pageSize);

		// builderWrapper comes from the base export service and turns the entity map and request
		// parameters into conditions.
		QueryWrapper<SaleSpcn> queryWrapper=builderWrapper(entityMap,requestParamMap);
		// The cast holds because page returns the Page it was given, now filled with that page's
		// records.
		Page<SaleSpcn> pageList = (Page<SaleSpcn>) saleSpcnService.page(page, queryWrapper);
		List<SaleSpcn> records = pageList.getRecords();
		// An empty page gives the literal "[]", for example pageNumber 5 with pageSize 100 when
		// only 300 rows match.
		if (CollUtil.isEmpty(records)) {
			return "[]";
		}
		return JSON.toJSONString(records);
	}

}
