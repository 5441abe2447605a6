/*
 * Mapper interface for PurchaseSurveyTemplateOption rows; its one added method deletes by main id.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateOption;

public interface PurchaseSurveyTemplateOptionMapper extends ElsBaseMapper<PurchaseSurveyTemplateOption> {

	public boolean deleteByMainId(String mainId);

}
