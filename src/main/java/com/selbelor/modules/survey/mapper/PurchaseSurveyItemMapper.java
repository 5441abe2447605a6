/*
 * Mapper interface for PurchaseSurveyItem rows, extending ElsBaseMapper with deleteByMainId and
 * selectByMainId, both keyed by a main id string.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;

import java.util.List;

public interface PurchaseSurveyItemMapper extends ElsBaseMapper<PurchaseSurveyItem> {

	public boolean deleteByMainId(String mainId);

    public List<PurchaseSurveyItem> selectByMainId(String mainId);
}
