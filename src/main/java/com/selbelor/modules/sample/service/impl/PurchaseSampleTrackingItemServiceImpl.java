/*
 * Service for purchase sample tracking item rows. It inherits generic CRUD from BaseServiceImpl
 * and adds one read that lists the entries belonging to a parent record through the mapper.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleTrackingItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购样品日志
 */
@Service
public class PurchaseSampleTrackingItemServiceImpl extends BaseServiceImpl<PurchaseSampleTrackingItemMapper, PurchaseSampleTrackingItem> implements PurchaseSampleTrackingItemService {
    @Resource
    private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;

    @Override
    public List<PurchaseSampleTrackingItem> selectByMainId(String mainId) {
        // Delegates directly to the mapper; the parent id is not checked for blank or null here.
        return purchaseSampleTrackingItemMapper.selectByMainId(mainId);
    }
}
