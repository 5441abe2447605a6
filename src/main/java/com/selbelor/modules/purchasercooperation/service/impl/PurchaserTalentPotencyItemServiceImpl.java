/*
 * Service for purchaser capacity-demand lines. A batch insert requires a headId on every line.
 * Delete is a soft delete, limited to lines whose stored status is "0". Confirm/reject requires
 * status "1", writes the new status to all chosen lines through updateStatus, and hands property
 * copies of the lines to SupplierTalentPotencyItemService. The id lookup and the delete are
 * restricted to the tenant from TenantContext.
 */
package com.selbelor.modules.purchasercooperation.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentPotencyItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentPotencyItemMapper;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentPotencyItemService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentPotencyItemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购商产能需求行信息
 */
@Service
public class PurchaserTalentPotencyItemServiceImpl extends BaseServiceImpl<PurchaserTalentPotencyItemMapper, PurchaserTalentPotencyItem>
        implements PurchaserTalentPotencyItemService {

    /**
     * Supplier-side service that receives property copies of the purchaser lines during
     * confirm/reject.
     */
    @Autowired
    private SupplierTalentPotencyItemService potencyItemService;

    /**
     * 批量插入
     *
     * @param purchaserTalentPotencyItemList
     * @return
     */
    @Override
    public int insertBatch(List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList) {
        // Every line is checked before anything is inserted, so one line without a headId throws
        // ELSBootException and none of the batch is written.
        purchaserTalentPotencyItemList.forEach(n -> {
            if (n.getHeadId() == null) {
                throw new ELSBootException("头信息id不能为空");
            }
        });
        // insertBatchSomeColumn writes the whole list at once, and its affected-row count is
        // returned unchanged.
        int i = super.baseMapper.insertBatchSomeColumn(purchaserTalentPotencyItemList);
        return i;
    }

    /**
     * 删除-逻辑删除（根据Id批量删除）
     *
     * @param potencyItems
     */
    @Override
    public void deleteById(List<PurchaserTalentPotencyItem> potencyItems) {
        // Reloads the lines by id within the current tenant, so the check below uses stored
        // statuses rather than what the caller sent. Ids that are not found are not checked.
        List<PurchaserTalentPotencyItem> purchaserTalentPotencyItems = baseMapper.selectByIds(potencyItems, TenantContext.getTenant());
        purchaserTalentPotencyItems.forEach(n -> {
            // Status "0" is the only deletable status. Any other status aborts the whole delete
            // with IllegalArgumentException before any row changes.
            Assert.isTrue("0".equals(n.getItemStatus()), I18nUtil.translate("", "只能删除新建状态行信息，请检查行状态是否为新建"));
        });
        UpdateWrapper<PurchaserTalentPotencyItem> updateWrapper = new UpdateWrapper<>();
        // Soft delete: sets deleted to "1" on the requested ids, limited to the current tenant's
        // rows, instead of removing them.
        updateWrapper.lambda().in(BaseEntity::getId, potencyItems.stream().map(BaseEntity::getId).collect(Collectors.toList()))
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .set(BaseEntity::getDeleted, "1");
        // Because the entity is null, the wrapper's set clause alone supplies the column to
        // update.
        baseMapper.update(null, updateWrapper);
    }

    /**
     * 确定/拒绝产能需求信息
     *
     * @param status
     * @param purchaserTalentPotencyItemList
     */
    @Override
    public void affirmPotencyById(String status, List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList) {

        // Runs the status-"1" check and builds the supplier-side copies. A failing line throws
        // before the purchaser rows are updated.
        List<SupplierTalentPotencyItem> potencyItems = checkPotency(purchaserTalentPotencyItemList);

        // Template row: only status, updater and update time are set, and it is passed with the
        // full list to updateStatus.
        PurchaserTalentPotencyItem purchaserTalentPotencyItem = new PurchaserTalentPotencyItem();
        purchaserTalentPotencyItem.setItemStatus(status);
        purchaserTalentPotencyItem.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaserTalentPotencyItem.setUpdateTime(new Date());
        ((PurchaserTalentPotencyItemMapper) baseMapper).updateStatus(purchaserTalentPotencyItem, purchaserTalentPotencyItemList);

        // Hands the supplier copies built in checkPotency to the supplier service after the
        // purchaser update.
        potencyItemService.affirmTakeById(potencyItems);
    }

    /**
     * 校验产能需求信息
     *
     * @param purchaserTalentPotencyItemList
     * @return
     */
    private List<SupplierTalentPotencyItem> checkPotency(List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList) {
        // Stays empty when the input list is null or empty, and the caller then passes that empty
        // list on.
        List<SupplierTalentPotencyItem> potencyItems = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(purchaserTalentPotencyItemList)) {
            purchaserTalentPotencyItemList.forEach(n -> {
                // Only lines in status "1" may be confirmed or rejected. The status checked is the
                // one the caller sent, not a reloaded value.
                Assert.isTrue("1".equals(n.getItemStatus()), I18nUtil.translate("", "只能操作待确定状态的数据，请检查所选数据!"));

                SupplierTalentPotencyItem potencyItem = new SupplierTalentPotencyItem();

                // BeanUtils.copyProperties copies properties with matching names and types, so the
                // supplier copy holds the purchaser line's values as they were sent.
                BeanUtils.copyProperties(n, potencyItem);
                potencyItems.add(potencyItem);
            });
            // Reached only after every line in the non-empty list has passed the check.
            potencyItemService.affirmTakeById(potencyItems);
        }
        return potencyItems;
    }

}
