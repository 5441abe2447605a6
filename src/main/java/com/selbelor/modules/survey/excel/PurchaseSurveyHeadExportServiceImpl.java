/*
 * Exports one survey's submitted responses to Excel. queryExportData loads the survey and keeps
 * only submitted response items. builderExcelEntityList then turns each response into a row of
 * fixed answerer fields plus one nested map from question name to rendered answer. Columns come
 * from PurchaseSurveyItemVO through the base class, and the purchaseSurveyAnswerLibraryList column
 * gets one child per question in the survey's library; buildTemplateHeadVO describes the same
 * layout as a template header. Survey reads switch TenantContext to the survey owner's account and
 * put the caller's tenant back afterwards.
 */
package com.selbelor.modules.survey.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerOption;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.enumerate.ServeyItemStatusEnum;
import com.selbelor.modules.survey.enumerate.ServeyLibraryTypeEnum;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;
import com.selbelor.modules.survey.service.PurchaseSurveyLibraryService;
import com.selbelor.modules.survey.vo.PurchaseSurveyHeadVO;
import com.selbelor.modules.survey.vo.PurchaseSurveyItemVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseSurveyHeadExportServiceImpl")
public class PurchaseSurveyHeadExportServiceImpl extends BaseExportService<PurchaseSurveyHead, PurchaseSurveyHeadVO, PurchaseSurveyHead> {

	@Autowired
	private PurchaseSurveyHeadService purchaseSurveyHeadService;

	@Autowired
	private PurchaseSurveyLibraryService purchaseSurveyLibraryService;

	@Autowired
	private PurchaseSurveyItemService purchaseSurveyItemService;

	@Autowired
    private PurchaseSurveyAnswerService purchaseSurveyAnswerService;


	@Autowired
	private PurchaseSurveyAnswerLibraryService purchaseSurveyAnswerLibraryService;


	/**
	 * Builds a head-level template field; all five fixed answerer columns in buildTemplateHeadVO
	 * go through here, and only answerDate passes date as its type.
	 */
	private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel, String fieldName, String fieldType){
		TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
		configHeadDTO.setFieldLabel(fieldLabel);
		configHeadDTO.setFieldName(fieldName);
		configHeadDTO.setFieldType(fieldType);
		return configHeadDTO;
	}

	/**
	 * Like buildTemplateConfigHeadDTO but also sets a group code, so the field lands under the
	 * template group with that code; callers pass purchaseSurveyAnswerLibraryList to nest question
	 * fields under the survey group.
	 */
	private TemplateConfigItemDTO buildTemplateConfigItemDTO(String fieldLabel, String fieldName, String fieldType, String groupCode){
		TemplateConfigItemDTO item = new TemplateConfigItemDTO();
		item.setFieldLabel(fieldLabel);
		item.setFieldName(fieldName);
		item.setFieldType(fieldType);
		item.setGroupCode(groupCode);
		return item;
	}

	/**
	 * 构建自定义表头
	 *
	 * @param map
	 */
	public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map){
		// The map must hold the survey head id under key id as a String, because the value is cast
		// directly.
		String id = (String) map.get("id");
		PurchaseSurveyHead dbPurchaseSurveyHead = purchaseSurveyHeadService.getById(id);
		// Questions belong to the survey owner's tenant, so the library lookup runs under that
		// account and the caller's tenant is restored right after.
		String current = TenantContext.getTenant();
		TenantContext.setTenant(dbPurchaseSurveyHead.getElsAccount());
		List<PurchaseSurveyLibrary> purchaseSurveyLibraryList = purchaseSurveyLibraryService.selectByMainId(id);
		TenantContext.setTenant(current);
		TemplateHeadDTO headDTO = new TemplateHeadDTO();

		List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
		// These field names are the same keys builderExcelEntityList puts into every data row, so
		// renaming one side breaks the match.
		headList.add(buildTemplateConfigHeadDTO("答题时间", "answerDate", "date"));
		headList.add(buildTemplateConfigHeadDTO("答题企业账号", "answerAccount", StrUtil.EMPTY));
		headList.add(buildTemplateConfigHeadDTO("答题人子账号", "answerSubAccount", StrUtil.EMPTY));
		headList.add(buildTemplateConfigHeadDTO("答题人名字", "answerName", StrUtil.EMPTY));
		headList.add(buildTemplateConfigHeadDTO("答题人ip", "answerIp", StrUtil.EMPTY));
		headDTO.setTemplateConfigHeadList(headList);
		// One group, named after the survey, holds every question column; its code equals the key
		// used for the nested answers in rows and export columns.
		TemplateGroupDTO groupDTO = new TemplateGroupDTO();
		groupDTO.setGroupName(dbPurchaseSurveyHead.getSurveyName());
		groupDTO.setGroupCode("purchaseSurveyAnswerLibraryList");
		headDTO.setTemplateGroupList(Lists.newArrayList(groupDTO));

		List<TemplateConfigItemDTO> itemDTOList = Lists.newArrayList();
		// Each question column is labelled and keyed by its itemName, so questions with identical
		// names share one key.
		for (PurchaseSurveyLibrary purchaseSurveyLibrary : purchaseSurveyLibraryList) {
			itemDTOList.add(buildTemplateConfigItemDTO(purchaseSurveyLibrary.getItemName(), purchaseSurveyLibrary.getItemName(), StrUtil.EMPTY, "purchaseSurveyAnswerLibraryList"));
		}
		headDTO.setTemplateConfigItemList(itemDTOList);

		// Hutool Convert copies the assembled DTO into the ExcelTemplateHeadVO shape the Excel
		// layer expects.
		return Convert.convert(ExcelTemplateHeadVO.class, headDTO);

	}


    @Override
    public List<PurchaseSurveyHeadVO> queryExportData(QueryWrapper<PurchaseSurveyHead> queryWrapper, PurchaseSurveyHead map, Map<String, String[]> paramMap) {

		// Only the id of the passed entity is used; queryWrapper and paramMap are ignored and the
		// full head is reloaded.
		String id = map.getId();
		PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getById(id);
		if (null == purchaseSurveyHead) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
		}
		PurchaseSurveyHeadVO vo = Convert.convert(PurchaseSurveyHeadVO.class, purchaseSurveyHead);
		// Items are read under the survey owner's tenant; the caller's tenant is restored before
		// returning.
		String current = TenantContext.getTenant();
		TenantContext.setTenant(purchaseSurveyHead.getElsAccount());

		List<PurchaseSurveyItem> purchaseSurveyItemList = purchaseSurveyItemService.selectByMainId(id);
		// 只导出填写完的问卷
        List<PurchaseSurveyItem> collect = purchaseSurveyItemList.stream().filter(item -> ServeyItemStatusEnum.SUBMIT.getValue().equals(item.getAnswerStatus())).collect(Collectors.toList());

		// The whole export is a single VO carrying every submitted response, which is why
		// builderExcelEntityList reads only element 0.
		vo.setPurchaseSurveyItemList(collect);
		TenantContext.setTenant(current);
        return Lists.newArrayList(vo);
    }

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseSurveyHead> queryWrapper, PurchaseSurveyHead map, Map<String, String[]> paramMap) {
		// Returns -1 instead of a count; the row count reported with the export is computed in
		// builderExcelEntityList.
		return -1L;
	}

	public String getBusinessType() {
		return "";
	}

	public String getBeanName() {
		return "";
	}


	/**
	 * Child column for one question: only the name is set and the type is left empty.
	 */
	private ExcelExportClassColumnDTO buildColumn(String fileName){
		ExcelExportClassColumnDTO d = new ExcelExportClassColumnDTO();
		d.setFileName(fileName);
		d.setFileType(StrUtil.EMPTY);
		return d;
	}

    public ExcelExportDTO builderExcelEntityList(List<PurchaseSurveyHeadVO> queryDataList, Class<PurchaseSurveyHeadVO> clazz, String taskId, Long count) {
        // step.3.1 构造表头
		PurchaseSurveyHeadVO vo = queryDataList.get(0);
		// Columns are derived from PurchaseSurveyItemVO's fields; the answer-list column receives
		// cList as its children while cList is still empty.
		List<ExcelExportClassColumnDTO> column =  buildExcelExportData(PurchaseSurveyItemVO.class, null, null);
		List<ExcelExportClassColumnDTO> cList = Lists.newArrayList();
		for (ExcelExportClassColumnDTO c : column) {
			// Because the list is attached by reference, question columns added to cList further
			// down still appear under this column.
			if(c.getFileName().equals("purchaseSurveyAnswerLibraryList")){
				c.setChildren(cList);
			}
		}
        // step.3.2 构造数据
        List<Map<String, Object>> dataList =  new ArrayList<>();
		// Saves the caller's tenant and switches to the survey owner's account so library and
		// answer lookups see that tenant's rows; it is restored just before returning.
		String current = TenantContext.getTenant();
		if(CollUtil.isNotEmpty(queryDataList)){
			TenantContext.setTenant(queryDataList.get(0).getElsAccount());
		}
		// Library order decides child column order, and each child is named by itemName, which
		// must equal the keys written into surveyResultMap.
		List<PurchaseSurveyLibrary> purchaseSurveyLibraryList = purchaseSurveyLibraryService.selectByMainId(vo.getId());
		for (PurchaseSurveyLibrary purchaseSurveyLibrary : purchaseSurveyLibraryList) {
			cList.add(buildColumn(purchaseSurveyLibrary.getItemName()));
		}
		long countResult = 0L;
        if(CollUtil.isNotEmpty(vo.getPurchaseSurveyItemList())){
			// countResult is the number of submitted responses, one per data row; with no
			// responses it stays 0 and no rows are built.
			countResult =	vo.getPurchaseSurveyItemList().stream().count();
            for(PurchaseSurveyItem purchaseSurveyItem : vo.getPurchaseSurveyItemList()){
				Map<String, Object> values =  new HashMap<>();
                // Dates are formatted as yyyy-MM-dd and a null date becomes an empty string; the
                // other answerer fields are copied as they are, nulls included.
                values.put("answerDate", null == purchaseSurveyItem.getAnswerDate() ? "" : DateUtils.formatDate(purchaseSurveyItem.getAnswerDate(),"yyyy-MM-dd"));
                values.put("answerAccount", purchaseSurveyItem.getAnswerAccount());
                values.put("answerSubAccount", purchaseSurveyItem.getAnswerSubAccount());
                values.put("answerName", purchaseSurveyItem.getAnswerName());
                values.put("answerIp", purchaseSurveyItem.getAnswerIp());
				// Each row holds its answers as a one-element list containing a map from question
				// itemName to rendered text, the nested shape the child columns read.
				List<Map<String, Object>> surveyResultList = new ArrayList<>();
				Map<String, Object> surveyResultMap = new HashMap<>();
				// Answers are loaded separately for each response, so the export runs one query
				// per submitted item.
				List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList = purchaseSurveyAnswerLibraryService.selectByMainId(purchaseSurveyItem.getId());
				for (PurchaseSurveyAnswerLibrary purchaseSurveyAnswerLibrary : purchaseSurveyAnswerLibraryList) {

					String itemType = purchaseSurveyAnswerLibrary.getItemType();
					List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList = purchaseSurveyAnswerLibrary.getPurchaseSurveyAnswerOptionList();
					// Score and text answers print every option: name:comment plus two spaces when
					// the option has a name, otherwise just the comment; options (Price, 4) and
					// (Speed, 5) give Price:4  Speed:5  .
					if(ServeyLibraryTypeEnum.SCORE.getValue().equals(itemType) || ServeyLibraryTypeEnum.INPUT.getValue().equals(itemType)){
						StringBuffer stringBuffer = new StringBuffer();
						for (PurchaseSurveyAnswerOption purchaseSurveyAnswerOption : purchaseSurveyAnswerOptionList) {
							if(StrUtil.isNotBlank(purchaseSurveyAnswerOption.getOptionName())){
								stringBuffer.append(purchaseSurveyAnswerOption.getOptionName() + ":" + purchaseSurveyAnswerOption.getOptionComment() + "  ");
							}else{
								stringBuffer.append(purchaseSurveyAnswerOption.getOptionComment());
							}
						}
						surveyResultMap.put(purchaseSurveyAnswerLibrary.getItemName(), stringBuffer.toString());
					}
					// Radio, checkbox and select answers list only named options whose selected
					// flag is the string 1, each followed by a semicolon, so picking A and C gives
					// A;C;. File questions match neither branch and get no map entry.
					if(ServeyLibraryTypeEnum.CHECK_BOX.getValue().equals(itemType) || ServeyLibraryTypeEnum.RADIO.getValue().equals(itemType) || ServeyLibraryTypeEnum.SELECT.getValue().equals(itemType)){
						StringBuffer stringBuffer = new StringBuffer();
						for (PurchaseSurveyAnswerOption purchaseSurveyAnswerOption : purchaseSurveyAnswerOptionList) {
							if(StrUtil.isNotBlank(purchaseSurveyAnswerOption.getOptionName()) && "1".equals(purchaseSurveyAnswerOption.getSelected())){
								stringBuffer.append(purchaseSurveyAnswerOption.getOptionName() + ";");
							}
						}
						surveyResultMap.put(purchaseSurveyAnswerLibrary.getItemName(), stringBuffer.toString());
					}
				}
				surveyResultList.add(surveyResultMap);

				values.put("purchaseSurveyAnswerLibraryList", surveyResultList);
                dataList.add(values);
            }
        }
		TenantContext.setTenant(current);
        // Rows are serialized to one JSON string with fastjson and returned together with the
        // column tree and the response count.
        return new ExcelExportDTO(column, JSON.toJSONString(dataList), null, countResult, null);
    }

	@Override
	public List<ExcelExportClassColumnDTO> buildExcelExportData(Class<?> clazz, List<ExcelExportClassColumnDTO> result, Set<String> typeList) {
		// Delegates unchanged to BaseExportService to derive columns from the class's fields.
		return super.buildExcelExportData(clazz, result, typeList);
	}
}
