/*
 * Stores goods data rows through the inherited mapper. It supports single insert, update by id,
 * delete by one id or a list of ids, delete by a list of goods ids (skipped when the list is
 * empty), chunked batch insert, and a lookup of one undeleted row by goods id and query day.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.goods.entity.GoodsDataItem;
import com.selbelor.modules.topman.mapper.GoodsDataItemMapper;
import com.selbelor.modules.goods.service.GoodsDataItemService;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 商品数据接口数据存储
 */
@Service
public class GoodsDataItemServiceImpl extends BaseServiceImpl<GoodsDataItemMapper, GoodsDataItem> implements GoodsDataItemService {
    @Override
    public void savegoodsDataItem(GoodsDataItem goodsDataItem) {
        baseMapper.insert(goodsDataItem);
    }

    @Override
    public void updategoodsDataItem(GoodsDataItem goodsDataItem) {
        baseMapper.updateById(goodsDataItem);
    }

    @Override
    public void delgoodsDataItem(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Deletes by primary key, while deleteBatch below takes goods ids instead.
     */
    @Override
    public void delBatchgoodsDataItem(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * An empty or null list is skipped so no delete is issued with an empty id list.
     */
    @Override
    public void deleteBatch(List<String> goodsIds) {
        if (CollectionUtil.isNotEmpty(goodsIds)){
            baseMapper.deleteBatch(goodsIds);
        }
    }

    @Override
    public void insertBatch(List<List<GoodsDataItem>> allList) {
        // Empty chunks are skipped before each batch insert; unlike the category version this
        // neither deletes existing rows nor runs in its own transaction.
        allList.stream().filter(list -> list.size()>0).forEach(baseMapper::insertBatch);
    }

    /**
     * Matches goodsId, queryDay and deleted = 0. It returns null when nothing matches and throws
     * if more than one row matches.
     */
    @Override
    public GoodsDataItem queryByGoodsDataItem(String goodsId, String topmanTimeSelect) {
        LambdaQueryWrapper<GoodsDataItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq((SFunction<GoodsDataItem, ?> & Serializable)GoodsDataItem::getGoodsId,goodsId);
        queryWrapper.eq((SFunction<GoodsDataItem, ?> & Serializable)GoodsDataItem::getQueryDay,topmanTimeSelect);
        queryWrapper.eq((SFunction<GoodsDataItem, ?> & Serializable)GoodsDataItem::getDeleted,0);
        return baseMapper.selectOne(queryWrapper);
    }

}
