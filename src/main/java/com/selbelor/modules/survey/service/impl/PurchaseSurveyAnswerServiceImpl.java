/*
 * Spring service for PurchaseSurveyAnswer rows, the respondent list of a survey. BaseServiceImpl
 * supplies CRUD and saveBatch, which the head service uses when a survey is saved or updated, and
 * selectByMainId hands the given id unchanged to the mapper.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: purchase_survey_answer
 */
@Service
public class PurchaseSurveyAnswerServiceImpl extends BaseServiceImpl<PurchaseSurveyAnswerMapper, PurchaseSurveyAnswer> implements PurchaseSurveyAnswerService {

	@Resource
	private PurchaseSurveyAnswerMapper purchaseSurveyAnswerMapper;
	@Override
	public List<PurchaseSurveyAnswer> selectByMainId(String mainId) {
		return purchaseSurveyAnswerMapper.selectByMainId(mainId);
	}
}
