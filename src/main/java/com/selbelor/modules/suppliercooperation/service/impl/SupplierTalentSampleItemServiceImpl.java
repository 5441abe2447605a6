package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentSampleItemMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentSampleItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentSampleItemService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 供应商合作管理样品行信息
 */
@Service
public class SupplierTalentSampleItemServiceImpl extends BaseServiceImpl<SupplierTalentSampleItemMapper, SupplierTalentSampleItem> implements SupplierTalentSampleItemService {

    @Autowired
    private PurchaserTalentSampleItemMapper purchaserTalentSampleItemMapper;

    @Override
    @Transactional
    public void affirmTakeById(boolean isTrue, String status, List<SupplierTalentSampleItem> supplierTalentSampleItems) {
        // A null or empty list updates nothing on either side.
        if (CollectionUtils.isEmpty(supplierTalentSampleItems)) {
            return;
        }
        SupplierTalentSampleItem item = new SupplierTalentSampleItem();
        item.setItemStatus(status);
        item.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        item.setUpdateTime(new Date());
        baseMapper.updateStatus(item, supplierTalentSampleItems);
        if (isTrue) {
            // 采购方与供应商方的同一行使用同一id
            PurchaserTalentSampleItem purchaserItem = new PurchaserTalentSampleItem();
            purchaserItem.setItemStatus(status);
            // The purchaser rows reuse the supplier side's user and timestamp, so both sides carry
            // identical update stamps.
            purchaserItem.setUpdateBy(item.getUpdateBy());
            purchaserItem.setUpdateTime(item.getUpdateTime());
            // Each purchaser item carries only the id; the status and stamps travel in
            // purchaserItem.
            List<PurchaserTalentSampleItem> purchaserItems = supplierTalentSampleItems.stream().map(n -> {
                PurchaserTalentSampleItem p = new PurchaserTalentSampleItem();
                p.setId(n.getId());
                return p;
            }).collect(Collectors.toList());
            purchaserTalentSampleItemMapper.updateStatus(purchaserItem, purchaserItems);
        }
    }
}
