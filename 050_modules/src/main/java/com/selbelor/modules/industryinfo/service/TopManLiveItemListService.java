/*
 * Service contract for live-stream group rows under a main record, with parent-id lookup and bulk
 * delete on top of generic CRUD.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemList;

import java.util.List;

/**
 * @Description: 直播分组
 */
public interface TopManLiveItemListService extends IService<TopManLiveItemList> {

	/**
	 * Returns the live-group rows for one parent id, matching the scope that deleteByMainId
	 * clears.
	 */
	public List<TopManLiveItemList> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
