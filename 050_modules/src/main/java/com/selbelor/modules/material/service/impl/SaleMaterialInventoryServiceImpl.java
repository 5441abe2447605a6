/*
 * Turns customer inventory material rows into supplier-side purchase inventory rows. Rows with
 * status "0" are unmatched: refresh fills or clears their material fields from the tenant's
 * unblocked sale material relations, keyed by the customer material number. send runs refresh
 * first, then copies the chosen unmatched rows into PurchaseMaterialInventory, links each pair
 * through relationId, and marks both as "1". Only status "0" rows can be deleted, so rows already
 * sent stay.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialInventory;
import com.selbelor.modules.material.entity.SaleMaterialInventory;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.mapper.PurchaseMaterialInventoryMapper;
import com.selbelor.modules.material.mapper.SaleMaterialInventoryMapper;
import com.selbelor.modules.material.mapper.SaleMaterialRelationMapper;
import com.selbelor.modules.material.service.PurchaseMaterialInventoryService;
import com.selbelor.modules.material.service.SaleMaterialInventoryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部客户库存物料
 *
 * @Description: 外部客户库存物料
 */
@Service
public class SaleMaterialInventoryServiceImpl extends BaseServiceImpl<SaleMaterialInventoryMapper, SaleMaterialInventory> implements SaleMaterialInventoryService {


    @Autowired
    private PurchaseMaterialInventoryMapper purchaseMaterialInventoryMapper;

    @Autowired
    private SaleMaterialRelationMapper saleMaterialRelationMapper;

    @Override
    public List<String> loadPurchaseElsAccount(List<String> purchaseElsAccountList, String status) {
        // Only the purchase account column is selected, and duplicates are dropped after the
        // query, so the result lists each account that has at least one row in the given status.
        LambdaQueryWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaQuery();
        wrapper.select(SaleMaterialInventory::getPurchaseElsAccount);
        wrapper.in(SaleMaterialInventory::getPurchaseElsAccount, purchaseElsAccountList)
                .eq(SaleMaterialInventory::getStatus, status);
        return baseMapper.selectList(wrapper).stream().map(SaleMaterialInventory::getPurchaseElsAccount).distinct().collect(Collectors.toList());
    }

    @Override
    public void deleteInPurchaseElsAccount(String elsAccount, List<String> purchaseElsAccountList, String status) {
        baseMapper.deleteInPurchaseElsAccount(elsAccount, purchaseElsAccountList, status);
    }

    @Override
    public void send(List<String> ids) {
        // Refreshing first makes the material fields copied below match the current relations
        // rather than those saved earlier.
        refresh();
        List<SaleMaterialInventory> list = this.baseMapper.selectBatchIds(ids);
        // 只处理未匹配的物料
        list = list.stream().filter(d -> "0".equals(d.getStatus())).collect(Collectors.toList());
        List<PurchaseMaterialInventory> purchaseMaterialInventoryList = new ArrayList<>();
        for (SaleMaterialInventory inventory : list) {
            // Convert copies matching properties, including the source id, so a fresh id is set
            // next to keep the copy from reusing the sale row's key.
            PurchaseMaterialInventory materialInventory = Convert.convert(PurchaseMaterialInventory.class, inventory);
            materialInventory.setId(IdWorker.getIdStr());
            // The copy points back to the sale row and the sale row points forward to the copy, so
            // each side can find its pair.
            materialInventory.setRelationId(inventory.getId());
            // The copy is owned by the purchasing account, not by the current tenant.
            materialInventory.setElsAccount(inventory.getPurchaseElsAccount());
            materialInventory.setStatus("1");
            inventory.setRelationId(materialInventory.getId());
            inventory.setStatus("1");
            purchaseMaterialInventoryList.add(materialInventory);
        }
        // When no chosen row is still "0", nothing is written at all.
        if (CollectionUtil.isNotEmpty(list)) {
            List<String> purchaseAccountList = list.stream().map(SaleMaterialInventory::getPurchaseElsAccount).distinct().collect(Collectors.toList());
            // Existing purchase inventory of the current tenant for the affected accounts is set
            // to "2" before the new rows are saved, so the new status "1" rows cannot be caught by
            // this update.
            purchaseMaterialInventoryMapper.updateSupplierInvalidStatus(TenantContext.getTenant(), purchaseAccountList, "2");
            // 更新sale_material_inventory 表
            updateBatchById(list);
            // 写入 purchase_material_inventory表
            SpringContextUtils.getBean(PurchaseMaterialInventoryService.class).saveBatch(purchaseMaterialInventoryList);
        }
    }

    @Override
    public void refresh() {
        // 获取未处理的库存数据
        LambdaQueryWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaQuery();
        // Only unmatched rows are re-evaluated; rows already sent keep their material fields.
        wrapper.eq(SaleMaterialInventory::getStatus,"0");
        List<SaleMaterialInventory> list = baseMapper.selectList(wrapper);

        List<String> toMaterialNumber = list.stream().map(SaleMaterialInventory::getToMaterialNumber).distinct().collect(Collectors.toList());
        // No unmatched rows means no material numbers, so there is nothing to match.
        if (CollectionUtil.isEmpty(toMaterialNumber)) {
            return;
        }
        LambdaQueryWrapper<SaleMaterialRelation> wrapperRelation = Wrappers.lambdaQuery();
        wrapperRelation.eq(SaleMaterialRelation::getElsAccount, TenantContext.getTenant())
                .in(SaleMaterialRelation::getSaleMaterialNumber, toMaterialNumber)
                .eq(SaleMaterialRelation::getBlocked, "0");
        // Highest id first, and the merge below keeps the first value, so when two relations share
        // a sale material number, e.g. ids 5 and 9, the one with id 9 is used.
        wrapperRelation.orderByDesc(BaseEntity::getId);
        List<SaleMaterialRelation> saleMaterialRelations = saleMaterialRelationMapper.selectList(wrapperRelation);
        Map<String, SaleMaterialRelation> relationMap = saleMaterialRelations.stream().collect(Collectors.toMap(SaleMaterialRelation::getSaleMaterialNumber, Function.identity(), (v1, v2) -> v1));
        // No unblocked relation for any of these numbers, so every unmatched row loses its
        // material link.
        if (relationMap.size() == 0) {
            // 关系都已经删除了，那么将库存数据清空处理匹配的物料
            list.forEach(item -> {
                item.setMaterialName(null);
                item.setMaterialNumber(null);
                item.setMaterialDesc(null);
                item.setMaterialId(null);
            });
            if (CollectionUtil.isNotEmpty(list)) {
                updateBatchById(list);
            }
            return;

        }

        List<SaleMaterialInventory> updateList = new ArrayList<>();
        for (SaleMaterialInventory inventory : list) {
            SaleMaterialRelation relation = relationMap.get(inventory.getToMaterialNumber());
            // Rows without a relation lose their material link, as in the no-relations case
            // above.
            if (null != relation) {
                // An empty material name falls back to the description, e.g. name "" and
                // description "Bolt M6" store "Bolt M6".
                inventory.setMaterialName(CharSequenceUtil.emptyToDefault(relation.getMaterialName(), relation.getMaterialDesc()));
                inventory.setMaterialNumber(relation.getMaterialNumber());
                inventory.setMaterialDesc(relation.getMaterialDesc());
                inventory.setMaterialId(relation.getMaterialId());
                // The customer-side name is taken from the sale material description of the
                // relation.
                inventory.setToMaterialName(relation.getSaleMaterialDesc());
                updateList.add(inventory);
            } else {
                inventory.setMaterialName(null);
                inventory.setMaterialNumber(null);
                inventory.setMaterialDesc(null);
                inventory.setMaterialId(null);
                updateList.add(inventory);
            }
        }
        // Every row of the list was added above, matched or cleared, so all unmatched rows are
        // written back.
        if (CollectionUtil.isNotEmpty(updateList)) {
            updateBatchById(updateList);
        }
    }

    @Override
    public void deleteInIds(List<String> ids) {
        // An empty or null list returns before an IN clause would be built.
        if (CollectionUtil.isEmpty(ids)) {
            return;
        }
        // 删除数据，只能未匹配的物料才可以删除
        LambdaUpdateWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaUpdate();
        // Ids that point at rows with another status are skipped without error.
        wrapper.eq(SaleMaterialInventory::getStatus, "0").in(BaseEntity::getId, ids);
        baseMapper.delete(wrapper);
    }
}
