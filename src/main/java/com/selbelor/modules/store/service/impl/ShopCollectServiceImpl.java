/*
 * Implements shop-collect CRUD as direct pass-throughs to the MyBatis-Plus mapper, with no
 * validation or extra logic.
 */
package com.selbelor.modules.store.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.store.entity.ShopCollect;
import com.selbelor.modules.store.mapper.ShopCollectMapper;
import com.selbelor.modules.store.service.ShopCollectService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 店铺收藏
 */
@Service
public class ShopCollectServiceImpl extends BaseServiceImpl<ShopCollectMapper, ShopCollect> implements ShopCollectService {

    /**
     * The affected-row counts returned by the mapper are discarded here and in the methods below,
     * so callers cannot tell whether a row was written or found.
     */
    @Override
    public void saveShopCollect(ShopCollect shopCollect) {
        baseMapper.insert(shopCollect);
    }

    @Override
    public void updateShopCollect(ShopCollect shopCollect) {
        baseMapper.updateById(shopCollect);
    }

    @Override
    public void delShopCollect(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchShopCollect(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

}
