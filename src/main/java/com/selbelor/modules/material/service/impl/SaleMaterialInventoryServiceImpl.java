/*
 * Keeps supplier-side inventory rows in step with the tenant's material relations and pushes
 * pending rows to the purchaser side. refresh reloads every row with status "0", looks up
 * unblocked relations of the current tenant for their to-material numbers, then copies material
 * fields onto matched rows and clears them on unmatched ones. send calls refresh first, converts
 * the chosen status-"0" rows into purchaser inventory rows and links each pair both ways through
 * relationId. It marks both rows "1" and saves them after a status-"2" update for the purchaser
 * accounts involved. The lookup and delete helpers filter by purchaser account, by
 * "account_toMaterialNumber" keys or by id.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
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
 * @Description: 资材库存
 */
@Service
public class SaleMaterialInventoryServiceImpl extends BaseServiceImpl<SaleMaterialInventoryMapper, SaleMaterialInventory> implements SaleMaterialInventoryService {

    /**
     * Used by send for the status update on purchaser accounts before the new purchaser rows are
     * saved.
     */
    @Autowired
    private PurchaseMaterialInventoryMapper purchaseMaterialInventoryMapper;
    /**
     * Source of the material data that refresh copies onto pending inventory rows.
     */
    @Autowired
    private SaleMaterialRelationMapper saleMaterialRelationMapper;

    @Override
    public List<String> loadPurchaseElsAccount(List<String> purchaseElsAccountList, String status) {
        // Only the purchaser account column is selected, and distinct removes repeats, so the
        // result holds each matching account once.
        LambdaQueryWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaQuery();
        wrapper.select(SaleMaterialInventory::getPurchaseElsAccount);
        wrapper.in(SaleMaterialInventory::getPurchaseElsAccount, purchaseElsAccountList)
                .eq(SaleMaterialInventory::getStatus, status);
        return baseMapper.selectList(wrapper).stream()
                .map(SaleMaterialInventory::getPurchaseElsAccount).distinct().collect(Collectors.toList());
    }

    @Override
    public List<String> loadPurchaseElsAccountToMaterialNumber(List<String> purchaseElsAccountToMaterialNumberList, String status) {
        QueryWrapper<SaleMaterialInventory> queryWrapper = Wrappers.query(new SaleMaterialInventory());
        // Keys must be built as account, underscore, to-material number to match the SQL concat,
        // for example "100_M1" for account 100 and material M1.
        queryWrapper.in("concat(purchase_els_account,'_',to_material_number)", purchaseElsAccountToMaterialNumberList)
                .lambda().eq(SaleMaterialInventory::getStatus, status)
                .select(SaleMaterialInventory::getPurchaseElsAccount, SaleMaterialInventory::getToMaterialNumber);
        // Builds the keys in the same format as the input, so callers can compare the result
        // directly with the list they passed.
        return baseMapper.selectList(queryWrapper).stream().map(saleMaterialInventory -> (saleMaterialInventory.getPurchaseElsAccount() + "_" + saleMaterialInventory.getToMaterialNumber()))
                .distinct().collect(Collectors.toList());
    }

    @Override
    public void deleteInPurchaseElsAccount(String elsAccount, List<String> purchaseElsAccountList, String status) {
        // The tenant account is passed explicitly to the mapper's own delete statement, along with
        // the purchaser accounts and the status.
        baseMapper.deleteInPurchaseElsAccount(elsAccount, purchaseElsAccountList, status);
    }

    @Override
    public void deleteInPurchaseElsAccountToMaterialNumber(String elsAccount, List<String> purchaseElsAccountToMaterialNumberList, String status) {
        baseMapper.deleteInPurchaseElsAccountToMaterialNumber(elsAccount, purchaseElsAccountToMaterialNumberList, status);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void send(List<String> ids) {
        // Refreshes first so the material fields copied into purchaser rows below reflect the
        // current relations.
        this.refresh();
        List<SaleMaterialInventory> list = baseMapper.selectBatchIds(ids);
        // Only pending rows are sent; ids whose rows are already "1" or another status are dropped
        // without error.
        list = list.stream().filter(d -> "0".equals(d.getStatus())).collect(Collectors.toList());
        List<PurchaseMaterialInventory> purchaseMaterialInventoryList = new ArrayList<>();
        for (SaleMaterialInventory inventory : list) {
            // Convert copies same-named properties, after which the id, relation link and owning
            // account are overwritten so the copy becomes a new row owned by the purchaser
            // account.
            PurchaseMaterialInventory materialInventory = (PurchaseMaterialInventory) Convert.convert(PurchaseMaterialInventory.class, inventory);
            materialInventory.setId(IdWorker.getIdStr());
            materialInventory.setRelationId(inventory.getId());
            materialInventory.setElsAccount(inventory.getPurchaseElsAccount());
            materialInventory.setStatus("1");
            // Completes the two-way link: the sale row points at the new purchaser row's id, and
            // the purchaser row points at the sale row's id.
            inventory.setRelationId(materialInventory.getId());
            inventory.setStatus("1");
            purchaseMaterialInventoryList.add(materialInventory);
        }
        // With no pending rows, nothing is written at all.
        if (CollectionUtil.isNotEmpty(list)) {
            List<String> purchaseAccountList = list.stream().map(SaleMaterialInventory::getPurchaseElsAccount).distinct().collect(Collectors.toList());
            // Runs before saveBatch, so rows inserted by this call are not touched by the status
            // "2" update for these purchaser accounts.
            purchaseMaterialInventoryMapper.updateSupplierInvalidStatus(TenantContext.getTenant(), purchaseAccountList, "2");
            this.updateBatchById(list);
            // The purchaser service is fetched from the Spring context at call time rather than
            // injected as a field.
            SpringContextUtils.getBean(PurchaseMaterialInventoryService.class).saveBatch(purchaseMaterialInventoryList);
        }
    }

    @Override
    public void refresh() {
        LambdaQueryWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaQuery();
        // Only pending rows are refreshed; rows already sent keep their material data.
        wrapper.eq(SaleMaterialInventory::getStatus, "0");
        List<SaleMaterialInventory> list = baseMapper.selectList(wrapper);
        List<String> toMaterialNumber = list.stream().map(SaleMaterialInventory::getToMaterialNumber).distinct().collect(Collectors.toList());
        // No pending rows means no to-material numbers, so there is nothing to look up or clear.
        if (CollectionUtil.isEmpty(toMaterialNumber)) {
            return;
        }
        LambdaQueryWrapper<SaleMaterialRelation> wrapperRelation = Wrappers.lambdaQuery();
        // Relations are limited to the current tenant and to rows whose blocked flag is "0".
        wrapperRelation.eq(SaleMaterialRelation::getElsAccount, TenantContext.getTenant())
                .in(SaleMaterialRelation::getSaleMaterialNumber, toMaterialNumber)
                .eq(SaleMaterialRelation::getBlocked, "0");
        // Together with the merge function below, which keeps the first value, this makes the
        // relation that sorts highest by id win when several share a sale material number.
        wrapperRelation.orderByDesc(SaleMaterialRelation::getId);
        List<SaleMaterialRelation> saleMaterialRelations = saleMaterialRelationMapper.selectList(wrapperRelation);
        // 按toMaterialNumber进行分组获取到对应数据
        Map<String, SaleMaterialRelation> relationMap = saleMaterialRelations.stream().collect(Collectors.toMap(SaleMaterialRelation::getSaleMaterialNumber, Function.identity(), (v1, v2) -> v1));
        // With no usable relation at all, every pending row loses its material link.
        if (relationMap.size() == 0) {
            clearMaterial(list);
            return;
        }
        List<SaleMaterialInventory> updateList = new ArrayList<>();
        List<SaleMaterialInventory> clearList = new ArrayList<>();
        for (SaleMaterialInventory inventory : list) {
            SaleMaterialRelation relation = relationMap.get(inventory.getToMaterialNumber());
            // When some relations exist, rows without a match are cleared the same way as in the
            // branch above.
            if (null != relation) {
                // The material description is used when the name is empty, for example an empty
                // name with the description "Bolt" gives "Bolt".
                inventory.setMaterialName(CharSequenceUtil.emptyToDefault(relation.getMaterialName(), relation.getMaterialDesc()));
                inventory.setMaterialNumber(relation.getMaterialNumber());
                inventory.setMaterialDesc(relation.getMaterialDesc());
                inventory.setMaterialId(relation.getMaterialId());
                // The to-material name is taken from the relation's sale material description
                // rather than from its material name.
                inventory.setToMaterialName(relation.getSaleMaterialDesc());
                updateList.add(inventory);
            } else {
                clearList.add(inventory);
            }
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            this.updateBatchById(updateList);
        }
        // Called even when clearList is empty, since clearMaterial returns early in that case.
        clearMaterial(clearList);
    }

    /**
     * Clears the material link of the given rows. updateById skips null fields, so the nulls are
     * set explicitly.
     */
    private void clearMaterial(List<SaleMaterialInventory> rows) {
        // Returning early means no update statement is issued for an empty id list.
        if (CollectionUtil.isEmpty(rows)) {
            return;
        }
        LambdaUpdateWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(SaleMaterialInventory::getMaterialName, null).set(SaleMaterialInventory::getMaterialNumber, null)
                .set(SaleMaterialInventory::getMaterialDesc, null).set(SaleMaterialInventory::getMaterialId, null)
                .in(SaleMaterialInventory::getId, rows.stream().map(SaleMaterialInventory::getId).collect(Collectors.toList()));
        // With a null entity, only the columns named in set() are written, and only for the listed
        // ids.
        baseMapper.update(null, wrapper);
    }

    @Override
    public void deleteInIds(List<String> ids) {
        // An empty id list deletes nothing.
        if (CollectionUtil.isEmpty(ids)) {
            return;
        }
        LambdaUpdateWrapper<SaleMaterialInventory> wrapper = Wrappers.lambdaUpdate();
        // The status "0" condition keeps rows that have already been sent, so passing their ids
        // deletes nothing for them.
        wrapper.eq(SaleMaterialInventory::getStatus, "0").in(SaleMaterialInventory::getId, ids);
        baseMapper.delete(wrapper);
    }
}
