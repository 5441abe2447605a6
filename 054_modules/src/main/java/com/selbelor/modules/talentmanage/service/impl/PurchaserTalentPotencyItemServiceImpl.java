/*
 * Item service for the potency child table, offering a batch insert with a head id check, a
 * tenant-scoped soft delete and a tenant-scoped status change; each update passes a null entity,
 * so only the column in set is written.
 */
package com.selbelor.modules.talentmanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentPotencyItem;
import com.selbelor.modules.talentmanage.mapper.PurchaserTalentPotencyItemMapper;
import com.selbelor.modules.talentmanage.service.PurchaserTalentPotencyItemService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaserTalentPotencyItemServiceImpl extends BaseServiceImpl<PurchaserTalentPotencyItemMapper,PurchaserTalentPotencyItem> implements PurchaserTalentPotencyItemService {

    /**
     * Every item is checked before anything is inserted, so one null headId aborts the whole batch
     * with ELSBootException. A null list throws NullPointerException from forEach. Returns the
     * insertBatchSomeColumn row count.
     */
    @Override
    public int insertBatch(List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList) {
        //校验头信息id是否为空
        purchaserTalentPotencyItemList.forEach(item -> {if (item.getHeadId() == null) {throw new ELSBootException("头信息id不能为空");}});
        int i = super.baseMapper.insertBatchSomeColumn(purchaserTalentPotencyItemList);
        return i;
    }

    /**
     * Soft delete that sets deleted to "1" on this id only for the current tenant; a missing id
     * updates zero rows without error.
     */
    @Override
    public void deleteById(String id) {
        UpdateWrapper<PurchaserTalentPotencyItem> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().eq(BaseEntity::getId, id);
        updateWrapper.lambda().eq(PurchaserTalentPotencyItem::getElsAccount, TenantContext.getTenant());
        updateWrapper.lambda().set(BaseEntity::getDeleted, "1");
        baseMapper.update(null, updateWrapper);
    }

    /**
     * Gives every listed item the same status, with one update per item through its own
     * tenant-limited wrapper; a null or empty list does nothing.
     */
    @Override
    public void affirmPotencyById(String status ,List<PurchaserTalentPotencyItem> purchaserTalentSampleItemList) {
        if (CollectionUtils.isNotEmpty(purchaserTalentSampleItemList)){
            purchaserTalentSampleItemList.forEach(item -> {
            UpdateWrapper<PurchaserTalentPotencyItem> updateWrapper = new UpdateWrapper<>();
             updateWrapper.lambda().eq(BaseEntity::getId, item.getId());
             updateWrapper.lambda().eq(PurchaserTalentPotencyItem::getElsAccount, TenantContext.getTenant());
             updateWrapper.lambda().set(PurchaserTalentPotencyItem::getItemStatus, status);
             baseMapper.update(null, updateWrapper);
            });
        }
    }
}
