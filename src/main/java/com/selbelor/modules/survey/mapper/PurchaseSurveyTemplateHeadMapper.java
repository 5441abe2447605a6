package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateHead;

/**
 * @Description: 调查问卷模板主表
 */
public interface PurchaseSurveyTemplateHeadMapper extends ElsBaseMapper<PurchaseSurveyTemplateHead> {

}
