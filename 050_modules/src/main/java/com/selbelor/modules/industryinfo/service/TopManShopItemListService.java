/*
 * Service contract for shop detail rows: generic MyBatis-Plus CRUD plus lookups by parent id or by
 * shop key, and bulk delete by parent id.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManShopItemList;

import java.util.List;

/**
 * @Description: 店铺详情
 */
public interface TopManShopItemListService extends IService<TopManShopItemList> {

	/**
	 * Selects by the main record's id, while selectByShopId below filters by a shop key instead.
	 */
	public List<TopManShopItemList> selectByMainId(String mainId);

    /**
     * 根据店铺主键查询展示列表
     * @param shopId
     * @return
     */
    public List<TopManShopItemList> selectByShopId(String shopId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
