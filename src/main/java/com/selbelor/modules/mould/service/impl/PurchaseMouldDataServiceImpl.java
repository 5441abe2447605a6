package com.selbelor.modules.mould.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.*;
import com.selbelor.modules.mould.enumerate.*;
import com.selbelor.modules.mould.mapper.*;
import com.selbelor.modules.mould.service.*;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 模具主数据（采购方）：新建、修改、发布给持有模具的供应商（生成供应商模具数据，模具可用）、调拨到接收供应商、复制。
 */
@Service
public class PurchaseMouldDataServiceImpl extends BaseServiceImpl<PurchaseMouldDataMapper, PurchaseMouldData> implements PurchaseMouldDataService {

    @Autowired
    private SaleMouldDataService saleMouldDataService;

    @Override
    public void savePurchaseMouldData(PurchaseMouldData purchaseMouldData) {
        // Both accounts are set to the current tenant. The mould starts as NEW, the only status
        // updatePurchaseMouldData accepts.
        purchaseMouldData.setElsAccount(TenantContext.getTenant());
        purchaseMouldData.setBusAccount(TenantContext.getTenant());
        purchaseMouldData.setMouldStatus(MouldStatusEnum.NEW.getValue());
        this.baseMapper.insert(purchaseMouldData);
    }

    @Override
    public void updatePurchaseMouldData(PurchaseMouldData purchaseMouldData) {
        PurchaseMouldData db = this.baseMapper.selectById(purchaseMouldData.getId());
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        // The status check reads the stored row. The write then uses the caller's object as sent.
        Assert.isTrue(MouldStatusEnum.NEW.getValue().equals(db.getMouldStatus()), I18nUtil.translate("", "只有新建状态的模具可以修改"));
        this.baseMapper.updateById(purchaseMouldData);
    }

    @Override
    @SrmTransaction
    public void publish(PurchaseMouldData purchaseMouldData) {
        Assert.hasText(purchaseMouldData.getToElsAccount(), I18nUtil.translate("", "模具持有供应商不能为空"));
        // relationId is the id of the supplier's mould data row: transfer removes that row by it,
        // and status updates find this row through it.
        purchaseMouldData.setRelationId(IdWorker.getIdStr());
        purchaseMouldData.setMouldStatus(MouldStatusEnum.AVAILABLE.getValue());
        // After the update the row is read back, so the supplier copy is built from the full
        // stored row with the new relationId and status.
        this.baseMapper.updateById(purchaseMouldData);
        // 新增供应商模具数据
        saleMouldDataService.add(this.baseMapper.selectById(purchaseMouldData.getId()));
    }

    /**
     * 调拨确认后，模具改由接收供应商持有：采购方模具数据换持有供应商，发出供应商的模具数据删除，接收供应商新增一份。
     */
    @Override
    @SrmTransaction
    public void transfer(SaleMouldTransferHead head, List<SaleMouldTransferItem> itemList) {
        // Rows whose purchase mould data no longer exists are skipped without error.
        for (SaleMouldTransferItem item : itemList) {
            PurchaseMouldData mouldData = this.baseMapper.selectById(item.getMouldDataId());
            if (mouldData == null) {
                continue;
            }
            // The old supplier row must be removed with the old relationId before a new one is
            // generated. Otherwise the link to it is lost.
            saleMouldDataService.removeById(mouldData.getRelationId());
            mouldData.setToElsAccount(head.getReceiveElsAccount());
            mouldData.setSupplierCode(head.getReceiveSupplierCode());
            mouldData.setSupplierName(head.getReceiveSupplierName());
            mouldData.setMouldStatus(MouldStatusEnum.AVAILABLE.getValue());
            mouldData.setTargetStatus(null);
            mouldData.setRelationId(IdWorker.getIdStr());
            this.baseMapper.updateById(mouldData);
            // The new supplier copy is built from the updated object, so it carries the receiving
            // supplier and the new relationId.
            saleMouldDataService.add(mouldData);
        }
    }

    @Override
    public void copyById(String id) {
        PurchaseMouldData source = this.baseMapper.selectById(id);
        Assert.notNull(source, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        PurchaseMouldData copy = new PurchaseMouldData();
        BeanUtils.copyProperties(source, copy);
        // relationId and targetStatus are cleared along with the id and timestamps. Through
        // savePurchaseMouldData the copy is NEW, unpublished and owned by the current tenant.
        copy.setId(null);
        copy.setRelationId(null);
        copy.setTargetStatus(null);
        copy.setCreateTime(null);
        copy.setUpdateTime(null);
        savePurchaseMouldData(copy);
    }
}
