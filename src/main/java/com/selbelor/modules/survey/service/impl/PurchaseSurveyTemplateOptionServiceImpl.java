/*
 * Service for survey template option rows, with all behaviour inherited from BaseServiceImpl. The
 * template head service fetches it from the Spring context to batch-save each item's options.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateOption;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateOptionMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateOptionService;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSurveyTemplateOptionServiceImpl extends BaseServiceImpl<PurchaseSurveyTemplateOptionMapper, PurchaseSurveyTemplateOption> implements PurchaseSurveyTemplateOptionService {

}
