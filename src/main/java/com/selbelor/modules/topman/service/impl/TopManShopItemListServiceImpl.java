/*
 * Spring service for the shop reward-and-penalty child records. It forwards three lookups and one
 * delete to the inherited baseMapper. Rows can be found by parent id, by shop id, or by both
 * together. No ids are validated here, so null or empty values reach the mapper as given.
 */
package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManShopItemList;
import com.selbelor.modules.industryinfo.mapper.TopManShopItemListMapper;
import com.selbelor.modules.industryinfo.service.TopManShopItemListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 店铺奖惩记录子表
 */
@Service
public class TopManShopItemListServiceImpl extends BaseServiceImpl<TopManShopItemListMapper, TopManShopItemList> implements TopManShopItemListService {
	
	@Override
	public List<TopManShopItemList> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * @param shopId 店铺id
     * @description 根据店铺id查询数据
     */
    @Override
    public List<TopManShopItemList> selectByShopId(String shopId) {
        return baseMapper.selectByShopId(shopId);
    }

    /**
     * @param mainId
     * @param shopId
     * @description 查询奖惩项
     */
    @Override
    public TopManShopItemList queryTopManShopItemList(String mainId, String shopId) {
        // The single-entity return type means the mapper's result for a mainId and shopId pair is
        // handed back as one row, not a list.
        return baseMapper.queryTopManShopItemList(mainId, shopId);
    }

    @Override
	public void deleteByMainId(String mainId) {
		// No check comes before the call, so a parent id with no child rows deletes nothing, and
		// this method does not report it.
		baseMapper.deleteByMainId(mainId);
	}
}
