/*
 * Mapper for PurchaseSurveyOption rows with one added bulk delete over a list of main ids.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyOption;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseSurveyOptionMapper extends ElsBaseMapper<PurchaseSurveyOption> {

	void deleteByMainIds(@Param("idList") List<String> idList);
}
