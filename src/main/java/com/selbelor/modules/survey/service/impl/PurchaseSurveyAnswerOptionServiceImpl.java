/*
 * Spring bean that implements PurchaseSurveyAnswerOptionService entirely through BaseServiceImpl,
 * which its type arguments bind to PurchaseSurveyAnswerOptionMapper and the
 * PurchaseSurveyAnswerOption entity.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerOption;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerOptionMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerOptionService;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSurveyAnswerOptionServiceImpl extends BaseServiceImpl<PurchaseSurveyAnswerOptionMapper, PurchaseSurveyAnswerOption> implements PurchaseSurveyAnswerOptionService {

}
