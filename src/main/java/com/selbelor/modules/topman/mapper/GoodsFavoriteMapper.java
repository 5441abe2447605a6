/*
 * Mapper for GoodsFavorite rows, extending ElsBaseMapper. Each added method is keyed by an account
 * and a platform, and most also by one goods id or by a list of them.
 */
package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsFavorite;

import java.util.List;

/**
 * @Description: 商品收藏表
 */
public interface GoodsFavoriteMapper extends ElsBaseMapper<GoodsFavorite> {

    /**
     * 根据goodsId和elsaccount删除商品收藏
     * @param goodsId
     * @param elsAccount
     */
    void deleteGoodsFavorite(String goodsId, String elsAccount, String platform);

    /**
     * 根据elsaccount查询商品收藏
     * @param elsAccount
     * @return
     */
    List<GoodsFavorite> selectByElsAccount(String elsAccount, String platform);

    /**
     * 根据goodsId和elsaccount查询商品收藏
     * @param goodsId
     * @param elsAccount
     * @return
     */
    GoodsFavorite selectGoodsFavorite(String goodsId, String elsAccount, String platform);

    /**
     * Takes a list of goods ids with one account and platform and returns a list, the many-id form
     * of the selectGoodsFavorite arguments.
     */
    List<GoodsFavorite> selectGoodsFavoriteList(List<String> goodsIds, String elsAccount, String platform);
}
