package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationCertificated;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationCertificatedMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationCertificatedService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the certificated lines of a registration head
 */
@Service
public class SupplierRegistrationCertificatedServiceImpl extends ServiceImpl<SupplierRegistrationCertificatedMapper, SupplierRegistrationCertificated> implements SupplierRegistrationCertificatedService {

    /**
     * Returns every certificated line whose headId equals mainId; a head without lines gives an
     * empty list.
     */
    @Override
    public List<SupplierRegistrationCertificated> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationCertificated>().eq(SupplierRegistrationCertificated::getHeadId, mainId));
    }

    /**
     * Removes all certificated lines of the head in one statement; a head without lines removes
     * nothing.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationCertificated>().eq(SupplierRegistrationCertificated::getHeadId, mainId));
    }
}
