/*
 * Gives read access to sale sample tracking items, the second child list that
 * SaleSampleHeadServiceImpl inserts with each head and deletes by head id. Its single query hands
 * the main id straight to SaleSampleTrackingItemMapper.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.sample.mapper.SaleSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.SaleSampleTrackingItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售-样品跟踪从表明细
 */
@Service
public class SaleSampleTrackingItemServiceImpl extends BaseServiceImpl<SaleSampleTrackingItemMapper, SaleSampleTrackingItem> implements SaleSampleTrackingItemService {
    @Resource
    private SaleSampleTrackingItemMapper saleSampleTrackingItemMapper;

    @Override
    public List<SaleSampleTrackingItem> selectByMainId(String mainId) {
        return saleSampleTrackingItemMapper.selectByMainId(mainId);
    }
}
