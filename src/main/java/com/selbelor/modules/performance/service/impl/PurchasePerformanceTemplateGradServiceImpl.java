/*
 * Service for template grad rows that extends MyBatis-Plus ServiceImpl directly. It adds one
 * lookup of all rows under a head id through a separately injected mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateGradService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateGradServiceImpl extends ServiceImpl<PurchasePerformanceTemplateGradMapper, PurchasePerformanceTemplateGrad> implements PurchasePerformanceTemplateGradService {

    /**
     * This field has the same mapper type that ServiceImpl already exposes as baseMapper. Only
     * selectByMainId uses it.
     */
    @Resource
    private PurchasePerformanceTemplateGradMapper purchasePerformanceTemplateGradMapper;

    /**
     * Passes mainId to the mapper and returns its list unchanged.
     */
    @Override
    public List<PurchasePerformanceTemplateGrad> selectByMainId(String mainId) {
        return purchasePerformanceTemplateGradMapper.selectByMainId(mainId);
    }
}
