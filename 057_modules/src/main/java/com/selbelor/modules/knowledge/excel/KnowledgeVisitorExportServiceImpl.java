/*
 * Exports visitor records of knowledge base entries through the purchase-side visitor queries of
 * KnowledgeBaseService. Filters arrive as a QueryWrapper on KnowledgeBase while rows come back as
 * KnowledgeVisitor, which is why the base class takes those type arguments. queryExportData and
 * queryExportDataCount use the wrapper they are given as is, while loadData builds its own from
 * the entity map and request parameters and returns one page as a JSON string.
 */
package com.selbelor.modules.knowledge.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("knowledgeVisitorExportServiceImpl")
public class KnowledgeVisitorExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeVisitor, KnowledgeBase>
		implements ExportDataLoaderService {

	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	@Override
	public List<KnowledgeVisitor> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		return knowledgeBaseService.listPurchaseBaseVisitor(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		return knowledgeBaseService.countPurchaseBaseVisitor(queryWrapper);
	}

	/**
	 * Fixed key for this export; each export service in this package returns a different string
	 * here.
	 */
	public String getBusinessType() {
		return "KnowledgeVisitor";
	}

	public String getBeanName() {
		return "knowledgeVisitorExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNumber, Integer pageSize,
						   Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// MyBatis-Plus pages are 1-based, so pageNumber 1 with pageSize 500 asks for rows 1 to
		// 500; a null Integer fails when unboxed into the Page constructor.
		Page<KnowledgeVisitor> page = new Page<KnowledgeVisitor>(pageNumber, pageSize);
		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);
		// Only getRecords is serialized, so the total count of the page does not reach the caller.
		return JSON.toJSONString(knowledgeBaseService.pagePurchaseBaseVisitor(page, queryWrapper).getRecords());
	}

}
