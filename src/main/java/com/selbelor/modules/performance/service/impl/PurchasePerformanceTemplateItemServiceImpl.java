/*
 * Service for template item rows that extends MyBatis-Plus ServiceImpl directly. It adds one
 * lookup of all items under a head id through a separately injected mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateItemServiceImpl extends ServiceImpl<PurchasePerformanceTemplateItemMapper, PurchasePerformanceTemplateItem> implements PurchasePerformanceTemplateItemService {

    /**
     * This field has the same mapper type that ServiceImpl exposes as baseMapper. Only
     * selectByMainId reads it.
     */
    @Resource
    private PurchasePerformanceTemplateItemMapper purchasePerformanceTemplateItemMapper;

    /**
     * Passes mainId to the mapper and returns its list unchanged.
     */
    @Override
    public List<PurchasePerformanceTemplateItem> selectByMainId(String mainId) {
        return purchasePerformanceTemplateItemMapper.selectByMainId(mainId);
    }
}
