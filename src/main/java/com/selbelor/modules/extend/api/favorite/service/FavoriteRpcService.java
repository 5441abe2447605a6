package com.selbelor.modules.extend.api.favorite.service;

import com.selbelor.modules.extend.api.favorite.dto.FavoriteItemDTO;

import java.util.List;
import java.util.Map;

/**
 * 提供给下游服务，查询收藏项远程服务
 */
public interface FavoriteRpcService {

    /**
     * 根据收藏项类型和收藏源ID查询收藏项
     * @param sourceType 收藏项类型
     * @param sourceId 收藏源ID
     */
    List<FavoriteItemDTO> getFavoriteItemBySourceId(String sourceType, String sourceId);

    /**
     * 根据收藏项类型和收藏源ID删除收藏项
     */
    void delFavoriteItemByTypeAndSourceId(String favoriteAppId, String sourceId);

    /**
     * 判断数据是否已收藏
     */
    Boolean getFavoriteItemByTypeAndSourceId(String favoriteAppId, String sourceId);

    /**
     * 判断数据是否已收藏
     */
    Map<String, Boolean> getFavoriteItemByTypeAndSourceId(String favoriteAppId, List<String> sourceIds);
}
