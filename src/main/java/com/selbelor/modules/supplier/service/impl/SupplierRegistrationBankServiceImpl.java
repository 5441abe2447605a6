package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationBank;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationBankMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationBankService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the bank lines of a registration head
 */
@Service
public class SupplierRegistrationBankServiceImpl extends ServiceImpl<SupplierRegistrationBankMapper, SupplierRegistrationBank> implements SupplierRegistrationBankService {

    /**
     * mainId is matched against headId by equality. A null mainId becomes an equality test against
     * NULL in SQL, so no row matches and the list comes back empty.
     */
    @Override
    public List<SupplierRegistrationBank> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationBank>().eq(SupplierRegistrationBank::getHeadId, mainId));
    }

    /**
     * The filter is the same, so a null mainId removes nothing, while a real head id removes all
     * of its bank lines in one statement.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationBank>().eq(SupplierRegistrationBank::getHeadId, mainId));
    }
}
