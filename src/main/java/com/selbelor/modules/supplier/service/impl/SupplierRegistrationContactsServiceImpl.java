package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRegistrationContacts;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationContactsMapper;
import com.selbelor.modules.supplier.service.SupplierRegistrationContactsService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商首营: the contacts lines of a registration head
 */
@Service
public class SupplierRegistrationContactsServiceImpl extends ServiceImpl<SupplierRegistrationContactsMapper, SupplierRegistrationContacts> implements SupplierRegistrationContactsService {

    /**
     * Returns every contacts line whose headId equals mainId; a head without lines gives an empty
     * list.
     */
    @Override
    public List<SupplierRegistrationContacts> selectByMainId(String mainId) {
        return this.list(new LambdaQueryWrapper<SupplierRegistrationContacts>().eq(SupplierRegistrationContacts::getHeadId, mainId));
    }

    /**
     * Removes all contacts lines of the head in one statement; a head without lines removes
     * nothing.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new LambdaQueryWrapper<SupplierRegistrationContacts>().eq(SupplierRegistrationContacts::getHeadId, mainId));
    }
}
