/*
 * Reads scoring template adjustment item rows by head id through an injected mapper. The other
 * operations come from the MyBatis-Plus ServiceImpl it extends.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemHis;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemHisMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemHisService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 评分模板调整子表
 */
@Service
public class PurchasePerformanceTemplateItemHisServiceImpl extends ServiceImpl<PurchasePerformanceTemplateItemHisMapper, PurchasePerformanceTemplateItemHis> implements PurchasePerformanceTemplateItemHisService {
    /**
     * This field has the same mapper type as the baseMapper that ServiceImpl provides, and the
     * lookup below goes through it.
     */
    @Resource
    private PurchasePerformanceTemplateItemHisMapper purchasePerformanceTemplateItemHisMapper;
    @Override
    public List<PurchasePerformanceTemplateItemHis> selectByMainId(String id) {
        // The head id is bound under the parameter name "id", and the mapper's list is returned
        // unchanged.
        return purchasePerformanceTemplateItemHisMapper.selectByMainId(id);
    }
}
