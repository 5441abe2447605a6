package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;

import java.util.List;

/**
 * @Description: per_reward_item
 */
public interface PerRewardItemService extends IService<PerRewardItem> {

	/**
	 * 添加一对多
	 * @param perRewardItem
	 */
	void add(PerRewardItem perRewardItem);
	
	/**
	 * 修改一对多
	 * @param perRewardItem
	 */
	void edit(PerRewardItem perRewardItem);

	/**
	 * 删除一对多
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除一对多
	 * @param ids
	 */
	void deleteBatch(List<String> ids);

	/**
	 * 根据headId查询
	 * @param headId
	 * @return
	 */
	List<PerRewardItem> listByHeadId(String headId);
}
