package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentScheduleItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentScheduleItemMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentScheduleItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentScheduleItemService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 供应商合作管理档期行信息
 */
@Service
public class SupplierTalentScheduleItemServiceImpl extends BaseServiceImpl<SupplierTalentScheduleItemMapper, SupplierTalentScheduleItem> implements SupplierTalentScheduleItemService {

    @Autowired
    private PurchaserTalentScheduleItemMapper purchaserTalentScheduleItemMapper;

    @Override
    @Transactional
    public void affirmTakeAndRefuseById(boolean isTrue, String status, List<SupplierTalentScheduleItem> supplierTalentScheduleItems) {
        // A null or empty list leaves both sides untouched.
        if (CollectionUtils.isEmpty(supplierTalentScheduleItems)) {
            return;
        }
        SupplierTalentScheduleItem item = new SupplierTalentScheduleItem();
        item.setItemStatus(status);
        item.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        item.setUpdateTime(new Date());
        baseMapper.updateStatus(item, supplierTalentScheduleItems);
        if (isTrue) {
            // 采购方与供应商方的同一行使用同一id
            PurchaserTalentScheduleItem purchaserItem = new PurchaserTalentScheduleItem();
            purchaserItem.setItemStatus(status);
            // Uses the supplier update's user and time again, so both sides record the same stamp.
            purchaserItem.setUpdateBy(item.getUpdateBy());
            purchaserItem.setUpdateTime(item.getUpdateTime());
            // Each purchaser item carries only the id; status and stamps go in purchaserItem.
            List<PurchaserTalentScheduleItem> purchaserItems = supplierTalentScheduleItems.stream().map(n -> {
                PurchaserTalentScheduleItem p = new PurchaserTalentScheduleItem();
                p.setId(n.getId());
                return p;
            }).collect(Collectors.toList());
            purchaserTalentScheduleItemMapper.updateStatus(purchaserItem, purchaserItems);
        }
    }
}
