/*
 * Service contract for category-analysis rows belonging to a main record: generic MyBatis-Plus
 * CRUD plus select and bulk delete keyed by the parent id.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManCategoryAnalysisItem;

import java.util.List;

/**
 * @Description: 行业分类分析数据
 */
public interface TopManCategoryAnalysisItemService extends IService<TopManCategoryAnalysisItem> {

	/**
	 * Loads every category-analysis row for the given parent id, the read counterpart of
	 * deleteByMainId below.
	 */
	public List<TopManCategoryAnalysisItem> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
