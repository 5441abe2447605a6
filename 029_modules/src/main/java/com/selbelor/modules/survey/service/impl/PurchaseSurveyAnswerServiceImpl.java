/*
 * Spring service for PurchaseSurveyAnswer records. Generic operations come from BaseServiceImpl,
 * and selectByMainId passes the given id to the injected mapper without checks and returns the
 * mapper's list as is.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSurveyAnswerServiceImpl extends BaseServiceImpl<PurchaseSurveyAnswerMapper, PurchaseSurveyAnswer> implements PurchaseSurveyAnswerService {

    @Resource
    private PurchaseSurveyAnswerMapper purchaseSurveyAnswerMapper;

    @Override
    public List<PurchaseSurveyAnswer> selectByMainId(String mainId) {
        // A null mainId is forwarded unchanged, so the mapped query decides what comes back.
        return purchaseSurveyAnswerMapper.selectByMainId(mainId);
    }
}
