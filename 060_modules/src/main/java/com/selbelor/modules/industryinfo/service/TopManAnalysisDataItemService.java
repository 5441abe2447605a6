package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManAnalysisDataItem;

import java.util.List;

/**
 * @Description: top_man_analysis_data_item
 */
public interface TopManAnalysisDataItemService extends IService<TopManAnalysisDataItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<TopManAnalysisDataItem>
	 */
	public List<TopManAnalysisDataItem> selectByMainId(String mainId);

	/**
	 * 通过达人信息主键和三方库主键查询
	 * @param mainId
	 * @param dataId
	 * @return
	 */
	TopManAnalysisDataItem queryTopManAnalysisDataItem(String mainId, String dataId);

	/**
	 * 删除三方库数据
	 * @param id 抖音id
	 */
	void deleteByMainId(String id);
}
