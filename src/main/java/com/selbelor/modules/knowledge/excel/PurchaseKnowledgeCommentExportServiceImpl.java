/*
 * Exports purchase-side knowledge entries with their comments to Excel, with a fixed template and
 * data for the export framework as rows, a count and JSON pages. buildTemplateHeadVO lays out six
 * head fields and one comment group; the group's four columns are tied to it by the group code
 * commentList. Before querying, each of the three data paths moves a status of stayClassify or
 * beenClassified out of status and into saleKnowledgeStatus. Each then rebuilds the query and adds
 * an equality filter on sale_knowledge_status when that value is non-empty. The remap changes the
 * passed entity or map itself, so any later use of that object sees the status cleared.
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
 * 采购知识评论导出
 * 
 */
@RpcService("purchaseKnowledgeCommentExportExcelDataBatchQueryLoader")
public class PurchaseKnowledgeCommentExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeBaseListVo, KnowledgeBase> implements ExportDataLoaderService {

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

	// 初始化配置项表格每一列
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
		// Each head entry takes a translated label with fallback text, the record field it reads,
		// and an empty field type.
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_41b4a8b0", "资料ID"),"id",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_elsAccount","采购ELS账号"),"elsAccount",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLBD_41c1d106", "资料标题"),"knowledgeTitle",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLIH_41c365bc", "资料目录"),"knowledgeCatalogue",""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLAc_41c40a05", "资料类型"),"knowledgeType",""));
		TemplateConfigHeadDTO templateConfigHeadDTO = buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_UVW_21dfbba", "评论数"),"commentVolume","");
		headList.add(templateConfigHeadDTO);
		headDTO.setTemplateConfigHeadList(headList);
		// 构建表格组及表格
		TemplateGroupDTO groupDTO = new TemplateGroupDTO();
		groupDTO.setGroupName(I18nUtil.translate("i18n_alert_UVAB_419fac27", "评论列表"));
		// This code must match the groupCode given to each item below, because that is what ties
		// those columns to this group.
		groupDTO.setGroupCode("commentList");
		// 设置组默认颜色 --17
		groupDTO.setColor((short)17);
		headDTO.setTemplateGroupList(Lists.newArrayList(groupDTO));
		// 初始化表格列表，在组中声明groupCode
		List<TemplateConfigItemDTO> itemDTOList = Lists.newArrayList();
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVey_41a69e87", "评论账号"),"elsAccount","","commentList"));
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVJey_f2795eab", "评论子账号"),"createBy","","commentList"));
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVCc_419f6dca", "评论内容"),"knowledgeComment","","commentList"));
		// createTime is the only column with a non-empty type, datetime; the other columns leave
		// the type blank.
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVKI_41a221b4", "评论时间"),"createTime","datetime","commentList"));
		headDTO.setTemplateConfigItemList(itemDTOList);
		// Hutool's Convert copies the assembled DTO into the view object that the export consumes,
		// matching properties by name.
		return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
	}

	@Override
	public List<KnowledgeBaseListVo> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		// Example: a status of stayClassify becomes a null status plus a saleKnowledgeStatus of
		// stayClassify. The generic wrapper then no longer filters on status, and the explicit
		// sale_knowledge_status condition below takes its place. Any other status, including null,
		// is left as it is.
		String status = map.getStatus();
		if("stayClassify".equals(status) || "beenClassified".equals(status)) {
			map.setStatus(null);
			map.setSaleKnowledgeStatus(status);
		}

		// The incoming wrapper is cleared and then replaced by one built from the adjusted entity,
		// so no condition the caller put on it reaches the query. The clear also empties the
		// caller's own wrapper object.
		queryWrapper.clear();
		queryWrapper = buildWrapper(map, paramMap);

		// The filter is added only when the value is non-empty, so a null or blank value leaves
		// this column unfiltered. The value comes either from the remap above or from the entity
		// as passed in.
		if(CharSequenceUtil.isNotEmpty(map.getSaleKnowledgeStatus())) {
			queryWrapper.eq("sale_knowledge_status",map.getSaleKnowledgeStatus());
		}
		return knowledgeBaseService.listPurchaseBaseComment(queryWrapper);
	}
	
	/**
	 * excel导出时通过此接口查询数据总条数
	 * 
	 * @param queryWrapper 封装的查询条件
	 */
	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {

		// Same remap and rebuild as in queryExportData, so the count covers the same rows as the
		// list. The two methods have to be changed together.
		String status = map.getStatus();
		if("stayClassify".equals(status) || "beenClassified".equals(status)) {
			map.setStatus(null);
			map.setSaleKnowledgeStatus(status);
		}

		queryWrapper.clear();
		queryWrapper = buildWrapper(map, paramMap);

		if(CharSequenceUtil.isNotEmpty(map.getSaleKnowledgeStatus())) {
			queryWrapper.eq("sale_knowledge_status",map.getSaleKnowledgeStatus());
		}
		return knowledgeBaseService.countPurchaseBaseComment(queryWrapper);
		
	}

	public String getBusinessType() {
		return "PurchaseKnowledgeComment";
	}

	public String getBeanName() {
		return "purchaseKnowledgeCommentExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {

		Page<KnowledgeBaseListVo> page = new Page<KnowledgeBaseListVo>(pageNumber, pageSize);
		// The status is read from the raw entity map and cast to String, so the value under this
		// key must be a String or absent.
		String status = (String) entityMap.get("status");
		if("stayClassify".equals(status) || "beenClassified".equals(status)) {
			// The remap writes back into the caller's map, mirroring the change made to the entity
			// in the other two methods.
			entityMap.put("status", null);
			entityMap.put("saleKnowledgeStatus",status);
		}

		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);

		// Reads saleKnowledgeStatus back from the map, whether the remap set it or the caller
		// supplied it.
		if(CharSequenceUtil.isNotEmpty((String) entityMap.get("saleKnowledgeStatus"))) {
			queryWrapper.eq("sale_knowledge_status",entityMap.get("saleKnowledgeStatus"));
		}
		// Only this page's records are serialized, as a JSON array string.
		return JSON.toJSONString(knowledgeBaseService.pagePurchaseBaseComment(page, queryWrapper).getRecords());
	}

}
