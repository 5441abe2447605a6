/*
 * Mapper interface for PurchaseSurveyAnswerOption rows; beyond ElsBaseMapper it declares only
 * deleteByMainId.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerOption;

public interface PurchaseSurveyAnswerOptionMapper extends ElsBaseMapper<PurchaseSurveyAnswerOption> {

	public boolean deleteByMainId(String mainId);

}
