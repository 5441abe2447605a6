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
 * 报废单（采购方）：确认（已确认）或拒绝（已拒绝，模具目标状态清空）供应商发来的报废单，确认后完成报废（模具已报废）。
 * 采购方报废单的 id 是销售方报废单的 relationId，relationId 是销售方报废单的 id。
 */
@Service
public class PurchaseMouldScrappedServiceImpl extends BaseServiceImpl<PurchaseMouldScrappedMapper, PurchaseMouldScrapped> implements PurchaseMouldScrappedService {

    @Autowired
    @Lazy
    private SaleMouldScrappedService saleMouldScrappedService;
    @Autowired
    private SaleMouldDataService saleMouldDataService;
    @Autowired
    @Lazy
    private PurchaseMouldDataService purchaseMouldDataService;

    @Override
    @SrmTransaction
    public void confirm(PurchaseMouldScrapped purchaseMouldScrapped) {
        // SEND to CONFIRM stamps confirmTime on both orders. The mould status is left alone until
        // finish.
        PurchaseMouldScrapped db = check(purchaseMouldScrapped, ScrappedStatusEnum.SEND);
        updateBoth(db, ScrappedStatusEnum.CONFIRM.getValue(), purchaseMouldScrapped.getPurchaseRemark(), null);
    }

    @Override
    @SrmTransaction
    public void refuse(PurchaseMouldScrapped purchaseMouldScrapped) {
        // SEND to REFUSE stamps confirmTime, returns the mould to AVAILABLE and clears its target
        // status.
        PurchaseMouldScrapped db = check(purchaseMouldScrapped, ScrappedStatusEnum.SEND);
        updateBoth(db, ScrappedStatusEnum.REFUSE.getValue(), purchaseMouldScrapped.getPurchaseRemark(), null);
        setMouldStatus(db.getMouldDataId(), MouldStatusEnum.AVAILABLE.getValue());
    }

    @Override
    @SrmTransaction
    public void finish(PurchaseMouldScrapped purchaseMouldScrapped) {
        // Only confirmed orders can be finished. Passing scrappedTime keeps the earlier
        // confirmTime and marks the mould SCRAPPED.
        PurchaseMouldScrapped db = check(purchaseMouldScrapped, ScrappedStatusEnum.CONFIRM);
        updateBoth(db, ScrappedStatusEnum.FINISH.getValue(), purchaseMouldScrapped.getPurchaseRemark(), new Date());
        setMouldStatus(db.getMouldDataId(), MouldStatusEnum.SCRAPPED.getValue());
    }

    /**
     * The expected status is checked against the stored row, not the request. The request only
     * supplies the id and remark.
     */
    private PurchaseMouldScrapped check(PurchaseMouldScrapped purchaseMouldScrapped, ScrappedStatusEnum expected) {
        PurchaseMouldScrapped db = this.baseMapper.selectById(purchaseMouldScrapped.getId());
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Assert.isTrue(expected.getValue().equals(db.getScrappedStatus()), I18nUtil.translate("", "当前状态不能进行该操作"));
        return db;
    }

    private void updateBoth(PurchaseMouldScrapped db, String status, String purchaseRemark, Date scrappedTime) {
        Date now = new Date();
        LambdaUpdateWrapper<PurchaseMouldScrapped> purchase = new LambdaUpdateWrapper<PurchaseMouldScrapped>().eq(PurchaseMouldScrapped::getId, db.getId())
                .set(PurchaseMouldScrapped::getScrappedStatus, status).set(PurchaseMouldScrapped::getPurchaseRemark, purchaseRemark);
        LambdaUpdateWrapper<SaleMouldScrapped> sale = new LambdaUpdateWrapper<SaleMouldScrapped>().eq(SaleMouldScrapped::getId, db.getRelationId())
                .set(SaleMouldScrapped::getScrappedStatus, status).set(SaleMouldScrapped::getPurchaseRemark, purchaseRemark);
        // scrappedTime also acts as a switch. Null stamps confirmTime with now; a value stamps
        // only scrappedTime. Refuse therefore records its time as confirmTime.
        if (scrappedTime == null) {
            purchase.set(PurchaseMouldScrapped::getConfirmTime, now);
            sale.set(SaleMouldScrapped::getConfirmTime, now);
        } else {
            purchase.set(PurchaseMouldScrapped::getScrappedTime, scrappedTime);
            sale.set(SaleMouldScrapped::getScrappedTime, scrappedTime);
        }
        // Purchase first, then the sale order found through relationId. Both carry the same status
        // and remark.
        this.update(purchase);
        saleMouldScrappedService.update(sale);
    }

    /**
     * targetStatus is always cleared on both sides. The purchase mould data is matched by
     * relationId, which equals the supplier mould data id.
     */
    private void setMouldStatus(String saleMouldDataId, String mouldStatus) {
        saleMouldDataService.update(new LambdaUpdateWrapper<SaleMouldData>().eq(SaleMouldData::getId, saleMouldDataId)
                .set(SaleMouldData::getMouldStatus, mouldStatus).set(SaleMouldData::getTargetStatus, null));
        purchaseMouldDataService.update(new LambdaUpdateWrapper<PurchaseMouldData>().eq(PurchaseMouldData::getRelationId, saleMouldDataId)
                .set(PurchaseMouldData::getMouldStatus, mouldStatus).set(PurchaseMouldData::getTargetStatus, null));
    }
}
