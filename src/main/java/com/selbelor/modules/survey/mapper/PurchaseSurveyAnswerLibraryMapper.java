/*
 * Mapper interface for PurchaseSurveyAnswerLibrary rows that adds to ElsBaseMapper a delete and a
 * select, both taking a main id.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;

import java.util.List;

public interface PurchaseSurveyAnswerLibraryMapper extends ElsBaseMapper<PurchaseSurveyAnswerLibrary> {

	public boolean deleteByMainId(String mainId);

    public List<PurchaseSurveyAnswerLibrary> selectByMainId(String mainId);
}
