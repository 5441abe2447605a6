/*
 * Reads and deletes supplier bank-info relation rows by account pair: one read that reshapes rows
 * and two deletes that pass straight through to the mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoRelationMapper;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierBankInfoRelationServiceImpl extends ServiceImpl<SupplierBankInfoRelationMapper, SupplierBankInfoRelation> implements SupplierBankInfoRelationService {

    @Autowired
    private SupplierBankInfoRelationMapper supplierBankInfoRelationMapper;

    @Override
    public List<SupplierBankInfoRelation> getByAccount(String elsAccount,String toElsAccount) {
        List<SupplierBankInfoRelation> relationList = supplierBankInfoRelationMapper.getByAccount(elsAccount,toElsAccount);
        if(CollUtil.isNotEmpty(relationList) && relationList.size() >0){
            // Every returned row gets an empty toElsAccount and takes its tagId as its id, even
            // when tagId is null, which leaves that row without an id.
            relationList.forEach(o->{
                o.setToElsAccount("");
                o.setId(o.getTagId());
            });
        }
        return relationList;
    }

    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierBankInfoRelationMapper.deleteByElsAccount(elsAccount);
    }

    @Override
    public void deleteByElsAccountAndToELsAccount(String elsAccount, String toElsAccount) {
        // Narrower than deleteByElsAccount: only rows for the given account pair are removed.
        supplierBankInfoRelationMapper.deleteByElsAccountAndToELsAccount(elsAccount, toElsAccount);
    }
}
