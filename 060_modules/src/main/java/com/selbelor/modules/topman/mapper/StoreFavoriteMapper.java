package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.StoreFavorite;

import java.util.List;

/**
 * @Description: 店铺收藏表
 */
public interface StoreFavoriteMapper extends ElsBaseMapper<StoreFavorite> {

    /**
     * 通过主表id删除子表数据
     * @param id
     * @return
     */
	public boolean deleteByMainId(String id);

    /**
     * 通过主表id查询子表数据
     * @param id
     * @return
     */
	public List<StoreFavorite> selectByMainId(String id);

    /**
     * 通过tenantid和elsaccount查询数据
     * @param elsAccount
     * @return
     */
    public List<StoreFavorite> selectByElsAccount(String elsAccount, String tenantId);

    /**
     * 通过storeid和elsaccount查询数据
     * @param elsAccount
     * @return
     */
    public com.selbelor.modules.topman.entity.StoreFavorite selectGoodsFavorite(String storeId, String elsAccount, String platform);

    /**
     * 通过storeid和elsaccount删除
     * @param storeId
     * @param elsAccount
     */
    public void deleteGoodsFavorite(String storeId, String elsAccount, String platform);
}
