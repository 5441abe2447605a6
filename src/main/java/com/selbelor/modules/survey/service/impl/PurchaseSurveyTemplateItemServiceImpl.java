/*
 * Template item service whose saveBatch the template head service calls when it saves a template's
 * items; it also looks up the items that belong to one template head.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateItemMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 问卷调查模板明细
 */
@Service
public class PurchaseSurveyTemplateItemServiceImpl extends BaseServiceImpl<PurchaseSurveyTemplateItemMapper, PurchaseSurveyTemplateItem> implements PurchaseSurveyTemplateItemService {

	/**
	 * Mapper used for queries by head id.
	 */
	@Resource
	private PurchaseSurveyTemplateItemMapper purchaseSurveyTemplateItemMapper;
	
	/**
	 * Returns the template items whose head id equals mainId.
	 */
	@Override
	public List<PurchaseSurveyTemplateItem> selectByMainId(String mainId) {
		// The lookup runs in the mapper, and its list is returned as is, with nothing filtered or
		// reordered here.
		return purchaseSurveyTemplateItemMapper.selectByMainId(mainId);
	}
}
