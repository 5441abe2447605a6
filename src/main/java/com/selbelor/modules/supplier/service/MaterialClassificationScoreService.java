package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;

import java.util.List;

/**
 * @Description: 物料分类评分项
 */
public interface MaterialClassificationScoreService extends BaseService<MaterialClassificationScore> {
	
	/**
	 * 通过主表id查询子表下的评分项
	 * @param mainId
	 * @return
	 */
	public List<MaterialClassificationScore> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表下的评分项
	 * @param mainId
	 */
    public void deleteByMainId(String mainId);
}
