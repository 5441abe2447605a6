/*
 * Supplies sale-side knowledge visitor records to an Excel export, under the RPC name that
 * getBeanName returns. The full list goes through the knowledge base service with only the
 * caller's wrapper. The count and the paged load instead call the mapper directly and pass the
 * logged-in user's ELS account as an extra argument. For paging, the inherited builderWrapper
 * builds the query from the entity and request maps, and each page is returned as a JSON array
 * string of records.
 */
package com.selbelor.modules.knowledge.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.mapper.KnowledgeBaseMapper;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 销售知识访客导出
 * 
 */
@RpcService("saleKnowledgeVisitorExportExcelDataBatchQueryLoader")
public class SaleKnowledgeVisitorExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeVisitor, KnowledgeBase> implements ExportDataLoaderService {

	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	@Autowired
	private KnowledgeBaseMapper knowledgeBaseMapper;

	@Override
	public List<KnowledgeVisitor> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		return knowledgeBaseService.listSaleBaseVisitor(queryWrapper);
	}
	
	/**
	 * excel导出时通过此接口查询数据总条数
	 * 
	 * @param queryWrapper 封装的查询条件
	 */
	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		// The count is scoped by the current user's ELS account, read at call time, on top of the
		// wrapper's conditions, so it needs a logged-in user.
		return knowledgeBaseMapper.countSaleBaseVisitor(queryWrapper, SysUtil.getLoginUser().getElsAccount());
		
	}

	public String getBusinessType() {
		return "saleKnowledgeVisitor";
	}

	public String getBeanName() {
		return "saleKnowledgeVisitorExportExcelDataBatchQueryLoader";
	}
	
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
			Map<String, String[]> requestParamMap) {
		Page<KnowledgeVisitor> page = new Page<KnowledgeVisitor>(pageNumber, pageSize);
		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);

		// Uses the same account scoping as the count, so the page rows and the reported total are
		// drawn from the same set. Like the count, it reads the logged-in user at call time.
		Page<KnowledgeVisitor> result = knowledgeBaseMapper.pageSaleBaseVisitor(page, queryWrapper, SysUtil.getLoginUser().getElsAccount());
		// Only the records of this page are serialized; the page metadata is dropped.
		return JSON.toJSONString(result.getRecords());
	}

}
