/*
 * Exports knowledge base entries with their comments for the purchase side: a fixed Excel template
 * with entry columns and one comment group, plus list, count and paged loaders backed by
 * KnowledgeBaseService. All three loaders first turn the status values "stayClassify" and
 * "beenClassified" into a saleKnowledgeStatus filter and clear status, then add an equality on
 * sale_knowledge_status. Because the remap writes back into the caller's KnowledgeBase or entity
 * map, a second call on the same object finds status already null and sale status set, so count
 * and list end up with the same filter.
 */
package com.selbelor.modules.knowledge.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
import org.springframework.stereotype.Service;

@Service("purchaseKnowledgeCommentExportServiceImpl")
public class PurchaseKnowledgeCommentExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeBaseListVo, KnowledgeBase>
		implements ExportDataLoaderService {

	@Autowired
	private KnowledgeBaseService knowledgeBaseService;

	private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel,String fieldName,String fieldType) {
		TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
		configHeadDTO.setFieldLabel(fieldLabel);
		configHeadDTO.setFieldName(fieldName);
		configHeadDTO.setFieldType(fieldType);
		return configHeadDTO;
	}

	private TemplateConfigItemDTO buildTemplateConfigItemDTO(String fieldLabel,String fieldName,String fieldType,String groupCode) {
		TemplateConfigItemDTO item = new TemplateConfigItemDTO();
		item.setFieldLabel(fieldLabel);
		item.setFieldName(fieldName);
		item.setFieldType(fieldType);
		item.setGroupCode(groupCode);
		return item;
	}

	/**
	 * Builds six head columns from the entry and four item columns that all carry groupCode
	 * "commentList", tying them to the single group defined below; the layout comes from constants
	 * alone, and the DTO is copied into ExcelTemplateHeadVO with hutool Convert.
	 */
	public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map) {
		TemplateHeadDTO headDTO = new TemplateHeadDTO();
		List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
		// Each label goes through I18nUtil.translate with an i18n key and the Chinese label as the
		// second argument; the field name is what links the column to a property of the exported
		// row.
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_41b4a8b0", "资料ID"), "id", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_elsAccount", "采购ELS账号"), "elsAccount", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLBD_41c1d106", "资料标题"), "knowledgeTitle", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLIH_41c365bc", "资料目录"), "knowledgeCatalogue", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLAc_41c40a05", "资料类型"), "knowledgeType", ""));
		TemplateConfigHeadDTO templateConfigHeadDTO = buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_UVW_21dfbba", "评论数"), "commentVolume", "");
		headList.add(templateConfigHeadDTO);
		headDTO.setTemplateConfigHeadList(headList);

		TemplateGroupDTO groupDTO = new TemplateGroupDTO();
		groupDTO.setGroupName(I18nUtil.translate("i18n_alert_UVAB_419fac27", "评论列表"));
		groupDTO.setGroupCode("commentList");
		// Only this purchase template sets a group color; the sale template leaves it unset.
		groupDTO.setColor(((short)17));
		headDTO.setTemplateGroupList(Lists.newArrayList(groupDTO));

		List<TemplateConfigItemDTO> itemDTOList = Lists.newArrayList();
		// The comment account column reuses the field name elsAccount that the head list also uses
		// for the purchase ELS account, but here it sits in the commentList group.
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVey_41a69e87", "评论账号"), "elsAccount", "", "commentList"));
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVJey_f2795eab", "评论子账号"), "createBy", "", "commentList"));
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVCc_419f6dca", "评论内容"), "knowledgeComment", "", "commentList"));
		// createTime is the only field typed "datetime"; every other column leaves the type empty.
		itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVKI_41a221b4", "评论时间"), "createTime", "datetime", "commentList"));

		headDTO.setTemplateConfigItemList(itemDTOList);
		return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
	}

	@Override
	public List<KnowledgeBaseListVo> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		// Example: status "stayClassify" becomes status null and saleKnowledgeStatus
		// "stayClassify"; any other status is left alone and saleKnowledgeStatus keeps whatever
		// the model already held.
		String status = map.getStatus();
		if ("stayClassify".equals(status) || "beenClassified".equals(status)) {
			map.setStatus(null);
			map.setSaleKnowledgeStatus(status);
		}
		// clear empties the wrapper the caller passed in, and the assignment only rebinds the
		// local variable, so the caller keeps an empty wrapper while the query runs on the one
		// buildWrapper makes from the already remapped model.
		queryWrapper.clear();
		queryWrapper = buildWrapper(map, paramMap);
		// isNotEmpty skips both null and "", so the equality is added only when a sale status was
		// remapped or supplied.
		if (CharSequenceUtil.isNotEmpty(map.getSaleKnowledgeStatus())) {
			queryWrapper.eq("sale_knowledge_status",map.getSaleKnowledgeStatus());
		}
		return knowledgeBaseService.listPurchaseBaseComment(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase map, Map<String, String[]> paramMap) {
		// Repeats the steps of queryExportData so that the count is taken over the same filter as
		// the list.
		String status = map.getStatus();
		if ("stayClassify".equals(status) || "beenClassified".equals(status)) {
			map.setStatus(null);
			map.setSaleKnowledgeStatus(status);
		}
		queryWrapper.clear();
		queryWrapper = buildWrapper(map, paramMap);
		if (CharSequenceUtil.isNotEmpty(map.getSaleKnowledgeStatus())) {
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

	@Override
	public String loadData(Integer pageNumber, Integer pageSize,
						   Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		Page<KnowledgeBaseListVo> page = new Page<KnowledgeBaseListVo>(pageNumber, pageSize);
		// Same remap as the model-based methods, done on the raw entity map before builderWrapper
		// reads it.
		String status = (String) entityMap.get("status");
		if ("stayClassify".equals(status) || "beenClassified".equals(status)) {
			entityMap.put("status", null);
			entityMap.put("saleKnowledgeStatus",status);
		}
		QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);
		// The value is cast to String for the emptiness check but passed to eq as the original
		// object.
		if (CharSequenceUtil.isNotEmpty((String) entityMap.get("saleKnowledgeStatus"))) {
			queryWrapper.eq("sale_knowledge_status",entityMap.get("saleKnowledgeStatus"));
		}
		// Serializes only the page's records, leaving out the total.
		return JSON.toJSONString(knowledgeBaseService.pagePurchaseBaseComment(page, queryWrapper).getRecords());
	}

}
