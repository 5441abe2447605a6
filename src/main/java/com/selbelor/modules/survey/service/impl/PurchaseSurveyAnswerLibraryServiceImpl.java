/*
 * Spring service for PurchaseSurveyAnswerLibrary rows, the per-respondent question copies that the
 * survey head service batch-saves when it publishes a survey. CRUD and saveBatch come from
 * BaseServiceImpl, and selectByMainId passes the given id unchanged to the injected mapper.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerLibraryMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: purchase_survey_answer_library
 */
@Service
public class PurchaseSurveyAnswerLibraryServiceImpl extends BaseServiceImpl<PurchaseSurveyAnswerLibraryMapper, PurchaseSurveyAnswerLibrary> implements PurchaseSurveyAnswerLibraryService {

    @Resource
    private PurchaseSurveyAnswerLibraryMapper purchaseSurveyAnswerLibraryMapper;
    @Override
    public List<PurchaseSurveyAnswerLibrary> selectByMainId(String mainId) {
        return purchaseSurveyAnswerLibraryMapper.selectByMainId(mainId);
    }
}
