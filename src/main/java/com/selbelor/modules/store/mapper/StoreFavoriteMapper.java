/*
 * Mapper for store favorite records. Rows are removed or read either by a parent main id or by
 * account, app type and goods id.
 */
package com.selbelor.modules.store.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.store.entity.StoreFavorite;

import java.util.List;

/**
 * @Description: 店铺收藏表
 */
public interface StoreFavoriteMapper extends ElsBaseMapper<StoreFavorite> {

	public boolean deleteByMainId(String mainId);
    
	public List<StoreFavorite> selectByMainId(String mainId);

    List<StoreFavorite> selectByElsAccount(String elsAccount,
                                           String appType);

    StoreFavorite selectGoodsFavorite(String goodsId,
                                      String elsAccount,
                                      String appType);

    /**
     * Returns nothing, so a caller cannot tell whether any row matched.
     */
    void deleteGoodsFavorite(String goodsId,
                                      String elsAccount,
                                      String appType);

}
