/*
 * Implements the purchase quality-check item service by delegating every custom query to
 * PurchaseQualityCheckItemMapper, with base CRUD inherited from ServiceImpl.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckItemMapper;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购质检明细表
 */
@Service
public class PurchaseQualityCheckItemServiceImpl extends ServiceImpl<PurchaseQualityCheckItemMapper, PurchaseQualityCheckItem> implements PurchaseQualityCheckItemService {

    /**
     * Same mapper type that ServiceImpl exposes as baseMapper; selectByMainId goes through this
     * field, while the two query methods use baseMapper.
     */
    @Autowired
    private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;

    @Override
    public List<PurchaseQualityCheckItem> selectByMainId(String mainId) {
        return purchaseQualityCheckItemMapper.selectByMainId(mainId);
    }

    /**
     * The page object carries the page number and size in and comes back filled with the matching
     * records and the total count.
     */
    @Override
    public IPage<PurchaseQualityCheckItem> queryPageList(IPage<PurchaseQualityCheckItem> page, Wrapper<PurchaseQualityCheckItem> queryWrapper) {
        return baseMapper.queryPageList(page, queryWrapper);
    }

    /**
     * Same query without paging, so every row matching the wrapper comes back in one list.
     */
    @Override
    public List<PurchaseQualityCheckItem> queryList(Wrapper<PurchaseQualityCheckItem> queryWrapper) {
        return baseMapper.queryList(queryWrapper);
    }
}
