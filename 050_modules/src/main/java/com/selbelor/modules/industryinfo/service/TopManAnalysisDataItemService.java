/*
 * Service contract for analysis-data rows that hang off a main record, adding lookup and bulk
 * delete by that record's id to the generic MyBatis-Plus CRUD.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManAnalysisDataItem;

import java.util.List;

/**
 * @Description: 行业分析数据表
 */
public interface TopManAnalysisDataItemService extends IService<TopManAnalysisDataItem> {

	/**
	 * Returns the rows whose parent is mainId; it pairs with deleteByMainId when a head record's
	 * child list is rebuilt.
	 */
	public List<TopManAnalysisDataItem> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
