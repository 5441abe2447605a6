package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsFavorite;

import java.util.List;

/**
 * @Description: 爆品收藏
 */
public interface GoodsFavoriteMapper extends ElsBaseMapper<GoodsFavorite> {

    /**
     * 删除爆品收藏
     *
     * @param elsAccount 账号
     * @param goodsId    爆品主键
     */
    void deleteGoodsFavorite(String elsAccount, String goodsId);

    /**
     * 通过账号查询
     *
     * @param elsAccount 账号
     * @return List<GoodsFavorite>
     */
    List<GoodsFavorite> selectByElsAccount(String elsAccount);

    /**
     * 获得爆品收藏
     *
     * @param elsAccount 账号
     * @param goodsId    爆品主键
     * @return 爆品收藏
     */
    GoodsFavorite selectGoodsFavorite(String elsAccount, String goodsId);
}
