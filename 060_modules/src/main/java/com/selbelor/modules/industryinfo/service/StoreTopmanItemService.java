package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.TopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;

import java.util.List;

/**
 * @Description: store_topman_item
 */
public interface StoreTopmanItemService extends IService<StoreTopmanItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<StoreTopmanItem>
	 */
	public List<StoreTopmanItem> selectByMainId(String mainId);

	/**
	 * 通过清单id及达人id查询数据
	 * @param mainId 清单id
	 * @param topmanId 达人id
	 * @return StoreTopmanItem
	 */
	StoreTopmanItem queryTopmanItem(String mainId, String topmanId);

	/**
	 * 返回达人清单
	 *
	 * @param queryDTO 查询参数
	 * @return List<StoreTopmanItem>
	 */
	List<StoreTopmanItem> queryList(TopmanItemQueryDTO queryDTO);
}
