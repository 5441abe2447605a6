/*
 * Service contract for video-count rows tied to a main record, adding parent-id select and bulk
 * delete to generic CRUD.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemList;

import java.util.List;

/**
 * @Description: 直播点赞视频数量
 */
public interface TopManVideoItemListService extends IService<TopManVideoItemList> {

	/**
	 * Returns this type's rows for one parent id, the same set deleteByMainId removes.
	 */
	public List<TopManVideoItemList> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
