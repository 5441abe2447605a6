/*
 * Service for survey template item rows. On top of the inherited base operations it adds one
 * lookup that delegates to the mapper's query for all items belonging to a given head id.
 */
package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateItemMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSurveyTemplateItemServiceImpl extends BaseServiceImpl<PurchaseSurveyTemplateItemMapper, PurchaseSurveyTemplateItem> implements PurchaseSurveyTemplateItemService {

    @Resource
    private PurchaseSurveyTemplateItemMapper purchaseSurveyTemplateItemMapper;

    /**
     * Returns whatever the mapper's query by head id yields, with no filtering or sorting added
     * here.
     */
    @Override
    public List<PurchaseSurveyTemplateItem> selectByMainId(String mainId) {
        return purchaseSurveyTemplateItemMapper.selectByMainId(mainId);
    }
}
