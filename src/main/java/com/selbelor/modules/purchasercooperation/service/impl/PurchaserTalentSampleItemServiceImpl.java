/*
 * Service for purchaser sample-sending lines. Insert demands a headId on every line, and delete
 * accepts only lines whose stored status is "0". Confirm/reject writes a mapped status to the
 * purchaser lines and forwards copies to the supplier-side sample service. When the status is "3",
 * it also marks the sample-send heads found by the purchaser head's bill number and the
 * sample-send items that share the line ids. checkSample passes its results to affirmTakeById
 * through a map keyed "supplier" and "sampleTopMainItem".
 */
package com.selbelor.modules.purchasercooperation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentManageHeadMapper;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentSampleItemMapper;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentSampleItemService;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.entity.SampleTopMainItem;
import com.selbelor.modules.samplesend.mapper.SampleTopMainHeadMapper;
import com.selbelor.modules.samplesend.mapper.SampleTopMainItemMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentSampleItemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 采购商寄样行信息
 */
@Service
public class PurchaserTalentSampleItemServiceImpl extends BaseServiceImpl<PurchaserTalentSampleItemMapper, PurchaserTalentSampleItem>
        implements PurchaserTalentSampleItemService {

    /**
     * Supplier-side sample service. affirmTakeById passes it false, the mapped status and copies
     * of the purchaser lines.
     */
    @Autowired
    private SupplierTalentSampleItemService sampleItemService;

    /**
     * Updates sample-send heads whose sourceBillCode equals a purchaser head's bill number.
     */
    @Autowired
    private SampleTopMainHeadMapper sampleTopMainHeadMapper;

    /**
     * Read only for the purchaser head's bill number when the status is "3".
     */
    @Autowired
    private PurchaserTalentManageHeadMapper purchaserTalentManageHeadMapper;

    /**
     * Updates sample-send item rows that share ids with the purchaser lines.
     */
    @Autowired
    private SampleTopMainItemMapper sampleTopMainItemMapper;

    /**
     * 批量插入
     *
     * @param purchaserTalentSampleItemList
     * @return
     */
    @Override
    public int insertBatch(List<PurchaserTalentSampleItem> purchaserTalentSampleItemList) {
        // Every line is checked first, so a missing headId throws before anything is inserted.
        purchaserTalentSampleItemList.forEach(n -> {
            if (n.getHeadId() == null) {
                throw new ELSBootException("头信息id不能为空");
            }
        });
        // Single batch insert, and its affected-row count is the return value.
        int i = super.baseMapper.insertBatchSomeColumn(purchaserTalentSampleItemList);
        return i;
    }

    /**
     * 删除（根据Id批量删除）
     *
     * @param purchaserTalentSampleItemList
     */
    @Override
    public void deleteById(List<PurchaserTalentSampleItem> purchaserTalentSampleItemList) {
        // Reloads the lines by id within the current tenant, so the check uses stored statuses.
        List<PurchaserTalentSampleItem> purchaserTalentSampleItems = baseMapper.selectByIds(purchaserTalentSampleItemList, TenantContext.getTenant());
        purchaserTalentSampleItems.forEach(n -> {
            // Any reloaded line not in status "0" aborts the delete with IllegalArgumentException.
            Assert.isTrue("0".equals(n.getItemStatus()), I18nUtil.translate("", "只能删除新建状态行信息，请检查行状态是否为新建"));
        });
        QueryWrapper<PurchaserTalentSampleItem> queryWrapper = new QueryWrapper<>();
        // Deletes through baseMapper.delete with the id list and the tenant filter, unlike the
        // potency service, which sets deleted to "1" itself.
        queryWrapper.lambda().in(BaseEntity::getId, purchaserTalentSampleItemList.stream().map(BaseEntity::getId).collect(Collectors.toList()))
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        baseMapper.delete(queryWrapper);
    }

    /**
     * 确定/拒绝
     *
     *
     * @param status
     * @param purchaserTalentSampleItemList
     */
    @Override
    @Transactional
    public void affirmTakeById(String status, List<PurchaserTalentSampleItem> purchaserTalentSampleItemList) {
        // Validates the lines and returns supplier copies under "supplier". Only for status "3"
        // does it also return receiver item updates under "sampleTopMainItem".
        Map<String, Object> map = checkSample(status, purchaserTalentSampleItemList);

        List<SupplierTalentSampleItem> sampleItems = (List<SupplierTalentSampleItem>) map.get("supplier");

        PurchaserTalentSampleItem purchaserTalentSampleItem = new PurchaserTalentSampleItem();
        // Status "4" is stored as "3". For example, a request with "4" writes "3" to the purchaser
        // and supplier lines but, unlike "3", skips the "2" precondition and the sample-send
        // updates below.
        String s = "4".equals(status) ? "3" : status;

        purchaserTalentSampleItem.setItemStatus(s);
        purchaserTalentSampleItem.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaserTalentSampleItem.setUpdateTime(new Date());

        ((PurchaserTalentSampleItemMapper) baseMapper).updateStatus(purchaserTalentSampleItem, purchaserTalentSampleItemList);

        // The supplier side gets the mapped status s, not the raw status, together with the
        // copies.
        sampleItemService.affirmTakeById(false, s, sampleItems);

        // Tests the raw status, so a request with "4" skips the head and item updates even though
        // its lines are stored as "3".
        if ("3".equals(status)) {
            // Takes the bill number from the first line's headId only, so all lines are expected
            // to belong to one head.
            PurchaserTalentManageHead byId = purchaserTalentManageHeadMapper.selectById(purchaserTalentSampleItemList.get(0).getHeadId());
            updateStatusByBillCode(byId.getBillNumber());
            //更新寄样接收方的的行状态
            List<SampleTopMainItem> sampleTopMainItems = (List<SampleTopMainItem>) map.get("sampleTopMainItem");
            // All elements were built with status "3", so the first one serves as the template
            // while the whole list supplies the ids.
            sampleTopMainItemMapper.updateStatus(sampleTopMainItems.get(0), sampleTopMainItems);
        }
    }

    /**
     * 校验寄送行数据
     *
     *
     * @param status
     * @param purchaserTalentSampleItemList
     * @return
     */
    private Map<String, Object> checkSample(String status, List<PurchaserTalentSampleItem> purchaserTalentSampleItemList) {
        // Capacity 2 fits the two keys the map can hold.
        Map<String, Object> paramMap = new HashMap<>(2);
        List<SupplierTalentSampleItem> sampleItems = new ArrayList<>(purchaserTalentSampleItemList.size());
        List<SampleTopMainItem> sampleTopMainItemList = new ArrayList<>(purchaserTalentSampleItemList.size());
        if (CollectionUtils.isNotEmpty(purchaserTalentSampleItemList)) {
            purchaserTalentSampleItemList.forEach(n -> {
                // Only status "3" requires each line to be in status "2" and builds receiver
                // updates. Other statuses get no status check here.
                if ("3".equals(status)) {
                    Assert.isTrue("2".equals(n.getItemStatus()), I18nUtil.translate("", "只能操作已发货状态的数据，请检查所选数据!"));
                    SampleTopMainItem sampleTopMainItem = new SampleTopMainItem();
                    // Reuses the purchaser line's id, so the receiver update targets the
                    // sample-send item with that same id.
                    sampleTopMainItem.setId(n.getId());
                    sampleTopMainItem.setItemStatus(status);
                    sampleTopMainItem.setUpdateTime(new Date());
                    sampleTopMainItemList.add(sampleTopMainItem);
                    // Putting the same list on every pass just replaces the entry with itself. The
                    // key exists only when the status is "3" and the list is non-empty.
                    paramMap.put("sampleTopMainItem", sampleTopMainItemList);
                }
                SupplierTalentSampleItem sampleItem = new SupplierTalentSampleItem();
                // Copies properties with matching names, so the supplier copy carries the
                // purchaser line's values as the caller sent them.
                BeanUtils.copyProperties(n, sampleItem);
                sampleItems.add(sampleItem);
                paramMap.put("supplier", sampleItems);
            });
        }
        // For an empty list neither key is present.
        return paramMap;
    }

    /**
     * Sets billStatus "3", the updater and the update time on every sample-send head in the
     * current tenant whose sourceBillCode equals billCode. More than one head can match.
     */
    @Override
    public void updateStatusByBillCode(String billCode) {
        UpdateWrapper<SampleTopMainHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().eq(SampleTopMainHead::getSourceBillCode, billCode)
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .set(SampleTopMainHead::getBillStatus, "3")
                .set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount())
                .set(BaseEntity::getUpdateTime, new Date());
        // Because the entity is null, only the wrapper's set clauses decide the updated columns.
        sampleTopMainHeadMapper.update(null, updateWrapper);
    }

}
