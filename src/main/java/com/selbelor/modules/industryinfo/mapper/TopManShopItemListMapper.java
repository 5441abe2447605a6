/*
 * Deletes and looks up the shop links of influencers by main id, by shop id, or by an
 * influencer-and-shop pair. Selects go through the MybatisRedisCache second-level cache, which
 * this namespace's own writes flush.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.topman.entity.TopManShopItemList;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description:达人关联店铺
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TopManShopItemListMapper extends ElsBaseMapper<TopManShopItemList> {

	public boolean deleteByMainId(String mainId);
    
    public List<TopManShopItemList> selectByMainId(String mainId);

    public List<TopManShopItemList> selectByShopId(String shopId);

    public TopManShopItemList queryTopManShopItemList(String topManId, String shopId);
}
