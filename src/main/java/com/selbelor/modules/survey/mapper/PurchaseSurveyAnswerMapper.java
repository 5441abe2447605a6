/*
 * Mapper interface for PurchaseSurveyAnswer rows, extending ElsBaseMapper with a delete and a
 * select keyed by main id.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;

import java.util.List;

public interface PurchaseSurveyAnswerMapper extends ElsBaseMapper<PurchaseSurveyAnswer> {

	public boolean deleteByMainId(String mainId);

    public List<PurchaseSurveyAnswer> selectByMainId(String mainId);
}
