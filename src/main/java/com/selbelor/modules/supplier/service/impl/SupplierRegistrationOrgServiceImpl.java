package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationOrg;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationOrgMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationOrgService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the org lines of a registration head
 */
@Service
public class SupplierRegistrationOrgServiceImpl extends ServiceImpl<SupplierRegistrationOrgMapper, SupplierRegistrationOrg> implements SupplierRegistrationOrgService {

    /**
     * Returns every org line whose headId equals mainId; a head without lines gives an empty list.
     */
    @Override
    public List<SupplierRegistrationOrg> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationOrg>().eq(SupplierRegistrationOrg::getHeadId, mainId));
    }

    /**
     * Removes all org lines of the head in one statement; a head without lines removes nothing.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationOrg>().eq(SupplierRegistrationOrg::getHeadId, mainId));
    }
}
