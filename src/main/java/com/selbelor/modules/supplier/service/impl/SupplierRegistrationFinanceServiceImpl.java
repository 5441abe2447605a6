package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationFinance;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationFinanceMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationFinanceService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the finance lines of a registration head
 */
@Service
public class SupplierRegistrationFinanceServiceImpl extends ServiceImpl<SupplierRegistrationFinanceMapper, SupplierRegistrationFinance> implements SupplierRegistrationFinanceService {

    /**
     * Returns every finance line whose headId equals mainId; a head without lines gives an empty
     * list.
     */
    @Override
    public List<SupplierRegistrationFinance> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationFinance>().eq(SupplierRegistrationFinance::getHeadId, mainId));
    }

    /**
     * Removes all finance lines of the head in one statement; a head without lines removes
     * nothing.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationFinance>().eq(SupplierRegistrationFinance::getHeadId, mainId));
    }
}
