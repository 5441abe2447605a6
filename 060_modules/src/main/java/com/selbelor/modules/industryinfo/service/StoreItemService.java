package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreItem;

import java.util.List;

/**
 * @Description: store_item
 */
public interface StoreItemService extends IService<StoreItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<StoreItem>
	 */
	public List<StoreItem> selectByMainId(String mainId);

	/**
	 * 返回达人清单
	 *
	 * @param queryDTO 收藏查询参数
	 * @return List<StoreItem>
	 */
	List<StoreItem> queryList(StoreHeadQueryDTO queryDTO);

	/**
	 * 查询清单达人
	 *
	 * @param storeId 主表id
	 * @param itemId  达人itemId
	 * @return StoreItem
	 */
	StoreItem queryStoreItem(String storeId, String itemId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
	/**
	 * 批量删除list
	 *
	 * @param ids 主键ids
	 */
	void deleteBatch(List<String> ids);
}
