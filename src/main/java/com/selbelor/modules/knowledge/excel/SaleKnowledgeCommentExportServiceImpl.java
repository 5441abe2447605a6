/*
 * Supplies a spreadsheet export of sale-side knowledge comments. buildTemplateHeadVO describes the
 * sheet: six header fields for the knowledge record and a commentList group with four comment
 * columns. queryExportData and queryExportDataCount take a wrapper built by the caller, add an
 * optional sale_knowledge_status equality, and pass it to KnowledgeBaseService's sale comment list
 * and count queries. loadData builds its own wrapper and page, applies the same filter, and
 * returns one page of records as a JSON string.
 */
package com.selbelor.modules.knowledge.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseListVo;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 销售知识评论导出
 * 
 */
@RpcService("saleKnowledgeCommentExportExcelDataBatchQueryLoader")
public class SaleKnowledgeCommentExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeBaseListVo, KnowledgeBase> implements ExportDataLoaderService {


	/**
	 * All three data methods delegate to this service's sale comment queries, so the list, count
	 * and page only agree while they share the same conditions.
	 */
	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	// 初始化表头
	private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel, String fieldName, String fieldType) {
		TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
		configHeadDTO.setFieldLabel(fieldLabel);
		configHeadDTO.setFieldName(fieldName);
		configHeadDTO.setFieldType(fieldType);
		return configHeadDTO;
	}

	// 初始化表格
	private TemplateConfigItemDTO buildTemplateConfigItemDTO(String fieldLabel, String fieldName, String fieldType, String groupCode) {
		TemplateConfigItemDTO item = new TemplateConfigItemDTO();
		item.setFieldLabel(fieldLabel);
		item.setFieldName(fieldName);
		item.setFieldType(fieldType);
		item.setGroupCode(groupCode);
		return item;
	}
	/**
	 *  静态式导出模板构建
	 *  @param map 页面传递参数
	 */
	public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map) {
		TemplateHeadDTO headDTO = new TemplateHeadDTO();
		// 初始化表头列表
		List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
		// Each header pairs a label from I18nUtil.translate, which is given a key and a default
		// text, with the property name read from each row; the field type is left empty.
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_41b4a8b0", "资料ID"),"id",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_elsAccount","采购ELS账号"),"elsAccount",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLBD_41c1d106", "资料标题"),"knowledgeTitle",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLIH_41c365bc", "资料目录"),"knowledgeCatalogue",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLAc_41c40a05", "资料类型"),"knowledgeType",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_UVW_21dfbba", "评论数"),"commentVolume",""));
		headDTO.setTemplateConfigHeadList(headList);
		// 构建表格组及表格
		TemplateGroupDTO groupDTO = new TemplateGroupDTO();
		groupDTO.setGroupName(I18nUtil.translate("i18n_alert_UVAB_419fac27", "评论列表"));
		// This group code must equal the groupCode given to every item below.
		groupDTO.setGroupCode("commentList");
		headDTO.setTemplateGroupList(Lists.newArrayList(groupDTO));
		// 初始化表格列表，在组中声明groupCode
		List<TemplateConfigItemDTO> itemDTOList = Lists.newArrayList();
		// elsAccount is also a header field name; here it belongs to the commentList item list,
		// which is what sets it apart from the header entry.
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVey_41a69e87", "评论账号"),"elsAccount","","commentList"));
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVJey_f2795eab", "评论子账号"),"createBy","","commentList"));
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVCc_419f6dca", "评论内容"),"knowledgeComment","","commentList"));
		// createTime is the only column given the datetime type.
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVKI_41a221b4", "评论时间"),"createTime","datetime","commentList"));
		headDTO.setTemplateConfigItemList(itemDTOList);
		// Hutool's Convert turns the assembled DTO into the view object type that this method
		// returns, mapping its properties to that type.
		return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
	}

	/**
	 * The wrapper passed in is used as is, and saleKnowledgeStatus is added as an extra equality
	 * condition.
	 */
	@Override
	public List<KnowledgeBaseListVo> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {

		// An empty or null saleKnowledgeStatus adds no condition, so every sale comment row
		// matching the wrapper is exported.
		if(CharSequenceUtil.isNotEmpty(map.getSaleKnowledgeStatus())) {
			// The condition is added to the caller's wrapper itself, so it stays on that wrapper
			// after this method returns.
			queryWrapper.eq("sale_knowledge_status",map.getSaleKnowledgeStatus());
		}
		return knowledgeBaseService.listSaleBaseComment(queryWrapper);
	}

	/**
	 * excel导出时通过此接口查询数据总条数
	 *
	 * @param queryWrapper 封装的查询条件
	 */
	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		// Applies the same filter as queryExportData, so the count covers the same rows; for
		// example, with a status set, both the count and the list are limited to that status.
		if(CharSequenceUtil.isNotEmpty(map.getSaleKnowledgeStatus())) {
			queryWrapper.eq("sale_knowledge_status",map.getSaleKnowledgeStatus());
		}
		return knowledgeBaseService.countSaleBaseComment(queryWrapper);

	}

	/**
	 * Fixed key that names the business type of this export.
	 */
	public String getBusinessType() {
		return "saleKnowledgeCommentList";
	}

	/**
	 * Returns the same string as the RpcService value on the class.
	 */
	public String getBeanName() {
		return "saleKnowledgeCommentExportExcelDataBatchQueryLoader";
	}

	/**
	 * excel导出时通过此接口查询数据
	 *
	 * @param pageNumber 当前页
	 * @param pageSize   当前页存放条数
	 * @param entityMap  前端参数键/值对
	 * @param requestParamMap   mybatis wrapper构造器参数键/值对
	 */
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// MyBatis-Plus numbers pages from 1, so pageNumber 2 with pageSize 50 asks for rows 51 to
		// 100.
		Page<KnowledgeBaseListVo> page = new Page<KnowledgeBaseListVo>(pageNumber, pageSize);
		// builderWrapper, inherited from BaseExportService, turns the front-end and request
		// parameter maps into query conditions; the status filter is added on top of them.
		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);

		// The same condition is applied per page, so paged loads filter the way queryExportData
		// does.
		if(CharSequenceUtil.isNotEmpty((String) entityMap.get("saleKnowledgeStatus"))) {
			// The check above casts the entry to String, so saleKnowledgeStatus in entityMap must
			// be a String or absent, or the cast throws ClassCastException.
			queryWrapper.eq("sale_knowledge_status",entityMap.get("saleKnowledgeStatus"));
		}

		// Only the records of this page are serialized to JSON; the page's total count is left out
		// of the result.
		return JSON.toJSONString(knowledgeBaseService.pageSaleBaseComment(page, queryWrapper).getRecords());
	}

}
