/*
 * Manages purchase-side case conversion rule heads and keeps a mirrored supplier-side (sale)
 * record in step with each one. Save and update first run a check that no other rule has the same
 * dimensions. Publishing marks a rule effective, saves or updates it, then inserts or overwrites
 * the sale row whose id is the rule's relationId and whose relationId points back to the rule's
 * id. A version upgrade copies the stored rule into the history table, then raises the version and
 * marks both sides as version-changed. Freeze and thaw only change the status of one stored row.
 */
package com.selbelor.modules.delivery.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHead;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHeadHis;
import com.selbelor.modules.delivery.entity.SaleCaseConvertRuleHead;
import com.selbelor.modules.delivery.enumerate.ConvertRuleStatusEnum;
import com.selbelor.modules.delivery.mapper.PurchaseCaseConvertRuleHeadHisMapper;
import com.selbelor.modules.delivery.mapper.PurchaseCaseConvertRuleHeadMapper;
import com.selbelor.modules.delivery.mapper.SaleCaseConvertRuleHeadMapper;
import com.selbelor.modules.delivery.service.PurchaseCaseConvertRuleHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseCaseConvertRuleHeadServiceImpl extends BaseServiceImpl<PurchaseCaseConvertRuleHeadMapper, PurchaseCaseConvertRuleHead> implements PurchaseCaseConvertRuleHeadService {

    /**
     * Reads and writes the supplier-side mirror rows, keyed by the purchase rule's relationId.
     */
    @Resource
    private SaleCaseConvertRuleHeadMapper saleCaseConvertRuleHeadMapper;

    /**
     * Receives the snapshots written before each version upgrade.
     */
    @Resource
    private PurchaseCaseConvertRuleHeadHisMapper convertRuleHeadHisMapper;

    /**
     * Supplies rule numbers through getNextCode when a new rule arrives without one.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void savePurchaseCaseConvertRuleHead(PurchaseCaseConvertRuleHead convertRuleHead) {
        // 校验参数
        checkConvertRuleHead(convertRuleHead);
        //首次新增设置版本号为1
        convertRuleHead.setConvertRuleVersion("1");
        // Only a blank number is generated, so a number supplied by the caller is kept.
        if(StringUtils.isBlank(convertRuleHead.getConvertRuleNumber())) {
            convertRuleHead.setConvertRuleNumber(baseRpcService.getNextCode("convertRuleNumber", convertRuleHead));
        }
        // documentId is likewise filled only when blank, using a new IdWorker string id.
        if(StringUtils.isBlank(convertRuleHead.getDocumentId())) {
            convertRuleHead.setDocumentId(IdWorker.getIdStr());
        }
        // The version was set to "1" above whatever the input held, so any incoming version is
        // replaced on first save.
        baseMapper.insert(convertRuleHead);
    }

    /**
     * Rules out a second rule with the same dimensions: purchaseOrg must be present, and each of
     * factory, cateCode, materialNumber and toElsAccount joins the filter only when non-blank.
     */
    private void checkConvertRuleHead(PurchaseCaseConvertRuleHead convertRuleHead) {
        Assert.isTrue(StringUtils.isNotBlank(convertRuleHead.getPurchaseOrg()), I18nUtil.translate("","采购组织不能为空"));
        // Rows with this rule's own convertRuleNumber are left out, so an update does not clash
        // with its own stored row. Example: purchaseOrg P1, factory F1, other dimensions blank,
        // number blank, so any stored row with P1 and F1 is a conflict.
        List<PurchaseCaseConvertRuleHead> convertRuleHeadList = lambdaQuery().eq(StrUtil.isNotBlank(convertRuleHead.getPurchaseOrg()), PurchaseCaseConvertRuleHead::getPurchaseOrg, convertRuleHead.getPurchaseOrg())
                .eq(StrUtil.isNotBlank(convertRuleHead.getFactory()), PurchaseCaseConvertRuleHead::getFactory, convertRuleHead.getFactory())
                .eq(StrUtil.isNotBlank(convertRuleHead.getCateCode()), PurchaseCaseConvertRuleHead::getCateCode, convertRuleHead.getCateCode())
                .eq(StrUtil.isNotBlank(convertRuleHead.getMaterialNumber()), PurchaseCaseConvertRuleHead::getMaterialNumber, convertRuleHead.getMaterialNumber())
                .eq(StrUtil.isNotBlank(convertRuleHead.getToElsAccount()), PurchaseCaseConvertRuleHead::getToElsAccount, convertRuleHead.getToElsAccount())
                .ne(StrUtil.isNotBlank(convertRuleHead.getConvertRuleNumber()), PurchaseCaseConvertRuleHead::getConvertRuleNumber, convertRuleHead.getConvertRuleNumber()).list();
        if (CollUtil.isNotEmpty(convertRuleHeadList)) {
            // Only the first conflicting rule's number is shown in the message.
            throw new ELSBootException(I18nUtil.translate("","已存在相同维度数据【${0}】，不可重复新增，可前往更新版本！", new String[]{convertRuleHeadList.get(0).getConvertRuleNumber()}));
        }
    }

    @Override
    public void updatePurchaseCaseConvertRuleHead(PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead) {
        // 校验参数
        checkConvertRuleHead(purchaseCaseConvertRuleHead);
        // updateById returns the number of rows changed; zero means no row with this id was
        // updated, which is reported as stale data.
        int count = baseMapper.updateById(purchaseCaseConvertRuleHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void frozenCaseConvertRuleHead(String id) {
        // Loads the stored row, sets it to the FROZEN status and writes it back by id; the
        // dimension check is not run here.
        PurchaseCaseConvertRuleHead record = baseMapper.selectById(id);
        record.setStatus(ConvertRuleStatusEnum.FROZEN.getValue());
        int count = baseMapper.updateById(record);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawCaseConvertRuleHead(String id) {
        // Same path as freezing, but sets the EFFECTIVE status.
        PurchaseCaseConvertRuleHead record = baseMapper.selectById(id);
        record.setStatus(ConvertRuleStatusEnum.EFFECTIVE.getValue());
        int count = baseMapper.updateById(record);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Runs in one transaction that rolls back on RuntimeException, so the history insert and both
     * updates commit or fail together.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void upgradeConvertRuleVersion(PurchaseCaseConvertRuleHead convertRuleHead) {
        //如果本版编号为空这里也是1开始
        int convertRuleVersion = 1;
        //生成改版之前的历史记录
        generateConvertRuleHistory(convertRuleHead);
        //如果版本号存在在加一
        if(!StringUtils.isEmpty(convertRuleHead.getConvertRuleVersion())) {
            // Example: stored version "3" becomes 4; a null or empty version leaves 1. A
            // non-numeric version makes parseInt throw, which rolls back the history insert.
            convertRuleVersion = Integer.parseInt(convertRuleHead.getConvertRuleVersion()) + 1;
        }
        //更新供应商数据
        if(!StringUtils.isEmpty(convertRuleHead.getRelationId())) {
            // The link is checked only when the sale row exists; if it is missing, the updateById
            // below still runs and matches no row.
            SaleCaseConvertRuleHead dbSaleHead = saleCaseConvertRuleHeadMapper.selectById(convertRuleHead.getRelationId());
            // Assert.isTrue throws IllegalArgumentException, a RuntimeException, so a mismatch
            // also undoes the history insert.
            Assert.isTrue(dbSaleHead == null || isLinkedSaleHead(convertRuleHead, dbSaleHead), I18nUtil.translate("","关联的供应商单据不匹配"));
            //更新供应商单据的版本号和状态
            SaleCaseConvertRuleHead saleCaseConvertRuleHead = new SaleCaseConvertRuleHead();
            // The sale row belongs to the supplier account, which is the purchase rule's
            // toElsAccount.
            saleCaseConvertRuleHead.setElsAccount(convertRuleHead.getToElsAccount());
            saleCaseConvertRuleHead.setId(convertRuleHead.getRelationId());
            saleCaseConvertRuleHead.setStatus(ConvertRuleStatusEnum.VERSION_CHANGED.getValue());
            saleCaseConvertRuleHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
            saleCaseConvertRuleHead.setUpdateTime(new Date());
            saleCaseConvertRuleHead.setConvertRuleVersion(convertRuleVersion + "");
            saleCaseConvertRuleHeadMapper.updateById(saleCaseConvertRuleHead);
        }
        //修改本单据的状态为变更中
        convertRuleHead.setStatus(ConvertRuleStatusEnum.VERSION_CHANGED.getValue());
        convertRuleHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        convertRuleHead.setUpdateTime(new Date());
        convertRuleHead.setConvertRuleVersion(convertRuleVersion + "");
        baseMapper.updateById(convertRuleHead);
    }

    /**
     * A sale row counts as linked only when its relationId equals this rule's id; a rule with a
     * null id never links.
     */
    private boolean isLinkedSaleHead(PurchaseCaseConvertRuleHead convertRuleHead, SaleCaseConvertRuleHead saleHead) {
        return convertRuleHead.getId() != null && convertRuleHead.getId().equals(saleHead.getRelationId());
    }

    private void generateConvertRuleHistory(PurchaseCaseConvertRuleHead convertRuleHead) {
        // The id must be present before the stored row is read.
        Assert.notNull(convertRuleHead.getId(), I18nUtil.translate("i18n_alert_ItWWxOLVW_8c4bea83","单据ID不能为空!"));
        PurchaseCaseConvertRuleHead dbConvertRuleHead = baseMapper.selectById(convertRuleHead.getId());
        PurchaseCaseConvertRuleHeadHis convertRuleHeadHis = new PurchaseCaseConvertRuleHeadHis();
        // Copies the stored row into the history entity. The id is then cleared so the insert
        // creates a new history row, and relationId is set to point at the original rule.
        BeanUtils.copyProperties(dbConvertRuleHead, convertRuleHeadHis);
        convertRuleHeadHis.setId(null);
        convertRuleHeadHis.setRelationId(dbConvertRuleHead.getId());
        convertRuleHeadHis.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        convertRuleHeadHis.setCreateTime(new Date());
        convertRuleHeadHis.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        convertRuleHeadHis.setUpdateTime(new Date());
        convertRuleHeadHisMapper.insert(convertRuleHeadHis);
    }

    /**
     * Runs in a transaction; any exception, including a failed assertion, is rethrown as
     * ELSBootException with the original message and cause.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseCaseConvertRuleHead ruleHead) {
        try {
            // Works on a copy so that ruleHead keeps the status the caller sent, which the check
            // below compares with the stored status.
            PurchaseCaseConvertRuleHead convertRuleHead = new PurchaseCaseConvertRuleHead();
            BeanUtils.copyProperties(ruleHead, convertRuleHead);
            //设为生效
            convertRuleHead.setStatus(ConvertRuleStatusEnum.EFFECTIVE.getValue());
            // A blank relationId gets a new id here, and that id becomes the primary key of the
            // sale row.
            if (StringUtils.isBlank(convertRuleHead.getRelationId())) {
                convertRuleHead.setRelationId(IdWorker.getIdStr());
            }
            // A rule without an id is new and goes through the full save: the dimension check,
            // number and documentId filling, and version "1".
            if (StrUtil.isEmpty(convertRuleHead.getId())) {
                savePurchaseCaseConvertRuleHead(convertRuleHead);
            } else {
                PurchaseCaseConvertRuleHead dbConvertRuleHead = baseMapper.selectById(convertRuleHead.getId());
                // The stored status must still equal the status the caller sent, so a rule that
                // was frozen or changed elsewhere since it was loaded is rejected.
                Assert.isTrue(dbConvertRuleHead.getStatus().equals(ruleHead.getStatus()), I18nUtil.translate("i18n_alert_ItzEhbrAWVXVItW_58ecfdbf","单据状态发生改变，请刷新单据!"));
                updatePurchaseCaseConvertRuleHead(convertRuleHead);
            }
            SaleCaseConvertRuleHead saleHead = saleCaseConvertRuleHeadMapper.selectById(convertRuleHead.getRelationId());
            //如果为空就新增一条记录
            if(null == saleHead) {
                saleHead = new SaleCaseConvertRuleHead();
                // Copies all fields, then fixes the keys and swaps the accounts. Example: rule
                // elsAccount A, toElsAccount S gives a sale row with elsAccount S and toElsAccount
                // A.
                BeanUtils.copyProperties(convertRuleHead, saleHead);
                saleHead.setId(convertRuleHead.getRelationId());
                saleHead.setRelationId(convertRuleHead.getId());
                saleHead.setElsAccount(convertRuleHead.getToElsAccount());
                saleHead.setToElsAccount(convertRuleHead.getElsAccount());
                saleCaseConvertRuleHeadMapper.insert(saleHead);
            } else {
                // An existing sale row must point back to this rule before it is overwritten.
                Assert.isTrue(isLinkedSaleHead(convertRuleHead, saleHead), I18nUtil.translate("","关联的供应商单据不匹配"));
                BeanUtils.copyProperties(convertRuleHead, saleHead);
                saleHead.setId(convertRuleHead.getRelationId());
                saleHead.setRelationId(convertRuleHead.getId());
                saleHead.setElsAccount(convertRuleHead.getToElsAccount());
                saleHead.setToElsAccount(convertRuleHead.getElsAccount());
                // Every copied field is written, so the sale row ends up matching the published
                // rule.
                saleCaseConvertRuleHeadMapper.updateById(saleHead);
            }
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e, new String[0]);
        }
    }


    @Override
    public void delPurchaseCaseConvertRuleHead(String id) {
        // Removes only the purchase row; the linked sale row and its history rows are left in
        // place.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseCaseConvertRuleHead(List<String> idList) {
        // Batch form of the single delete, with the same scope.
        baseMapper.deleteBatchIds(idList);
    }
}
