/*
 * Service contract for PurchaseSurveyTemplateItem: MyBatis-Plus IService CRUD plus a list lookup
 * by main id.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;

import java.util.List;

public interface PurchaseSurveyTemplateItemService extends IService<PurchaseSurveyTemplateItem> {


	public List<PurchaseSurveyTemplateItem> selectByMainId(String mainId);
}
