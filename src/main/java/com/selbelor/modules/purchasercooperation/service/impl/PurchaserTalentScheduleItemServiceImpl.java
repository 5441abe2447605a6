/*
 * Manages the purchaser's schedule rows and passes status changes on to the matching supplier
 * schedule rows. Batch insert rejects any row without a head id. Delete reloads the rows for the
 * current tenant and removes them only if every row is in status "0". Confirm or refuse first
 * checks and copies each passed row, then stamps the new status on the purchaser rows and hands
 * the copies to the supplier service.
 */
package com.selbelor.modules.purchasercooperation.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentScheduleItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentScheduleItemMapper;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentScheduleItemService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentScheduleItemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 排期安排行信息 实现类
 */
@Service
public class PurchaserTalentScheduleItemServiceImpl extends BaseServiceImpl<PurchaserTalentScheduleItemMapper, PurchaserTalentScheduleItem> implements PurchaserTalentScheduleItemService {

    @Autowired
    private SupplierTalentScheduleItemService scheduleItemService;

    @Override
    public int insertBatch(List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList) {
        // The whole list is checked before the insert, so one missing head id stops the batch with
        // nothing written.
        purchaserTalentScheduleItemList.forEach(item -> {
            if (null == item.getHeadId()) {
                throw new ELSBootException("头信息id不能为空");
            }
        });
        int i = super.baseMapper.insertBatchSomeColumn(purchaserTalentScheduleItemList);
        return i;
    }

    @Override
    public void deleteById(List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList) {
        // Rows are reloaded by id within the current tenant, so the status check uses stored
        // values rather than what the caller sent. Ids not found for this tenant are left out.
        List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems = baseMapper.selectByIds(purchaserTalentScheduleItemList, TenantContext.getTenant());
        // Any row not in status "0" makes Assert throw before the delete, so at this level either
        // every row is deleted or none is.
        purchaserTalentScheduleItems.forEach(item -> Assert.isTrue("0".equals(item.getItemStatus()), I18nUtil.translate("", "只能删除新建状态行信息，请检查行状态是否为新建")));
        baseMapper.deleteBatchIds(purchaserTalentScheduleItems);
    }

    @Override
    public void affirmTakeAndRefuseById(String status, List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList) {
        // Validation and copying happen before any write, so a row not in status "1" stops the
        // call with no status changed.
        List<SupplierTalentScheduleItem> scheduleItems = checkSchedule(purchaserTalentScheduleItemList);
        PurchaserTalentScheduleItem purchaserTalentScheduleItem = new PurchaserTalentScheduleItem();
        purchaserTalentScheduleItem.setItemStatus(status);
        purchaserTalentScheduleItem.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaserTalentScheduleItem.setUpdateTime(new Date());
        // The template carries only the status, the updater and the update time, and it is applied
        // to every passed row.
        baseMapper.updateStatus(purchaserTalentScheduleItem, purchaserTalentScheduleItemList);
        scheduleItemService.affirmTakeAndRefuseById(false, status, scheduleItems);
    }

    private List<SupplierTalentScheduleItem> checkSchedule(List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList) {
        List<SupplierTalentScheduleItem> scheduleItems = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(purchaserTalentScheduleItemList)) {
            purchaserTalentScheduleItemList.forEach(item -> {
                // The status checked is the one carried on the passed item, not one reloaded from
                // storage. An empty or null list yields an empty copy list.
                Assert.isTrue("1".equals(item.getItemStatus()), I18nUtil.translate("", "只能操作待确认状态的数据，请检查所选数据!"));
                SupplierTalentScheduleItem sampleItem = new SupplierTalentScheduleItem();
                org.springframework.beans.BeanUtils.copyProperties(item, sampleItem);
                scheduleItems.add(sampleItem);
            });
        }
        return scheduleItems;
    }


}
