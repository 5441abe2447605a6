/*
 * Supplies knowledge visitor records to an Excel export. It is registered as an RPC service under
 * the same name that getBeanName returns. queryExportData and queryExportDataCount pass the
 * caller's query wrapper straight to the knowledge base service, to get the full list and its
 * count. loadData builds its own wrapper from the entity and request maps and fetches a single
 * page. That page goes back as a JSON array string of records, not as objects.
 */
package com.selbelor.modules.knowledge.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 采购知识访客导出
 * 
 */
@RpcService("knowledgeVisitorExportExcelDataBatchQueryLoader")
public class KnowledgeVisitorExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeVisitor, KnowledgeBase> implements ExportDataLoaderService {

	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	@Override
	public List<KnowledgeVisitor> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		return knowledgeBaseService.listPurchaseBaseVisitor(queryWrapper);
	}
	
	/**
	 * excel导出时通过此接口查询数据总条数
	 * 
	 * @param queryWrapper 封装的查询条件
	 */
	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		return knowledgeBaseService.countPurchaseBaseVisitor(queryWrapper);
		
	}

	public String getBusinessType() {
		return "KnowledgeVisitor";
	}

	public String getBeanName() {
		return "knowledgeVisitorExportExcelDataBatchQueryLoader";
	}
	
	/**
	 * pageNumber and pageSize go straight into the Page. The filter comes from the inherited
	 * builderWrapper applied to the two maps, so it reflects only what those maps carry.
	 */
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
			Map<String, String[]> requestParamMap) {
		Page<KnowledgeVisitor> page = new Page<KnowledgeVisitor>(pageNumber, pageSize);
		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);
		return JSON.toJSONString(knowledgeBaseService.pagePurchaseBaseVisitor(page, queryWrapper).getRecords());
	}

}
