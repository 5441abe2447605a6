/*
 * Keeps the sale-side material fields of inventory rows in step with the current tenant's material
 * relations. refresh reads the inventory rows with status "1" and looks up the unblocked relations
 * for their material numbers. It writes the matching sale material's name, number and id into each
 * row, or clears the three fields when no relation matches, and then saves the rows in one batch.
 * updateSupplierInvalidStatus passes its arguments straight to a mapper update.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialInventory;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.mapper.PurchaseMaterialInventoryMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialRelationMapper;
import com.selbelor.modules.material.service.PurchaseMaterialInventoryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_material_inventory
 */
@Service

public class PurchaseMaterialInventoryServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialInventoryMapper, PurchaseMaterialInventory, PurchaseMaterialInventory> implements PurchaseMaterialInventoryService {

    /**
     * Read only by refresh, to find unblocked relations by material number.
     */
    @Autowired
    private PurchaseMaterialRelationMapper purchaseMaterialRelationMapper;

    @Override
    public void deleteInIds(List<String> ids) {

    }

    /**
     * Passes the supplier account, the list of purchase accounts and the status to the mapper's
     * update unchanged.
     */
    @Override
    public void updateSupplierInvalidStatus(String toElsAccount,List<String> purchaseElsAccountList,  String status) {
        baseMapper.updateSupplierInvalidStatus(toElsAccount,purchaseElsAccountList,status);
    }

    @Override
    public void refresh() {
        LambdaQueryWrapper<PurchaseMaterialInventory> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseMaterialInventory::getStatus,"1");
        List<PurchaseMaterialInventory> list = this.baseMapper.selectList(wrapper);
        // Duplicate material numbers are removed so each appears once in the relation lookup. An
        // empty result means no inventory rows have status "1", and nothing is written.
        List<String> materialNumberList = list.stream().map(PurchaseMaterialInventory::getMaterialNumber).distinct().collect(Collectors.toList());

        if (CollectionUtil.isEmpty(materialNumberList)){
            return;
        }

        LambdaQueryWrapper<PurchaseMaterialRelation>  wrapperRelation = Wrappers.lambdaQuery();
        wrapperRelation.eq(PurchaseMaterialRelation::getElsAccount, TenantContext.getTenant());
        wrapperRelation.in(PurchaseMaterialRelation::getMaterialNumber,materialNumberList);
        wrapperRelation.eq(PurchaseMaterialRelation::getBlocked,"0");
        wrapperRelation.orderByDesc(PurchaseMaterialRelation::getId);
        List<PurchaseMaterialRelation> purchaseMaterialRelationList = purchaseMaterialRelationMapper.selectList(wrapperRelation);
        // 按物料编码映射，重复时保留 id 最大的一条
        Map<String,PurchaseMaterialRelation> relationMap =  purchaseMaterialRelationList.stream().collect(Collectors.toMap(PurchaseMaterialRelation::getMaterialNumber, Function.identity(),(v1,v2) -> v1));
        // With no relation found for the tenant, every loaded row has its three sale-side fields
        // set to null before the batch update.
        if (relationMap.size() == 0){
            for (PurchaseMaterialInventory inventory : list){
                inventory.setToMaterialName(null);
                inventory.setToMaterialNumber(null);
                inventory.setToMaterialId(null);
            }
            if (CollectionUtil.isNotEmpty(list)){
                this.updateBatchById(list);
            }
            return;
        }
        List<PurchaseMaterialInventory> updateList = new ArrayList<>();
        // When some relations exist, rows without a matching relation are cleared, as in the
        // branch above.
        for (PurchaseMaterialInventory inventory : list){
            PurchaseMaterialRelation relation = relationMap.get(inventory.getMaterialNumber());
            if (null != relation){
                // Falls back to the sale description when the sale name is null or empty; a name
                // of "" with the description "Bolt" gives "Bolt".
                inventory.setToMaterialName(CharSequenceUtil.emptyToDefault(relation.getSaleMaterialName(),relation.getSaleMaterialDesc()));
                inventory.setToMaterialNumber(relation.getSaleMaterialNumber());
                inventory.setToMaterialId(relation.getSaleMaterialId());
                updateList.add(inventory);
            } else {
                inventory.setToMaterialName(null);
                inventory.setToMaterialNumber(null);
                inventory.setToMaterialId(null);
                updateList.add(inventory);
            }
        }

        if (CollectionUtil.isNotEmpty(updateList)){
            this.updateBatchById(updateList);
        }
    }
}
