/*
 * Mapper interface for PurchaseSurveyLibrary rows that adds to ElsBaseMapper a boolean delete and
 * a list select, both filtered by main id.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;

import java.util.List;

/**
 * @Description: 调查问卷调查对象主表
 */
public interface PurchaseSurveyLibraryMapper extends ElsBaseMapper<PurchaseSurveyLibrary> {

	public boolean deleteByMainId(String mainId);

    public List<PurchaseSurveyLibrary> selectByMainId(String mainId);
}
