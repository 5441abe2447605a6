/*
 * Manages the purchaser's works rows and keeps the supplier's works rows in step. Insert and
 * delete follow the same guards as schedule rows: a head id is required, and only stored rows in
 * status "0" for the current tenant can be deleted. A status change runs checkStatus first, which
 * validates every row and splits off id-less rows to create. All passed rows then get the new
 * status, new rows are inserted on both sides with the accounts swapped, and existing rows are
 * sent to the supplier service.
 */
package com.selbelor.modules.purchasercooperation.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.common.utils.BeanEntityUtils;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorksItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentWorksItemMapper;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentWorksItemService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentWorksItemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 作品行管理 实现类
 */
@Service
public class PurchaserTalentWorksItemServiceImpl extends BaseServiceImpl<PurchaserTalentWorksItemMapper, PurchaserTalentWorksItem> implements PurchaserTalentWorksItemService {

    @Autowired
    SupplierTalentWorksItemService worksItemService;

    @Override
    public int insertBatch(List<PurchaserTalentWorksItem> purchasertalentWorksItemList) {
        // Every row is checked before the insert, so a missing head id stops the batch with
        // nothing written.
        purchasertalentWorksItemList.forEach(item -> {
            if (null == item.getHeadId()) {
                throw new ELSBootException("头信息id不能为空");
            }
        });
        int i = super.baseMapper.insertBatchSomeColumn(purchasertalentWorksItemList);
        return i;
    }

    @Override
    public void deleteById(List<PurchaserTalentWorksItem> worksItemList) {
        // Rows are reloaded by id within the current tenant, so the next line's status check uses
        // stored values and throws before any delete.
        List<PurchaserTalentWorksItem> purchaserTalentWorksItems = baseMapper.selectByIds(worksItemList, TenantContext.getTenant());
        purchaserTalentWorksItems.forEach(item -> Assert.isTrue("0".equals(item.getItemStatus()), I18nUtil.translate("", "只能删除新建状态行信息，请检查行状态是否为新建")));
        baseMapper.deleteBatchIds(purchaserTalentWorksItems);
    }

    @Override
    public void updateWorkStatusById(String status, List<PurchaserTalentWorksItem> purchasertalentWorksItemList) {
        // checkStatus throws on the first invalid row, so no update happens unless the whole list
        // passes.
        Map<String, Object> stringObjectMap = this.checkStatus(status, purchasertalentWorksItemList);
        // These keys must match the ones written in checkStatus, or the casts read null lists.
        List<PurchaserTalentWorksItem> purchaser = (List<PurchaserTalentWorksItem>) stringObjectMap.get("purchaser");
        List<SupplierTalentWorksItem> worksItems = (List<SupplierTalentWorksItem>) stringObjectMap.get("supplier");
        PurchaserTalentWorksItem purchaserTalentWorksItem = new PurchaserTalentWorksItem();
        purchaserTalentWorksItem.setItemStatus(status);
        purchaserTalentWorksItem.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaserTalentWorksItem.setUpdateTime(new Date());
        // The template is applied to the whole passed list, including rows with no id yet. Those
        // new rows get status "1" through their copies instead.
        baseMapper.updateStatus(purchaserTalentWorksItem, purchasertalentWorksItemList);
        // New rows can only exist when the target is "1", because checkStatus builds copies of
        // id-less rows only in that case.
        if ("1".equals(status) && CollectionUtils.isNotEmpty(purchaser)) {
            baseMapper.insertBatchSomeColumn(purchaser);
            List<SupplierTalentWorksItem> insetWorksItems = new ArrayList<>();
            purchaser.forEach(item -> {
                SupplierTalentWorksItem worksItem = new SupplierTalentWorksItem();
                BeanUtils.copyProperties(item, worksItem);
                // The supplier copy swaps the two accounts: a row with elsAccount A and
                // toElsAccount B becomes a supplier row with elsAccount B and toElsAccount A.
                worksItem.setToElsAccount(item.getElsAccount());
                worksItem.setElsAccount(item.getToElsAccount());
                insetWorksItems.add(worksItem);
            });
            worksItemService.insertBatch(false, insetWorksItems);
        }
        // This runs for every status, but only with rows that already had an id; rows created
        // above are not included.
        worksItemService.worksItemRelease(false, status, worksItems);
    }


    /**
     * Rules per target status: "1" needs non-empty works on id-less rows and status "0" on
     * existing rows; "2" and "3" need status "1"; "4" rejects status "0"; any other status checks
     * nothing. Example with target "1": one id-less row with works and two stored rows in "0" give
     * one copy under "purchaser" and two under "supplier".
     */
    public Map<String, Object> checkStatus(String status, List<PurchaserTalentWorksItem> purchasertalentWorksItemList) {
        Map<String, Object> map = new HashMap<>();
        List<SupplierTalentWorksItem> worksItems = new ArrayList<>();
        List<PurchaserTalentWorksItem> worksItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(purchasertalentWorksItemList)) {
            purchasertalentWorksItemList.forEach(item -> {
                if ("1".equals(status)) {
                    if (StringUtils.isEmpty(item.getId())) {
                        Assert.isTrue(StringUtils.isNotEmpty(item.getWorks()), I18nUtil.translate("", "作品不能为空!"));
                        PurchaserTalentWorksItem purchaserTalentWorksItem = new PurchaserTalentWorksItem();
                        BeanUtils.copyProperties(item, purchaserTalentWorksItem);
                        // initSysPram is applied to the copy, so the caller's item is left as it
                        // was passed.
                        BeanEntityUtils.initSysPram(purchaserTalentWorksItem);
                        purchaserTalentWorksItem.setItemStatus("1");
                        worksItemList.add(purchaserTalentWorksItem);
                    } else {
                        Assert.isTrue("0".equals(item.getItemStatus()), I18nUtil.translate("", "只能操作新建状态的数据，请检查所选数据!"));
                    }
                }
                if ("2".equals(status)) {
                    Assert.isTrue("1".equals(item.getItemStatus()), I18nUtil.translate("", "只能操作待确定状态的数据，请检查所选数据!"));
                }
                if ("3".equals(status)) {
                    Assert.isTrue("1".equals(item.getItemStatus()), I18nUtil.translate("", "只能操作待确定状态的数据，请检查所选数据!"));
                }
                if ("4".equals(status)) {
                    Assert.isTrue(!"0".equals(item.getItemStatus()), I18nUtil.translate("", "行状态的数据不支持操作，请检查所选数据!"));
                }
                // Every row is copied, but only rows with an id are kept for the supplier update.
                SupplierTalentWorksItem worksItem = new SupplierTalentWorksItem();
                BeanUtils.copyProperties(item, worksItem);
                if (StringUtils.isNotEmpty(item.getId())) {
                    worksItems.add(worksItem);
                }
            });
        }
        map.put("purchaser", worksItemList);
        map.put("supplier", worksItems);
        return map;
    }

    public static void main(String[] args) {
        String str = "123";
        Assert.isTrue(StringUtils.isNotEmpty(str), I18nUtil.translate("", "只能操作新建状态的数据，请检查所选数据!"));
    }


}
