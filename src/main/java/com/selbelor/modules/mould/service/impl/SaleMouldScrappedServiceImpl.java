/*
 * Drives a supplier scrap document through its lifecycle, using the mould's target status as a
 * lock shared between add and delete. add refuses a mould that already has a target status and
 * sets it to SCRAPPED. delete clears the target status again. send stamps the document and creates
 * the purchaser copy, linking the two by swapping id and relation id.
 */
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
 * 报废单（供应商）：从可用模具新建，发送给采购方后生成采购方报废单。
 */
@Service
public class SaleMouldScrappedServiceImpl extends BaseServiceImpl<SaleMouldScrappedMapper, SaleMouldScrapped> implements SaleMouldScrappedService {

    @Autowired
    private SaleMouldDataService saleMouldDataService;
    @Autowired
    @Lazy
    private PurchaseMouldScrappedService purchaseMouldScrappedService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction
    public SaleMouldScrapped add(SaleMouldData saleMouldData) {
        SaleMouldData db = saleMouldDataService.getById(saleMouldData.getId());
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Assert.isTrue(MouldStatusEnum.AVAILABLE.getValue().equals(db.getMouldStatus()), I18nUtil.translate("", "当前状态不能进行报废操作"));
        // The isNull check together with the following set is the lock: a second add on the same
        // mould fails here until delete clears the target status.
        Assert.isNull(db.getTargetStatus(), I18nUtil.translate("", "模具已有进行中的单据"));
        db.setTargetStatus(TargetStatusEnum.SCRAPPED.getValue());
        saleMouldDataService.updateById(db);
        SaleMouldScrapped scrapped = new SaleMouldScrapped();
        // copyProperties also copies the mould's id and relation id, so both are cleared. The
        // insert then gets its own id, and the relation id stays empty until send.
        BeanUtils.copyProperties(db, scrapped);
        scrapped.setId(null);
        scrapped.setRelationId(null);
        scrapped.setMouldDataId(db.getId());
        scrapped.setElsAccount(TenantContext.getTenant());
        scrapped.setScrappedStatus(ScrappedStatusEnum.NEW.getValue());
        // The document number comes from the base RPC code rule "mouldScrapped", given the
        // document and its bus account.
        scrapped.setScrappedNumber(invokeBaseRpcService.getNextCode("mouldScrapped", scrapped, scrapped.getBusAccount()));
        this.baseMapper.insert(scrapped);
        return scrapped;
    }

    @Override
    public void edit(SaleMouldScrapped saleMouldScrapped) {
        SaleMouldScrapped current = this.baseMapper.selectById(saleMouldScrapped.getId());
        Assert.notNull(current, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Assert.isTrue(ScrappedStatusEnum.NEW.getValue().equals(current.getScrappedStatus()), I18nUtil.translate("", "只有新建状态的单据才能编辑"));
        saleMouldScrapped.setElsAccount(TenantContext.getTenant());
        // Tenant and status are forced on every edit, so a caller cannot move the document out of
        // NEW or into another account through edit.
        saleMouldScrapped.setScrappedStatus(ScrappedStatusEnum.NEW.getValue());
        this.baseMapper.updateById(saleMouldScrapped);
    }

    @Override
    @SrmTransaction
    public void send(SaleMouldScrapped saleMouldScrapped) {
        SaleMouldScrapped current = this.baseMapper.selectById(saleMouldScrapped.getId());
        Assert.notNull(current, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        // A set sendTime, not the status, is what blocks a second send.
        Assert.isNull(current.getSendTime(), I18nUtil.translate("i18n_alert_IhdjtFxqKmhd_fed7f401", "已发送的单据不可再次发送"));
        Assert.hasText(saleMouldScrapped.getScrappedWay(), I18nUtil.translate("", "报废方式不能为空"));
        // This generated id later becomes the purchaser copy's primary key, so each document's
        // relation id points at the other.
        saleMouldScrapped.setRelationId(IdWorker.getIdStr());
        saleMouldScrapped.setScrappedStatus(ScrappedStatusEnum.SEND.getValue());
        saleMouldScrapped.setSendTime(new Date());
        this.baseMapper.updateById(saleMouldScrapped);
        // The document is read again after the update so the copy carries every stored field, not
        // only those the caller sent.
        SaleMouldScrapped db = this.baseMapper.selectById(saleMouldScrapped.getId());
        // 新增采购端报废单
        PurchaseMouldScrapped purchaseMouldScrapped = new PurchaseMouldScrapped();
        BeanUtils.copyProperties(db, purchaseMouldScrapped);
        purchaseMouldScrapped.setId(db.getRelationId());
        purchaseMouldScrapped.setRelationId(db.getId());
        // The accounts are swapped: the copy belongs to the sale document's toElsAccount and
        // points back at its elsAccount, which is also used as the bus account.
        purchaseMouldScrapped.setElsAccount(db.getToElsAccount());
        purchaseMouldScrapped.setToElsAccount(db.getElsAccount());
        purchaseMouldScrapped.setBusAccount(db.getToElsAccount());
        purchaseMouldScrappedService.save(purchaseMouldScrapped);
    }

    @Override
    @SrmTransaction
    public void delete(String id) {
        SaleMouldScrapped db = this.baseMapper.selectById(id);
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Assert.isTrue(ScrappedStatusEnum.NEW.getValue().equals(db.getScrappedStatus()), I18nUtil.translate("i18n_title_onlyDocumentsNewStatusDeleted", "只有新建状态的单据才能删除"));
        this.baseMapper.deleteById(id);
        // An update wrapper writes an explicit null, releasing the mould so add can run on it
        // again.
        saleMouldDataService.update(new LambdaUpdateWrapper<SaleMouldData>().eq(SaleMouldData::getId, db.getMouldDataId()).set(SaleMouldData::getTargetStatus, null));
    }
}
