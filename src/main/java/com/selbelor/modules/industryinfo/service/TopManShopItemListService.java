package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManShopItemList;

import java.util.List;

/**
 * @Description: top_man_shop_item_list
 */
public interface TopManShopItemListService extends IService<TopManShopItemList> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<TopManShopItemList>
     */
    List<TopManShopItemList> selectByMainId(String mainId);

    /**
     * 通过shopId批量查询子表数据
     * @param shopId
     * @return
     */
    List<TopManShopItemList> selectByShopId(String shopId);

    /**
     * 根据shopId和dy id查子表数据
     * @param mainId
     * @param shopId
     * @return
     */
    TopManShopItemList queryTopManShopItemList(String mainId, String shopId);
    /**
     * 删除主表id查询子表数据
     *
     * @param mainId 主表id
     */
    void deleteByMainId(String mainId);
}
