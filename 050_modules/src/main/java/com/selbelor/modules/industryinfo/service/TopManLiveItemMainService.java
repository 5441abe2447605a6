/*
 * Service contract for live-stream information rows owned by a main record, extending MyBatis-Plus
 * CRUD with select and delete by parent id.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemMain;

import java.util.List;

/**
 * @Description: 直播信息
 */
public interface TopManLiveItemMainService extends IService<TopManLiveItemMain> {

	/**
	 * Gets the live-information rows of one parent id; saveMain and updateMain take this type
	 * among their child lists.
	 */
	public List<TopManLiveItemMain> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
