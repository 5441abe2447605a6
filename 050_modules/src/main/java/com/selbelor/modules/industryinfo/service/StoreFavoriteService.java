package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.StoreFavorite;

import java.util.List;

/**
 * @Description: 销售店铺收藏关联表
 */
public interface StoreFavoriteService extends IService<StoreFavorite> {

    /**
     * 通过店铺主键查询
     *
     * @param mainId 店铺主键
     * @return List<StoreFavorite>
     */
    List<StoreFavorite> selectByMainId(String mainId);

    /**
     * 获得店铺收藏
     *
     * @param elsAccount 当前登录账号
     * @param storeId 店铺主键
     * @return 店铺收藏
     */
    StoreFavorite selectGoodsFavorite(String elsAccount, String storeId);

}
