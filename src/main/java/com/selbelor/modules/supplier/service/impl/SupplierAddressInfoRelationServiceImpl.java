/*
 * Reads and deletes supplier address relation rows by account pair. getByAccount reshapes each row
 * before returning it. The two deletes pass straight to the mapper, one by the owning account
 * alone and one by the account pair.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoRelationMapper;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierAddressInfoRelationServiceImpl extends ServiceImpl<SupplierAddressInfoRelationMapper, SupplierAddressInfoRelation> implements SupplierAddressInfoRelationService {

    @Autowired
    private SupplierAddressInfoRelationMapper supplierAddressInfoRelationMapper;

    @Override
    public List<SupplierAddressInfoRelation> getByAccount(String elsAccount,String toElsAccount) {
        List<SupplierAddressInfoRelation> relationList = supplierAddressInfoRelationMapper.getByAccount(elsAccount,toElsAccount);
        if(CollUtil.isNotEmpty(relationList) && relationList.size() >0){
            relationList.forEach(o->{
                // Each row's toElsAccount is blanked to an empty string and its id replaced by its
                // tagId, so callers see the tag id as the row id. For example, a row with id r1
                // and tag t7 comes back with id t7 and an empty target account. A null or empty
                // result is returned unchanged.
                o.setToElsAccount("");
                o.setId(o.getTagId());
            });
        }
        return relationList;
    }

    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierAddressInfoRelationMapper.deleteByElsAccount(elsAccount);
    }

    @Override
    public void deleteByElsAccountAndToELsAccount(String elsAccount, String toElsAccount) {
        supplierAddressInfoRelationMapper.deleteByElsAccountAndToELsAccount(elsAccount, toElsAccount);
    }
}
