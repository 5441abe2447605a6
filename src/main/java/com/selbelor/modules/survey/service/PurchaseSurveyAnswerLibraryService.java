/*
 * Service contract for PurchaseSurveyAnswerLibrary that adds a lookup of records by main id to the
 * MyBatis-Plus IService CRUD.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;

import java.util.List;

public interface PurchaseSurveyAnswerLibraryService extends IService<PurchaseSurveyAnswerLibrary> {

	public List<PurchaseSurveyAnswerLibrary> selectByMainId(String mainId);
}
