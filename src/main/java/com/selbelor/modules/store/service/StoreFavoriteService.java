/*
 * Exposes StoreFavorite rows through the inherited MyBatis-Plus CRUD plus one lookup by parent id.
 */
package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.store.entity.StoreFavorite;

import java.util.List;

/**
 * @Description: 店铺收藏
 */
public interface StoreFavoriteService extends IService<StoreFavorite> {
    List<StoreFavorite> selectByMainId(String mainId);
}
