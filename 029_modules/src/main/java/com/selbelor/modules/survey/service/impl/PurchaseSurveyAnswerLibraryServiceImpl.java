/*
 * Spring service for PurchaseSurveyAnswerLibrary records that inherits its generic operations from
 * BaseServiceImpl and adds one lookup, selectByMainId, which hands the id straight to the mapper
 * and returns that list unchanged.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerLibraryMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSurveyAnswerLibraryServiceImpl extends BaseServiceImpl<PurchaseSurveyAnswerLibraryMapper, PurchaseSurveyAnswerLibrary> implements PurchaseSurveyAnswerLibraryService {

    @Resource
    private PurchaseSurveyAnswerLibraryMapper purchaseSurveyAnswerLibraryMapper;

    @Override
    public List<PurchaseSurveyAnswerLibrary> selectByMainId(String mainId) {
        return purchaseSurveyAnswerLibraryMapper.selectByMainId(mainId);
    }
}
