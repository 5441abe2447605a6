package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationAddress;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationAddressMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationAddressService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the address lines of a registration head
 */
@Service
public class SupplierRegistrationAddressServiceImpl extends ServiceImpl<SupplierRegistrationAddressMapper, SupplierRegistrationAddress> implements SupplierRegistrationAddressService {

    /**
     * mainId is matched against headId by equality. A null mainId becomes an equality test against
     * NULL in SQL, which no row satisfies, so the result is an empty list rather than every line.
     */
    @Override
    public List<SupplierRegistrationAddress> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationAddress>().eq(SupplierRegistrationAddress::getHeadId, mainId));
    }

    /**
     * The filter is the same, so a null mainId removes nothing, while a real head id removes all
     * of its address lines in one statement.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationAddress>().eq(SupplierRegistrationAddress::getHeadId, mainId));
    }
}
