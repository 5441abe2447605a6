/*
 * Spring service for pin records that hands each call straight to the inherited baseMapper, with
 * no checks or extra logic.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.GoodsSquareTop;
import com.selbelor.modules.alliance.mapper.GoodsSquareTopMapper;
import com.selbelor.modules.alliance.service.GoodsSquareTopService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 选品广场置顶
 */
@Service
public class GoodsSquareTopServiceImpl extends BaseServiceImpl<GoodsSquareTopMapper, GoodsSquareTop> implements GoodsSquareTopService {

    @Override
    public void saveGoodsSquareTop(GoodsSquareTop goodsSquareTop) {
        baseMapper.insert(goodsSquareTop);
    }

    @Override
    public void updateGoodsSquareTop(GoodsSquareTop goodsSquareTop) {
        // updateById matches on the entity's id, so the id must be set before calling.
        baseMapper.updateById(goodsSquareTop);
    }

    @Override
    public void delGoodsSquareTop(String id) {
        // Deletes by primary key; an id with no row deletes nothing and raises no error.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchGoodsSquareTop(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
