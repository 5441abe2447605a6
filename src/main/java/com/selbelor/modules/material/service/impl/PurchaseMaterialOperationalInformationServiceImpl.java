/*
 * Stores the operational information rows of a material head through the inherited baseMapper,
 * using MyBatis-Plus CRUD by primary key and custom mapper queries to list or delete all rows
 * belonging to one head id.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;
import com.selbelor.modules.material.mapper.PurchaseMaterialOperationalInformationMapper;
import com.selbelor.modules.material.service.PurchaseMaterialOperationalInformationService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialOperationalInformationServiceImpl extends BaseServiceImpl<PurchaseMaterialOperationalInformationMapper, PurchaseMaterialOperationalInformation> implements PurchaseMaterialOperationalInformationService {

    @Override
    public void savePurchaseMaterialOperationalInformation(PurchaseMaterialOperationalInformation supplierBaseInfoOperational) {
        // Inserts one row; several rows may share a head id, since lookup returns a list.
        baseMapper.insert(supplierBaseInfoOperational);
    }

    @Override
    public void updatePurchaseMaterialOperationalInformation(PurchaseMaterialOperationalInformation supplierBaseInfoOperational) {
        baseMapper.updateById(supplierBaseInfoOperational);
    }

    @Override
    public void delPurchaseMaterialOperationalInformation(String supplierBaseInfoOperationalId) {
        // Deletes one row by its own primary key, leaving other rows of the same head in place.
        baseMapper.deleteById(supplierBaseInfoOperationalId);
    }

    @Override
    public void delBatchPurchaseMaterialOperationalInformation(List<String> supplierBaseInfoOperationalIds) {
        baseMapper.deleteBatchIds(supplierBaseInfoOperationalIds);
    }

    @Override
    public List<PurchaseMaterialOperationalInformation> selectByMainId(String headId) {
        // Returns every row linked to the head id through a custom mapper query.
        return baseMapper.selectByMainId(headId);
    }

    @Override
    public void delByMainId(String id) {
        // Clears all rows of the head through a custom mapper query rather than a query wrapper.
        baseMapper.deleteByMainId(id);
    }

}
