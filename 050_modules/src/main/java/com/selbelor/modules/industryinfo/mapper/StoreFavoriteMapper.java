package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.StoreFavorite;

import java.util.List;

/**
 * @Description: 销售店铺收藏关联表
 */
public interface StoreFavoriteMapper extends ElsBaseMapper<StoreFavorite> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 外键，即所属主表id
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<StoreFavorite>
     */
    List<StoreFavorite> selectByMainId(String mainId);

    /**
     * 通过账号查询
     *
     * @param elsAccount 账号
     * @return List<StoreFavorite>
     */
    List<StoreFavorite> selectByElsAccount(String elsAccount);

    /**
     * 获得店铺收藏
     *
     * @param elsAccount 当前登录账号
     * @param storeId 店铺主键
     * @return 店铺收藏
     */
    StoreFavorite selectGoodsFavorite(String elsAccount, String storeId);

    /**
     * 删除店铺收藏
     *
     * @param elsAccount 账号
     * @param storeId 店铺主键
     */
    void deleteGoodsFavorite(String elsAccount, String storeId);
}
