/*
 * Keeps purchase material inventory rows in step with purchase-to-supplier material relations.
 * refresh copies each status 1 row's supplier material name, number and id from a matching
 * relation, and clears them on rows with no match. Clearing goes through an explicit update
 * wrapper, since a plain updateById would leave the old values. The two supplier status updates
 * pass their arguments straight to mapper queries.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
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

    /**
     * Relation mapper read by refresh to find each material's supplier counterpart.
     */
    @Autowired
    private PurchaseMaterialRelationMapper purchaseMaterialRelationMapper;

    @Override
    public void updateSupplierInvalidStatus(String toElsAccount, List<String> purchaseElsAccountList, String status) {
        // Passes the supplier account, the purchase accounts and the new status straight to the
        // mapper query.
        baseMapper.updateSupplierInvalidStatus(toElsAccount, purchaseElsAccountList, status);
    }

    @Override
    public void updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(String toElsAccount, List<String> purchaseElsAccountToMaterialNumberList, String status) {
        baseMapper.updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(toElsAccount, purchaseElsAccountToMaterialNumberList, status);
    }

    @Override
    public void refresh() {
        // Only inventory rows with status 1 are refreshed; when there are none, refresh returns
        // without touching anything.
        LambdaQueryWrapper<PurchaseMaterialInventory> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseMaterialInventory::getStatus, "1");
        List<PurchaseMaterialInventory> list = baseMapper.selectList(wrapper);
        List<String> materialNumberList = list.stream().map(PurchaseMaterialInventory::getMaterialNumber).distinct().collect(Collectors.toList());
        if (CollectionUtil.isEmpty(materialNumberList)) {
            return;
        }
        LambdaQueryWrapper<PurchaseMaterialRelation> wrapperRelation = Wrappers.lambdaQuery();
        // Relations of the current tenant that are not blocked are read newest id first. The merge
        // function keeps the first per material number, so the relation first in descending id
        // order wins.
        wrapperRelation.eq(PurchaseMaterialRelation::getElsAccount, TenantContext.getTenant())
                .in(PurchaseMaterialRelation::getMaterialNumber, materialNumberList)
                .eq(PurchaseMaterialRelation::getBlocked, "0");
        wrapperRelation.orderByDesc(PurchaseMaterialRelation::getId);
        List<PurchaseMaterialRelation> purchaseMaterialRelationList = purchaseMaterialRelationMapper.selectList(wrapperRelation);
        Map<String, PurchaseMaterialRelation> relationMap = purchaseMaterialRelationList.stream().collect(Collectors.toMap(PurchaseMaterialRelation::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        // When no relation matches at all, the mapping is cleared on every row.
        if (relationMap.size() == 0) {
            clearToMaterial(list);
            return;
        }
        List<PurchaseMaterialInventory> updateList = new ArrayList<>();
        List<PurchaseMaterialInventory> clearList = new ArrayList<>();
        // As in the empty case above, a row with no relation here has its mapping cleared.
        for (PurchaseMaterialInventory inventory : list) {
            PurchaseMaterialRelation relation = relationMap.get(inventory.getMaterialNumber());
            if (null != relation) {
                // The supplier name falls back to saleMaterialDesc when saleMaterialName is null
                // or empty.
                inventory.setToMaterialName(CharSequenceUtil.emptyToDefault(relation.getSaleMaterialName(), relation.getSaleMaterialDesc()));
                inventory.setToMaterialNumber(relation.getSaleMaterialNumber());
                inventory.setToMaterialId(relation.getSaleMaterialId());
                updateList.add(inventory);
            } else {
                clearList.add(inventory);
            }
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            // Matched rows are written back by id with the copied supplier fields.
            this.updateBatchById(updateList);
        }
        clearToMaterial(clearList);
    }

    /**
     * Clears the supplier material mapping of the given rows. updateById skips null fields, so the
     * nulls are set explicitly.
     */
    private void clearToMaterial(List<PurchaseMaterialInventory> rows) {
        if (CollectionUtil.isEmpty(rows)) {
            return;
        }
        // Builds a single UPDATE that sets the three columns to null for all given ids. Passing
        // null as the entity means only the wrapper's set clauses are written.
        LambdaUpdateWrapper<PurchaseMaterialInventory> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(PurchaseMaterialInventory::getToMaterialName, null).set(PurchaseMaterialInventory::getToMaterialNumber, null)
                .set(PurchaseMaterialInventory::getToMaterialId, null)
                .in(PurchaseMaterialInventory::getId, rows.stream().map(PurchaseMaterialInventory::getId).collect(Collectors.toList()));
        baseMapper.update(null, wrapper);
    }

    @Override
    public void deleteInIds(List<String> ids) {

    }
}
