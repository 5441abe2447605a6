/*
 * Mapper interface for PurchaseSurveyTemplateItem rows, extending ElsBaseMapper with a delete and
 * a select that each take a main id.
 */
package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;

import java.util.List;

public interface PurchaseSurveyTemplateItemMapper extends ElsBaseMapper<PurchaseSurveyTemplateItem> {
    public boolean deleteByMainId(String mainId);

    public List<PurchaseSurveyTemplateItem> selectByMainId(String mainId);
}
