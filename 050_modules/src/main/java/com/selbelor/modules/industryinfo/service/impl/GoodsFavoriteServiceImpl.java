/*
 * Thin service for one account's favourite-goods rows: each method forwards to the inherited
 * mapper for insert, update, delete by id, batch delete, and a lookup by goods id and account.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.GoodsFavorite;
import com.selbelor.modules.industryinfo.mapper.GoodsFavoriteMapper;
import com.selbelor.modules.industryinfo.service.GoodsFavoriteService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 我收藏的商品
 */
@Service
public class GoodsFavoriteServiceImpl extends BaseServiceImpl<GoodsFavoriteMapper, GoodsFavorite> implements GoodsFavoriteService {

    @Override
    public void saveGoodsFavorite(GoodsFavorite entity) {
        baseMapper.insert(entity);
    }

    @Override
    public void updateGoodsFavorite(GoodsFavorite entity) {
        baseMapper.updateById(entity);
    }

    @Override
    public void delGoodsFavorite(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchGoodsFavorite(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Matches on both the goods id and the account, so two accounts favouriting one goods item
     * never share a row.
     */
    @Override
    public GoodsFavorite selectGoodsFavorite(String goodsId, String elsAccount) {
        return baseMapper.selectGoodsFavorite(goodsId, elsAccount);
    }


}
