package com.selbelor.modules.suppliercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentPotencyItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentPotencyItemService;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 供应商达人合作潜力行信息
 */
@Service
public class SupplierTalentPotencyItemServiceImpl extends BaseServiceImpl<SupplierTalentPotencyItemMapper, SupplierTalentPotencyItem> implements SupplierTalentPotencyItemService {

    /**
     * Sets every listed row to status 2 in one update. A null or empty list returns before the
     * login user is read.
     */
    @Override
    @Transactional
    public void affirmTakeById(List<SupplierTalentPotencyItem> supplierTalentPotencyItems) {
        if (CollectionUtils.isEmpty(supplierTalentPotencyItems)) {
            return;
        }
        // 产能需求只有确定一个动作（采购方以状态2确定），供应商方的同一行置为已确定
        SupplierTalentPotencyItem item = new SupplierTalentPotencyItem();
        item.setItemStatus("2");
        // All rows get the same stamp: the logged-in sub-account and one timestamp.
        item.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        item.setUpdateTime(new Date());
        baseMapper.updateStatus(item, supplierTalentPotencyItems);
    }
}
