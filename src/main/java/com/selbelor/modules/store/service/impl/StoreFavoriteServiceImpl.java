/*
 * Serves favorite rows by handing the one custom lookup to StoreFavoriteMapper; all other
 * operations come from the inherited base service.
 */
package com.selbelor.modules.store.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.store.entity.StoreFavorite;
import com.selbelor.modules.store.mapper.StoreFavoriteMapper;
import com.selbelor.modules.store.service.StoreFavoriteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 店铺收藏
 */
@Service
public class StoreFavoriteServiceImpl extends BaseServiceImpl<StoreFavoriteMapper, StoreFavorite> implements StoreFavoriteService {

    /**
     * Injected separately to reach the mapper's custom selectByMainId query.
     */
    @Autowired
    private StoreFavoriteMapper storeFavoriteMapper;

    @Override
    public List<StoreFavorite> selectByMainId(String mainId) {
        // Returns the mapper's list as is, with no filtering or null handling.
        return storeFavoriteMapper.selectByMainId(mainId);
    }
}
