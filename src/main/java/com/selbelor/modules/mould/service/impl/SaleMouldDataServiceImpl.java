/*
 * Creates the supplier-side copy of a buyer-side mould master record.
 */
package com.selbelor.modules.mould.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.mapper.SaleMouldDataMapper;
import com.selbelor.modules.mould.service.SaleMouldDataService;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Title: 销售端模具主数据服务实现类
 * @Description: 销售端模具主数据服务实现类
 */
@Service
public class SaleMouldDataServiceImpl extends BaseServiceImpl<SaleMouldDataMapper, SaleMouldData> implements SaleMouldDataService {

    @Override
    public void add(PurchaseMouldData purchaseMouldData) {
        SaleMouldData saleMouldData = new SaleMouldData();
        // All same-named properties are copied first, and then ids and accounts are swapped. The
        // new row takes the buyer record's relationId as its own id and points back through its
        // relationId. The buyer's toElsAccount becomes this row's owner, and the buyer's account
        // becomes its toElsAccount, so each row refers to the other by id.
        BeanUtils.copyProperties(purchaseMouldData, saleMouldData);
        saleMouldData.setId(purchaseMouldData.getRelationId());
        saleMouldData.setRelationId(purchaseMouldData.getId());
        saleMouldData.setElsAccount(purchaseMouldData.getToElsAccount());
        saleMouldData.setToElsAccount(purchaseMouldData.getElsAccount());
        this.baseMapper.insert(saleMouldData);
    }
}
