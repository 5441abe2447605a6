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

@Service
public class PurchaseMaterialInventoryServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialInventoryMapper, PurchaseMaterialInventory, PurchaseMaterialInventory>
        implements PurchaseMaterialInventoryService {

    @Autowired
    private PurchaseMaterialRelationMapper purchaseMaterialRelationMapper;

    @Override
    public void updateSupplierInvalidStatus(String toElsAccount, List<String> purchaseElsAccountList, String status) {
        baseMapper.updateSupplierInvalidStatus(toElsAccount, purchaseElsAccountList, status);
    }

    @Override
    public void updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(String toElsAccount, List<String> purchaseElsAccountToMaterialNumberList, String status) {
        baseMapper.updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(toElsAccount, purchaseElsAccountToMaterialNumberList, status);
    }

    /**
     * Recomputes the supplier material mapping for every inventory row with status "1". Inventory
     * rows are not filtered by tenant, but relations are looked up only in the current tenant.
     */
    @Override
    public void refresh() {
        LambdaQueryWrapper<PurchaseMaterialInventory> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseMaterialInventory::getStatus, "1");
        List<PurchaseMaterialInventory> list = baseMapper.selectList(wrapper);
        List<String> materialNumberList = list.stream().map(PurchaseMaterialInventory::getMaterialNumber).distinct().collect(Collectors.toList());
        if (CollectionUtil.isEmpty(materialNumberList)) {
            return;
        }
        LambdaQueryWrapper<PurchaseMaterialRelation> wrapperRelation = Wrappers.lambdaQuery();
        wrapperRelation.eq(PurchaseMaterialRelation::getElsAccount, TenantContext.getTenant())
                .in(PurchaseMaterialRelation::getMaterialNumber, materialNumberList)
                .eq(PurchaseMaterialRelation::getBlocked, "0");
        // Ordering by id descending, together with the keep-first merge below, means the relation
        // with the highest id wins when a materialNumber has several unblocked relations.
        wrapperRelation.orderByDesc(PurchaseMaterialRelation::getId);
        List<PurchaseMaterialRelation> purchaseMaterialRelationList = purchaseMaterialRelationMapper.selectList(wrapperRelation);
        Map<String, PurchaseMaterialRelation> relationMap = purchaseMaterialRelationList.stream().collect(Collectors.toMap(PurchaseMaterialRelation::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        // When no relation matches at all, the mapping is cleared on every row. Whether the null
        // values are actually written depends on the entity's update strategy for null fields.
        if (relationMap.size() == 0) {
            for (PurchaseMaterialInventory inventory : list) {
                inventory.setToMaterialName(null);
                inventory.setToMaterialNumber(null);
                inventory.setToMaterialId(null);
            }
            if (CollectionUtil.isNotEmpty(list)) {
                this.updateBatchById(list);
            }
            return;
        }
        List<PurchaseMaterialInventory> updateList = new ArrayList<>();
        // Unlike the empty case above, a row with no relation here keeps its previous mapping,
        // because it is never added to updateList.
        for (PurchaseMaterialInventory inventory : list) {
            PurchaseMaterialRelation relation = relationMap.get(inventory.getMaterialNumber());
            if (null != relation) {
                // The supplier material name falls back to the description when the name is null
                // or empty.
                inventory.setToMaterialName(CharSequenceUtil.emptyToDefault(relation.getSaleMaterialName(), relation.getSaleMaterialDesc()));
                inventory.setToMaterialNumber(relation.getSaleMaterialNumber());
                inventory.setToMaterialId(relation.getSaleMaterialId());
                updateList.add(inventory);
            }
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            this.updateBatchById(updateList);
        }
    }

    @Override
    public void deleteInIds(List<String> ids) {

    }
}
