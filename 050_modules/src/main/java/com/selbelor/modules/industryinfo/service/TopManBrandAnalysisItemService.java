/*
 * Service contract for brand-analysis rows kept under a main record, extending MyBatis-Plus
 * generic CRUD with fetch and delete by the parent id.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManBrandAnalysisItem;

import java.util.List;

/**
 * @Description: 品牌分析数据
 */
public interface TopManBrandAnalysisItemService extends IService<TopManBrandAnalysisItem> {

	/**
	 * Fetches the brand-analysis rows for one parent id; saveMain and updateMain take this type as
	 * one of their child lists.
	 */
	public List<TopManBrandAnalysisItem> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
