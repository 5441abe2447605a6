/*
 * Service contract for PurchaseSurveyLibrary: MyBatis-Plus IService CRUD plus a list lookup by
 * main id.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;

import java.util.List;

public interface PurchaseSurveyLibraryService extends IService<PurchaseSurveyLibrary> {


	public List<PurchaseSurveyLibrary> selectByMainId(String mainId);
}
