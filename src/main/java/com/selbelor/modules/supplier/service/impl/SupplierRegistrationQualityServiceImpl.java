package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationQuality;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationQualityMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationQualityService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the quality lines of a registration head
 */
@Service
public class SupplierRegistrationQualityServiceImpl extends ServiceImpl<SupplierRegistrationQualityMapper, SupplierRegistrationQuality> implements SupplierRegistrationQualityService {

    /**
     * Returns every quality line whose headId equals mainId; a head without lines gives an empty
     * list.
     */
    @Override
    public List<SupplierRegistrationQuality> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationQuality>().eq(SupplierRegistrationQuality::getHeadId, mainId));
    }

    /**
     * Removes all quality lines of the head in one statement; a head without lines removes
     * nothing.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationQuality>().eq(SupplierRegistrationQuality::getHeadId, mainId));
    }
}
