/*
 * Spring service that gets generic CRUD from MyBatis-Plus ServiceImpl over the norm item mapper
 * and forwards the by-parent lookup straight to that mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormItem;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormItemMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceNormItemServiceImpl extends ServiceImpl<PurchasePerformanceNormItemMapper, PurchasePerformanceNormItem>
        implements PurchasePerformanceNormItemService {

    /**
     * Injected by name alongside the mapper that ServiceImpl already holds as baseMapper; only
     * this field is used by the lookup below.
     */
    @Resource
    private PurchasePerformanceNormItemMapper purchasePerformanceNormItemMapper;

    @Override
    public List<PurchasePerformanceNormItem> selectByMainId(String mainId) {
        // Nothing is filtered or converted, so the result, including what comes back when there
        // are no rows, is exactly what the mapper query returns.
        return purchasePerformanceNormItemMapper.selectByMainId(mainId);
    }

}
