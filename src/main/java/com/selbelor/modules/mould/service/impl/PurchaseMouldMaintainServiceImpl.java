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
 * 维修单（采购方）：供应商发送维修单后生成，采购方同意（模具进入维修中）或拒绝（维修单关闭，模具目标状态清空）。
 * 采购方维修单的 id 是销售方维修单的 relationId，relationId 是销售方维修单的 id。
 */
@Service
public class PurchaseMouldMaintainServiceImpl extends BaseServiceImpl<PurchaseMouldMaintainMapper, PurchaseMouldMaintain> implements PurchaseMouldMaintainService {

    @Autowired
    @Lazy
    private SaleMouldMaintainService saleMouldMaintainService;
    @Autowired
    private SaleMouldDataService saleMouldDataService;
    @Autowired
    @Lazy
    private PurchaseMouldDataService purchaseMouldDataService;

    @Override
    public void add(SaleMouldMaintain saleMouldMaintain) {
        // Mirrors a supplier maintain order on the purchase side. The ids cross over and the
        // accounts swap, so elsAccount and busAccount become the sale order's toElsAccount.
        PurchaseMouldMaintain purchaseMouldMaintain = new PurchaseMouldMaintain();
        BeanUtils.copyProperties(saleMouldMaintain, purchaseMouldMaintain);
        // This id equals the sale order's relationId, and updateBoth reaches the sale order
        // through this row's relationId.
        purchaseMouldMaintain.setId(saleMouldMaintain.getRelationId());
        purchaseMouldMaintain.setRelationId(saleMouldMaintain.getId());
        purchaseMouldMaintain.setElsAccount(saleMouldMaintain.getToElsAccount());
        purchaseMouldMaintain.setToElsAccount(saleMouldMaintain.getElsAccount());
        purchaseMouldMaintain.setBusAccount(saleMouldMaintain.getToElsAccount());
        this.baseMapper.insert(purchaseMouldMaintain);
    }

    @Override
    @SrmTransaction
    public void agree(PurchaseMouldMaintain purchaseMouldMaintain) {
        // Only orders in SEND can be agreed or refused. Both sides then get the same status,
        // confirm time and remark.
        PurchaseMouldMaintain db = checkSent(purchaseMouldMaintain);
        // One timestamp is shared so the purchase and sale rows record an identical confirm time.
        Date confirmTime = new Date();
        // mouldDataId is taken as the supplier mould data id. The purchase mould data is found by
        // its relationId.
        updateBoth(db, MaintainStatusEnum.AGREE.getValue(), confirmTime, purchaseMouldMaintain.getPurchaseRemark());
        // 模具进入维修中
        setMouldStatus(db.getMouldDataId(), MouldStatusEnum.MAINTAIN.getValue(), TargetStatusEnum.MAINTAIN.getValue());
    }

    @Override
    @SrmTransaction
    public void refuse(PurchaseMouldMaintain purchaseMouldMaintain) {
        PurchaseMouldMaintain db = checkSent(purchaseMouldMaintain);
        // Refusing closes both orders, returns the mould to AVAILABLE and clears its target
        // status.
        updateBoth(db, MaintainStatusEnum.CLOSE.getValue(), new Date(), purchaseMouldMaintain.getPurchaseRemark());
        // 模具仍可用，目标状态清空
        setMouldStatus(db.getMouldDataId(), MouldStatusEnum.AVAILABLE.getValue(), null);
    }

    private PurchaseMouldMaintain checkSent(PurchaseMouldMaintain purchaseMouldMaintain) {
        PurchaseMouldMaintain db = this.baseMapper.selectById(purchaseMouldMaintain.getId());
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Assert.isTrue(MaintainStatusEnum.SEND.getValue().equals(db.getMaintainStatus()), I18nUtil.translate("", "只有已发送的维修单才能同意或拒绝"));
        return db;
    }

    private void updateBoth(PurchaseMouldMaintain db, String status, Date confirmTime, String purchaseRemark) {
        // The purchase row is updated first, then the sale row. Both use the same values.
        this.update(new LambdaUpdateWrapper<PurchaseMouldMaintain>().eq(PurchaseMouldMaintain::getId, db.getId())
                .set(PurchaseMouldMaintain::getMaintainStatus, status)
                .set(PurchaseMouldMaintain::getConfirmTime, confirmTime)
                .set(PurchaseMouldMaintain::getPurchaseRemark, purchaseRemark));
        saleMouldMaintainService.update(new LambdaUpdateWrapper<SaleMouldMaintain>().eq(SaleMouldMaintain::getId, db.getRelationId())
                .set(SaleMouldMaintain::getMaintainStatus, status)
                .set(SaleMouldMaintain::getConfirmTime, confirmTime)
                .set(SaleMouldMaintain::getPurchaseRemark, purchaseRemark));
    }

    /**
     * Passing null for targetStatus writes NULL, because an update wrapper's set sets the column
     * even when the value is null.
     */
    private void setMouldStatus(String saleMouldDataId, String mouldStatus, String targetStatus) {
        saleMouldDataService.update(new LambdaUpdateWrapper<SaleMouldData>().eq(SaleMouldData::getId, saleMouldDataId)
                .set(SaleMouldData::getMouldStatus, mouldStatus).set(SaleMouldData::getTargetStatus, targetStatus));
        purchaseMouldDataService.update(new LambdaUpdateWrapper<PurchaseMouldData>().eq(PurchaseMouldData::getRelationId, saleMouldDataId)
                .set(PurchaseMouldData::getMouldStatus, mouldStatus).set(PurchaseMouldData::getTargetStatus, targetStatus));
    }
}
