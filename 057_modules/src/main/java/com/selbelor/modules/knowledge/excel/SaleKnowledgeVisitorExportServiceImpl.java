/*
 * Exports visitor records for the sale side of the knowledge base. The list path goes through
 * KnowledgeBaseService with the wrapper alone, while the count and paged paths call
 * KnowledgeBaseMapper directly and pass the logged-in user's ELS account along with the wrapper.
 * loadData builds its wrapper from the entity map and request parameters and returns only the
 * page's records as JSON.
 */
package com.selbelor.modules.knowledge.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
import org.springframework.stereotype.Service;

/**
 * (销售)资料访问者导出
 *
 */
@Service("saleKnowledgeVisitorExportServiceImpl")
public class SaleKnowledgeVisitorExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeVisitor, KnowledgeBase>
		implements ExportDataLoaderService {

	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	/**
	 * The mapper is injected next to the service because the count and page queries take the extra
	 * account argument.
	 */
	@Autowired
	private KnowledgeBaseMapper knowledgeBaseMapper;

	@Override
	public List<KnowledgeVisitor> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase model, Map<String, String[]> paramMap) {
		return knowledgeBaseService.listSaleBaseVisitor(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase model, Map<String, String[]> paramMap) {
		// SysUtil.getLoginUser() is read on each call, so the count depends on who is logged in at
		// that moment and needs a logged-in user in the current context.
		return knowledgeBaseMapper.countSaleBaseVisitor(queryWrapper, SysUtil.getLoginUser().getElsAccount());
	}

	public String getBusinessType() {
		return "saleKnowledgeVisitor";
	}

	public String getBeanName() {
		return "saleKnowledgeVisitorExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNumber, Integer pageSize,
						   Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// Page numbers are 1-based in MyBatis-Plus; a null pageNumber or pageSize fails when
		// unboxed into the Page constructor.
		Page<KnowledgeVisitor> page = new Page<KnowledgeVisitor>(pageNumber, pageSize);
		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);
		// Passes the same logged-in account as the count query, so a page is limited in the same
		// way as the count.
		Page<KnowledgeVisitor> result = knowledgeBaseMapper.pageSaleBaseVisitor(page, queryWrapper, SysUtil.getLoginUser().getElsAccount());
		return JSON.toJSONString(result.getRecords());
	}

}
