package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.PerRewardHead;

import java.util.List;

/**
 * @Description: 奖励统计表
 */
public interface PerRewardHeadService extends IService<PerRewardHead> {

	/**
	 * 添加
	 * @param perRewardHead
	 */
	void add(PerRewardHead perRewardHead);
	
	/**
	 * 编辑
	 * @param perRewardHead
	 */
	void edit(PerRewardHead perRewardHead);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

    /**
     * Builds reward statistics for the given time window, passed as start and end strings.
     */
    void statistics(String startTime, String endTime);
}
