/*
 * Service contract for video information rows under a main record, with parent-id lookup and
 * delete added to MyBatis-Plus CRUD.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemMain;

import java.util.List;

/**
 * @Description: 视频信息
 */
public interface TopManVideoItemMainService extends IService<TopManVideoItemMain> {

	/**
	 * Lists video-information rows by parent id; the head service's save and update methods accept
	 * these as a child list.
	 */
	public List<TopManVideoItemMain> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
