/*
 * Service contract for PurchaseSurveyAnswer: MyBatis-Plus IService CRUD plus a list lookup by main
 * id.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;

import java.util.List;

public interface PurchaseSurveyAnswerService extends IService<PurchaseSurveyAnswer> {

	public List<PurchaseSurveyAnswer> selectByMainId(String mainId);
}
