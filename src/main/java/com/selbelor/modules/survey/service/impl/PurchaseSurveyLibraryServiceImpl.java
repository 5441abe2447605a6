/*
 * Reads survey library rows for a given main id by passing the id straight to the mapper's
 * selectByMainId query.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.mapper.PurchaseSurveyLibraryMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyLibraryService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 问卷明细报表
 */
@Service
public class PurchaseSurveyLibraryServiceImpl extends BaseServiceImpl<PurchaseSurveyLibraryMapper, PurchaseSurveyLibrary> implements PurchaseSurveyLibraryService {

	/**
	 * The single query method delegates to this mapper.
	 */
	@Resource
	private PurchaseSurveyLibraryMapper purchaseSurveyLibraryMapper;
	
	@Override
	public List<PurchaseSurveyLibrary> selectByMainId(String mainId) {
		return purchaseSurveyLibraryMapper.selectByMainId(mainId);
	}
}
