/*
 * Service contract for PurchaseSurveyTemplateOption with only the generic CRUD inherited from
 * MyBatis-Plus IService.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateOption;

public interface PurchaseSurveyTemplateOptionService extends IService<PurchaseSurveyTemplateOption> {

}
