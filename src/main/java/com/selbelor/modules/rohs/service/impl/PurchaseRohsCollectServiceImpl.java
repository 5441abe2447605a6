package com.selbelor.modules.rohs.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;
import com.selbelor.modules.rohs.entity.SaleRohsCollect;
import com.selbelor.modules.rohs.mapper.PurchaseRohsCollectAttachmentMapper;
import com.selbelor.modules.rohs.mapper.PurchaseRohsCollectMapper;
import com.selbelor.modules.rohs.mapper.SaleRohsCollectMapper;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * RoHS 收集单（采购方）。收集单状态（字典 rohsCollectStatus）：0 新建、1 已发布（待供应商提交）、2 待确认（供应商已提交）、
 * 3 已确认、4 已退回、5 已作废。发布时给供应商生成销售方收集单（id 为采购方的 relationid，relationid 为采购方 id），
 * 确认、退回、作废同步改销售方的状态。
 */
@Service
public class PurchaseRohsCollectServiceImpl extends BaseServiceImpl<PurchaseRohsCollectMapper, PurchaseRohsCollect> implements PurchaseRohsCollectService {

    /**
     * These codes must match the rohsCollectStatus dictionary. setSaleStatus writes the same codes
     * to the sale form, so both sides share one code set.
     */
    private static final String NEW = "0";
    private static final String PUBLISHED = "1";
    private static final String SUBMITTED = "2";
    private static final String CONFIRMED = "3";
    private static final String REFUSED = "4";
    private static final String INVALID = "5";

    @Resource
    private SaleRohsCollectMapper saleRohsCollectMapper;
    @Resource
    private PurchaseRohsCollectAttachmentMapper purchaseRohsCollectAttachmentMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public Boolean saveMain(PurchaseRohsCollect purchaseRohsCollect) {
        // Both accounts are set to the current tenant, whatever the caller sent. The supplier sits
        // in toElsAccount and is only checked at publish.
        purchaseRohsCollect.setElsAccount(TenantContext.getTenant());
        purchaseRohsCollect.setBusAccount(TenantContext.getTenant());
        // Status is forced to new whatever the request carries.
        purchaseRohsCollect.setCollectStatus(NEW);
        // A number supplied by the caller is kept. Only a blank one is generated from the
        // rohsCollect rule.
        if (StrUtil.isBlank(purchaseRohsCollect.getCollectNumber())) {
            purchaseRohsCollect.setCollectNumber(invokeBaseRpcService.getNextCode("rohsCollect", purchaseRohsCollect));
        }
        return this.baseMapper.insert(purchaseRohsCollect) > 0;
    }

    @Override
    @SrmTransaction
    public void publish(PurchaseRohsCollect purchaseRohsCollect) {
        // Reload from the database so the status checks use stored values, not the request body.
        PurchaseRohsCollect db = get(purchaseRohsCollect.getId());
        // A refused form can be published again; any other status fails here.
        Assert.isTrue(NEW.equals(db.getCollectStatus()) || REFUSED.equals(db.getCollectStatus()), I18nUtil.translate("", "只有新建或已退回的收集单可以发布"));
        Assert.hasText(db.getToElsAccount(), I18nUtil.translate("", "供应商不能为空"));
        // relationid is fixed on the first publish and never changed. A republish after refusal
        // therefore finds the existing sale form instead of creating a second one.
        if (StrUtil.isBlank(db.getRelationid())) {
            db.setRelationid(IdWorker.getIdStr());
        }
        db.setCollectStatus(PUBLISHED);
        db.setPublishTime(new Date());
        this.baseMapper.updateById(db);
        // The sale form's id equals the purchase relationid, and its own relationid points back to
        // the purchase id.
        SaleRohsCollect sale = saleRohsCollectMapper.selectById(db.getRelationid());
        if (sale == null) {
            sale = new SaleRohsCollect();
            // Copy first, then overwrite id, relationid and both accounts, because the copy
            // carries the purchase side's values.
            BeanUtils.copyProperties(db, sale);
            sale.setId(db.getRelationid());
            sale.setRelationid(db.getId());
            // Accounts are swapped: the supplier owns the sale form and the buyer becomes its
            // counterpart.
            sale.setElsAccount(db.getToElsAccount());
            sale.setToElsAccount(db.getElsAccount());
            saleRohsCollectMapper.insert(sale);
        } else {
            // An existing sale form only gets its status changed. The supplier's other fields are
            // left as they were.
            setSaleStatus(db, PUBLISHED);
        }
    }

    @Override
    public void confirm(PurchaseRohsCollect purchaseRohsCollect) {
        PurchaseRohsCollect db = get(purchaseRohsCollect.getId());
        // Only a submitted form (code 2) can be confirmed.
        Assert.isTrue(SUBMITTED.equals(db.getCollectStatus()), I18nUtil.translate("", "只有待确认的收集单可以确认"));
        db.setCollectStatus(CONFIRMED);
        db.setConfirmTime(new Date());
        this.baseMapper.updateById(db);
        setSaleStatus(db, CONFIRMED);
    }

    @Override
    public void refused(PurchaseRohsCollect purchaseRohsCollect) {
        PurchaseRohsCollect db = get(purchaseRohsCollect.getId());
        Assert.isTrue(SUBMITTED.equals(db.getCollectStatus()), I18nUtil.translate("", "只有待确认的收集单可以退回"));
        // Refusal moves the form to 4, which publish accepts again.
        db.setCollectStatus(REFUSED);
        db.setRefuesdTime(new Date());
        this.baseMapper.updateById(db);
        setSaleStatus(db, REFUSED);
    }

    @Override
    public void ivalid(PurchaseRohsCollect purchaseRohsCollect) {
        // This guards a null request. A missing row is caught later in get.
        Assert.notNull(purchaseRohsCollect, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        PurchaseRohsCollect db = get(purchaseRohsCollect.getId());
        // Any status except voided can be voided, including a new form never published. For such a
        // form setSaleStatus does nothing, since relationid is blank.
        Assert.isTrue(!INVALID.equals(db.getCollectStatus()), I18nUtil.translate("", "收集单已作废"));
        // Keep the status held just before voiding.
        db.setPreCollectStatus(db.getCollectStatus());
        db.setCollectStatus(INVALID);
        this.baseMapper.updateById(db);
        setSaleStatus(db, INVALID);
    }

    @Override
    @SrmTransaction
    public void delMain(String id) {
        PurchaseRohsCollect db = get(id);
        // Attachments are removed before the head, inside one transaction.
        Assert.isTrue(NEW.equals(db.getCollectStatus()), I18nUtil.translate("i18n_title_onlyDocumentsNewStatusDeleted", "只有新建状态的单据才能删除"));
        purchaseRohsCollectAttachmentMapper.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction
    public void delBatchMain(List<String> idList) {
        // Each id goes through delMain's checks. The first id that fails throws and stops the
        // remaining ids.
        idList.forEach(this::delMain);
    }

    @Override
    public JSONObject getDataById(String id) {
        // An unknown id gives an empty JSON object rather than an error.
        PurchaseRohsCollect db = this.baseMapper.selectById(id);
        return db == null ? new JSONObject() : SysUtil.objectToJSON(db);
    }

    /**
     * Throws IllegalArgumentException with the not-found message when the id has no row.
     */
    private PurchaseRohsCollect get(String id) {
        PurchaseRohsCollect db = this.baseMapper.selectById(id);
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        return db;
    }

    private void setSaleStatus(PurchaseRohsCollect db, String status) {
        // A form that was never published has no sale counterpart, so there is nothing to sync.
        if (StrUtil.isBlank(db.getRelationid())) {
            return;
        }
        // A fresh entity holding only id and status, so updateById writes just the status column
        // under the default not-null update strategy.
        SaleRohsCollect sale = new SaleRohsCollect();
        sale.setId(db.getRelationid());
        sale.setCollectStatus(status);
        saleRohsCollectMapper.updateById(sale);
    }
}
