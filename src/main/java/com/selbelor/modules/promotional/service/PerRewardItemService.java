package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;

import java.util.List;

/**
 * @Description: 推广人员奖励表体
 */
public interface PerRewardItemService extends IService<PerRewardItem> {

	/**
	 * 添加
	 * @param perRewardItem
	 */
	void add(PerRewardItem perRewardItem);
	
	/**
	 * 编辑
	 * @param perRewardItem
	 */
	void edit(PerRewardItem perRewardItem);
	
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
     * Returns the item rows that belong to one head record.
     */
    List<PerRewardItem> listByHeadId(String headId);
}
