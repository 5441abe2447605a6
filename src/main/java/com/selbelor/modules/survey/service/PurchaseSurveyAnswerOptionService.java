/*
 * Service contract for PurchaseSurveyAnswerOption that adds nothing to the generic CRUD of
 * MyBatis-Plus IService.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerOption;

public interface PurchaseSurveyAnswerOptionService extends IService<PurchaseSurveyAnswerOption> {

}
