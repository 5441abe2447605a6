/*
 * Keeps purchaser-side deduction records, each a header with item lines, and publishes each one to
 * the counterparty as a mirrored sale-side record. Saving and updating both run calculatePrice
 * before the header is written, so stored tax and net amounts always match the items given. Saving
 * also inserts the items under the new header id and then links an integrated document, which
 * writes the header a second time. Sending updates the purchase side first and then copies the
 * result into the sale side, where the two headers point at each other through relationId with the
 * two account fields swapped. The remaining methods void, delete, copy, list for reconciliation,
 * push to an external interface and read records back.
 */
package com.selbelor.modules.finance.service.impl;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.common.util.InterfaceUtil;
import com.alibaba.fastjson.JSON;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostSourceEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;
import com.selbelor.modules.finance.mapper.PurchaseDeductCostMapper;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.SaleDeductCostItemService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.vo.PurchaseDeductCostVO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for the purchaser's deduction headers, built on the base service for
 * PurchaseDeductCostMapper so that baseMapper, getById, list and updateById all act on that table.
 */
@Service
public class PurchaseDeductCostServiceImpl extends BaseServiceImpl<PurchaseDeductCostMapper, PurchaseDeductCost> implements PurchaseDeductCostService {

    /**
     * Writes the mirrored sale-side header on send and marks it void on invalidation.
     */
    @Autowired
    private SaleDeductCostService saleDeductCostService;
    /**
     * Remote calls for number generation, integrated documents, attachment lookup and attachment
     * sending.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseDeductCostItemService purchaseDeductCostItemService;
    /**
     * Sale-side items, which each send deletes and rebuilds from the purchase items.
     */
    @Autowired
    private SaleDeductCostItemService saleDeductCostItemService;
    /**
     * Records a delivery-water row on send when the deduction needs no supplier confirmation.
     */
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    /**
     * Generates a number if none is set, fills the amounts, inserts the header and its items, then
     * links a document, all in one transaction that rolls back on any exception. Order matters:
     * the items and the document both read the header id, so the insert must come first.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void savePurchaseDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        // A number the caller already supplied is kept; the code generator is called only when the
        // number is blank.
        if(StringUtils.isBlank(purchaseDeductCost.getDeductNumber())){
            purchaseDeductCost.setDeductNumber(invokeBaseRpcService.getNextCode("srmDeductCostNumber", purchaseDeductCost));
        }
        calculatePrice(purchaseDeductCost, purchaseDeductCostItemList);
        super.baseMapper.insert(purchaseDeductCost);
        // The items are inserted only after the header insert, since each item takes the header id
        // as its headId.
        insertPurchaseDeductCostItemList(purchaseDeductCost, purchaseDeductCostItemList);
        // This writes the header again to store the new document id.
        handleDocument(purchaseDeductCost);
    }

    /**
     * Attaches each item to the header and batch-saves them as new rows; a null or empty list
     * writes nothing.
     */
    private void insertPurchaseDeductCostItemList(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        if (CollectionUtil.isEmpty(purchaseDeductCostItemList)) {
            return;
        }
        for (PurchaseDeductCostItem purchaseDeductCostItem : purchaseDeductCostItemList) {
            // The id is cleared so every item is inserted as a new row, even one loaded from an
            // earlier save; the update path deletes the old rows before calling this.
            purchaseDeductCostItem.setId(null);
            purchaseDeductCostItem.setHeadId(purchaseDeductCost.getId());
            purchaseDeductCostItem.setToElsAccount(purchaseDeductCost.getToElsAccount());
            // The system fields are copied from the header so that items share its account and
            // audit columns.
            SysUtil.setSysParam(purchaseDeductCostItem, purchaseDeductCost);
        }
        purchaseDeductCostItemService.saveBatch(purchaseDeductCostItemList);
    }

    /**
     * Takes a fresh id from IdWorker, stores it on the header as documentId, and saves an
     * integrated document under that same id that points back to the deduction. Each call makes a
     * new document id.
     */
    @Override
    public void handleDocument(PurchaseDeductCost purchaseDeductCost) {
        String idStr = IdWorker.getIdStr();
        purchaseDeductCost.setDocumentId(idStr);
        // The header must already have an id here, because updateById matches on it.
        super.baseMapper.updateById(purchaseDeductCost);
        IntegratedDocumentDTO integratedDocument = new IntegratedDocumentDTO();
        integratedDocument.setId(idStr);
        integratedDocument.setDeductCostId(purchaseDeductCost.getId());
        invokeBaseRpcService.saveIntegratedDocument(integratedDocument);
    }

    /**
     * Recalculates and updates the header, then replaces its items. A null or empty list leaves
     * the stored items untouched, and calculatePrice then keeps the header amount the caller sent.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updatePurchaseDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        calculatePrice(purchaseDeductCost, purchaseDeductCostItemList);
        super.baseMapper.updateById(purchaseDeductCost);
        if (CollectionUtil.isEmpty(purchaseDeductCostItemList)) {
            return;
        }
        // The old items are deleted before the new ones go in, so the item set is replaced rather
        // than added to.
        purchaseDeductCostItemService.deleteByMainId(purchaseDeductCost.getId());
        insertPurchaseDeductCostItemList(purchaseDeductCost, purchaseDeductCostItemList);
    }

    /**
     * Fills the header's tax-inclusive and net amounts. If items are present, their sum replaces
     * the header amount. A null rate counts as zero, which makes net equal gross.
     */
    private void calculatePrice(PurchaseDeductCost deductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        // The rate is a percentage, so 13 becomes 0.13. Dividing by 100 always ends, so no scale
        // is needed here.
        BigDecimal taxRate = deductCost.getTaxRate() == null ? BigDecimal.ZERO : deductCost.getTaxRate().divide(BigDecimal.valueOf(100));
        BigDecimal taxAmount = deductCost.getTaxAmount() == null ? BigDecimal.ZERO : deductCost.getTaxAmount();
        // The net amount comes from the header amount as it arrives, and is worked out again
        // below when the item total replaces it. For example, 113 at a rate of 13 gives
        // 113 / 1.13 = 100.000000, kept to six places with half-up rounding.
        BigDecimal netAmount = taxAmount.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP);
        deductCost.setNetAmount(netAmount);
        BigDecimal headTaxAmount = BigDecimal.ZERO;
        // With items 50 and 63 at a rate of 13, the header amount becomes 113 and its net becomes
        // 113 / 1.13 = 100.000000. A null item amount counts as zero.
        if(!CollectionUtil.isEmpty(purchaseDeductCostItemList)){
            for (PurchaseDeductCostItem purchaseDeductCostItem : purchaseDeductCostItemList) {
                BigDecimal itemTaxAmount = purchaseDeductCostItem.getTaxAmount() == null ? BigDecimal.ZERO : purchaseDeductCostItem.getTaxAmount();
                headTaxAmount = headTaxAmount.add(itemTaxAmount);
            }
            deductCost.setTaxAmount(headTaxAmount);
            deductCost.setNetAmount(headTaxAmount.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP));
        }
    }

    /**
     * Publishes a deduction. It checks the stored status, sets the confirmation and audit status,
     * saves the purchase side, creates or updates the mirrored sale header and items, sends
     * attachments, writes a delivery-water row when no confirmation is needed, and notifies the
     * counterparty. Everything runs in one transaction, so a failure at any step undoes the
     * writes.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void sendDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> deductCostItemList) {
        // The status check runs only when the record already exists; a record not yet in the
        // database skips it.
        PurchaseDeductCost dbDeductCost = this.getById(purchaseDeductCost.getId());
        if (dbDeductCost != null) {
            // Publishing is refused while the stored record waits for confirmation, and also when
            // it is already confirmed and needed no confirmation. Other statuses may be sent
            // again.
            boolean flag =  DeductCostConfirmStatusEnum.WAIT_CONFIRM.getValue().equals(dbDeductCost.getConfirmStatus()) ||
                        (DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue().equals(dbDeductCost.getConfirmStatus())&&"0".equals(dbDeductCost.getRequiredConfirmation()));
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
            }
        }
        boolean firstSend = true;
        // The purchase id and both accounts are captured here so that they can be swapped onto the
        // sale copy below.
        String id = purchaseDeductCost.getId();
        String relationId = purchaseDeductCost.getRelationId();
        String elsAccount = purchaseDeductCost.getElsAccount();
        String toElsAccount = purchaseDeductCost.getToElsAccount();
        // A null amount or an amount equal to zero, at any scale, goes to the exception in the
        // else branch.
        if (purchaseDeductCost.getTaxAmount() != null && BigDecimal.ZERO.compareTo(purchaseDeductCost.getTaxAmount()) != 0) {
            // The sale record's id is made once and then kept on the purchase record, so each
            // resend hits the same sale row.
            if(StringUtils.isBlank(relationId)){
                relationId = IdWorker.getIdStr();
                purchaseDeductCost.setRelationId(relationId);
            }
            // A requiredConfirmation of "0" makes the deduction confirmed at once; any other
            // value, null included, leaves it waiting for confirmation.
            if ("0".equals(purchaseDeductCost.getRequiredConfirmation())) {
                purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
            } else {
                purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.WAIT_CONFIRM.getValue());
            }
            // Audit is marked not required only when confirmation is "0" and requiredAudit is set
            // to something other than "1"; otherwise the audit status is left as it came in.
            if ("0".equals(purchaseDeductCost.getRequiredConfirmation()) && !StringUtils.isEmpty(purchaseDeductCost.getRequiredAudit()) && !"1".equals(purchaseDeductCost.getRequiredAudit())) {
                purchaseDeductCost.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            // This must run before the copy, so that the sale side gets the recalculated amounts
            // and the purchase items carry their newly saved ids.
            updatePurchaseDeductCost(purchaseDeductCost, deductCostItemList);
            SaleDeductCost saleDeductCost = new SaleDeductCost();
            // The property copy takes every matching field, after which the ids and accounts are
            // overwritten so that the sale row faces the other way: its id is relationId, its
            // relationId is the purchase id, and the accounts are swapped.
            BeanUtils.copyProperties(purchaseDeductCost, saleDeductCost);
            saleDeductCost.setId(relationId);
            saleDeductCost.setRelationId(id);
            saleDeductCost.setElsAccount(toElsAccount);
            saleDeductCost.setToElsAccount(elsAccount);
            // Looking up by relationId decides between inserting the sale header on the first send
            // and updating it on a resend.
            SaleDeductCost dbSaleDeductCost = saleDeductCostService.getById(relationId);
            if (dbSaleDeductCost == null) {
                saleDeductCostService.saveSaleDeductCost(saleDeductCost);
            } else {
                saleDeductCostService.updateSaleDeductCost(saleDeductCost);
                // When items are given, the existing sale items are deleted here and rebuilt in
                // full below, so resending replaces the items instead of appending to them.
                if (!CollectionUtil.isEmpty(deductCostItemList)) {
                    saleDeductCostItemService.deleteByMainId(saleDeductCost.getId());
                }
            }
            // The purchase header's attachments are sent to the sale record, keyed by the sale id
            // and the counterparty account. Nothing is sent if there are none.
            List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
            if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
                AttachmentSendDTO sendVO = new AttachmentSendDTO();
                sendVO.setElsAccount(elsAccount);
                sendVO.setHeadId(id);
                Map<String, String> toSend = new HashMap<>();
                toSend.put(relationId, toElsAccount);
                sendVO.setToSend(toSend);
                invokeBaseRpcService.sendPurchaseFile(sendVO, false);
            }
            // Each sale item is a copy of a purchase item with a cleared id, the sale header's
            // accounts and business account, and a relationId pointing back to its purchase item.
            List<SaleDeductCostItem> saleDeductCostItemList = new ArrayList<>();
            if (!CollectionUtil.isEmpty(deductCostItemList)) {
                for (PurchaseDeductCostItem purchaseDeductCostItem : deductCostItemList) {
                    SaleDeductCostItem saleDeductCostItem = new SaleDeductCostItem();
                    BeanUtils.copyProperties(purchaseDeductCostItem, saleDeductCostItem);
                    saleDeductCostItem.setId(null);
                    saleDeductCostItem.setElsAccount(saleDeductCost.getElsAccount());
                    saleDeductCostItem.setToElsAccount(saleDeductCost.getToElsAccount());
                    saleDeductCostItem.setBusAccount(saleDeductCost.getBusAccount());
                    saleDeductCostItem.setHeadId(saleDeductCost.getId());
                    saleDeductCostItem.setRelationId(purchaseDeductCostItem.getId());
                    saleDeductCostItemList.add(saleDeductCostItem);
                }
            }
            // On a resend with no items, the sale items stay as they were, since they were neither
            // deleted nor rebuilt.
            if (!CollectionUtil.isEmpty(saleDeductCostItemList)) {
                saleDeductCostItemService.saveBatch(saleDeductCostItemList);
            }
            // A delivery-water row is written only for deductions that need no confirmation,
            // because those are confirmed the moment they are sent.
            if ("0".equals(purchaseDeductCost.getRequiredConfirmation())) {
                PurchaseDeliveryWaterDTO purchaseDeliveryWater = new PurchaseDeliveryWaterDTO();
                BeanUtils.copyProperties(purchaseDeductCost, purchaseDeliveryWater);
                if (!ObjectUtils.isEmpty(purchaseDeliveryWater)) {
                    // Totals come from the header after calculatePrice, so they equal the item
                    // sums whenever items were given.
                    purchaseDeliveryWater.setDocumentNumber(purchaseDeductCost.getDeductNumber());
                    purchaseDeliveryWater.setTotalAmount(purchaseDeductCost.getTaxAmount());
                    purchaseDeliveryWater.setTotalNonTaxAmount(purchaseDeductCost.getNetAmount());
                    purchaseDeliveryWater.setDocumentCategory("1");
                    purchaseDeliveryWater.setDocumentStatus("已确认");
                    purchaseDeliveryWater.setDocumentType("1");
                    purchaseDeliveryWater.setReconciliationNumber(purchaseDeductCost.getReconciliationNumber());
                    purchaseDeliveryWaterService.insert(purchaseDeliveryWater);
                }
            }
        }else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVHflTfUW_5f864aac", "扣款金额必须大于0"));
        }
        // The notification goes out only after every write has succeeded and is addressed to the
        // counterparty account alone.
        super.sendMessage(purchaseDeductCost.getElsAccount(), "deductCost", "publish", purchaseDeductCost.getId(), "deductCostBusDataServiceImpl", Arrays.asList(purchaseDeductCost.getToElsAccount()));

    }

    /**
     * Deletes the header and then every item whose main id matches.
     */
    @Override
    public void delPurchaseDeductCost(String id) {
        super.baseMapper.deleteById(id);
        purchaseDeductCostItemService.deleteByMainId(id);
    }

    /**
     * Deletes the header rows for the given ids in one batch call.
     */
    @Override
    public void delBatchPurchaseDeductCost(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Marks the deduction void. When it has already been sent (relationId set), it also voids the
     * sale copy and notifies the counterparty.
     */
    @Override
    public void invalidPurchaseDeductCost(PurchaseDeductCost purchaseDeductCost) {
        // A new entity carrying only the id and the status is used, so this update writes the
        // status field and not the whole loaded record.
        PurchaseDeductCost deductCost = new PurchaseDeductCost();
        deductCost.setId(purchaseDeductCost.getId());
        deductCost.setConfirmStatus(DeductCostConfirmStatusEnum.INVALID.getValue());
        updateById(deductCost);
        // A deduction that was never sent has no sale copy and sends no message.
        if (StringUtils.isNotBlank(purchaseDeductCost.getRelationId())) {
            SaleDeductCost saleDeductCost = new SaleDeductCost();
            saleDeductCost.setId(purchaseDeductCost.getRelationId());
            saleDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.INVALID.getValue());
            saleDeductCostService.updateById(saleDeductCost);
            super.sendMessage(purchaseDeductCost.getElsAccount(), "deductCost", "cancel", purchaseDeductCost.getId(), "deductCostBusDataServiceImpl", Arrays.asList(purchaseDeductCost.getToElsAccount()));

        }
    }

    /**
     * Finds confirmed deductions between this purchaser and the supplier for one company that are
     * ready for reconciliation. The date bounds apply only when given and include the end values.
     */
    @Override
    public List<PurchaseDeductCost> listPurchaseDeductCost(ReconciliationVO reconciliationVO,String elsAccount) {
        QueryWrapper<PurchaseDeductCost> deDuctWapper = new QueryWrapper<>();
        deDuctWapper.eq("els_account", elsAccount);
        deDuctWapper.eq("to_els_account", reconciliationVO.getToElsAccount());
        deDuctWapper.eq("company", reconciliationVO.getCompany());
        deDuctWapper.ge(reconciliationVO.getBeginDate() != null, "deduct_time", reconciliationVO.getBeginDate());
        deDuctWapper.le(reconciliationVO.getEndDate() != null, "deduct_time", reconciliationVO.getEndDate());
        deDuctWapper.eq("confirm_status", DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // A deduct_status of null, "0" or "2" is accepted; the condition is wrapped so that the OR
        // does not loosen the filters before it.
        deDuctWapper.and(q -> q.isNull("deduct_status").or().in("deduct_status", "0", "2"));
        // A blank currency means every currency is included.
        if (StringUtils.isNotBlank(reconciliationVO.getCurrency())) {
            deDuctWapper.eq("currency", reconciliationVO.getCurrency());
        }
        return list(deDuctWapper);
    }

    /**
     * Turns each matching deduction into a reconciliation charge row. An empty match returns an
     * immutable empty list.
     */
    @Override
    public List<PurchaseRecCharge> getByPurchaseDeductCost(ReconciliationVO reconciliationVO, String elsAccount) {
        List<PurchaseDeductCost> purchaseDeductCosts = this.listPurchaseDeductCost(reconciliationVO, elsAccount);
        List<PurchaseRecCharge> charges = new ArrayList<>();
        if(CollectionUtil.isEmpty(purchaseDeductCosts)){
            return Collections.emptyList();
        }
        for (PurchaseDeductCost purchaseDeductCost : purchaseDeductCosts){
            PurchaseRecCharge charge = new PurchaseRecCharge();
            // Same-named fields are copied first; the lines below fill fields whose names differ
            // and override the rest.
            BeanUtils.copyProperties(purchaseDeductCost, charge);
            charge.setItemType(ReconcilationItemTypeEmun.CHARGE.getValue());
            charge.setVoucherNumber(purchaseDeductCost.getDeductNumber());
            charge.setVoucherTime(purchaseDeductCost.getDeductTime());
            charge.setDeductionType(purchaseDeductCost.getDeductType());
            charge.setTotalAmount(purchaseDeductCost.getTaxAmount());
            // The current amount starts at zero, and the cleared id makes each charge a new row;
            // the deduction id is kept as both business id and parent document id.
            charge.setCurrentAmount(BigDecimal.ZERO);
            charge.setTotalNonTaxAmount(purchaseDeductCost.getNetAmount());
            charge.setDeductionsReason(purchaseDeductCost.getDeductReason());
            charge.setDeductionsInstructions(purchaseDeductCost.getDeductInstruction());
            charge.setSource(purchaseDeductCost.getSourceType());
            charge.setBusinessType(purchaseDeductCost.getRelationType());
            charge.setBusinessId(purchaseDeductCost.getId());
            charge.setDocumentParentId(purchaseDeductCost.getId());
            charge.setSupplierCode(purchaseDeductCost.getSupplierCode());
            charge.setRebateNumber(purchaseDeductCost.getRebateNumber());
            charge.setSupplierName(purchaseDeductCost.getSupplierName());
            charge.setAccountVoucherYear(purchaseDeductCost.getAccountVoucherYear());
            charge.setAccountVoucherNumber(purchaseDeductCost.getAccountVoucherNumber());
            charge.setId(null);
            charges.add(charge);
        }
        return charges;
    }

    /**
     * Creates a new deduction from the template, organisation, partner, tax, currency, reason and
     * workflow settings of an existing one. The status is reset to new, and no items, amounts,
     * number or relations are copied. A missing id returns without doing anything.
     */
    @Override
    public void copyData(String id) {
        PurchaseDeductCost purchaseDeductCost = super.baseMapper.selectById(id);
        if (purchaseDeductCost == null) {
            return;
        }
        PurchaseDeductCost newDeductCost = new PurchaseDeductCost();
        newDeductCost.setTemplateNumber(purchaseDeductCost.getTemplateNumber());
        newDeductCost.setTemplateName(purchaseDeductCost.getTemplateName());
        newDeductCost.setTemplateVersion(purchaseDeductCost.getTemplateVersion());
        newDeductCost.setTemplateAccount(purchaseDeductCost.getTemplateAccount());
        newDeductCost.setPurchaseOrg(purchaseDeductCost.getPurchaseOrg());
        newDeductCost.setCompany(purchaseDeductCost.getCompany());
        newDeductCost.setToElsAccount(purchaseDeductCost.getToElsAccount());
        newDeductCost.setSupplierName(purchaseDeductCost.getSupplierName());
        newDeductCost.setDeductTime(purchaseDeductCost.getDeductTime());
        newDeductCost.setDeductType(purchaseDeductCost.getDeductType());
        newDeductCost.setTaxCode(purchaseDeductCost.getTaxCode());
        newDeductCost.setTaxRate(purchaseDeductCost.getTaxRate());
        newDeductCost.setCurrency(purchaseDeductCost.getCurrency());
        newDeductCost.setLocalCurrency(purchaseDeductCost.getLocalCurrency());
        newDeductCost.setExchangeRate(purchaseDeductCost.getExchangeRate());
        newDeductCost.setDeductReason(purchaseDeductCost.getDeductReason());
        newDeductCost.setDeductInstruction(purchaseDeductCost.getDeductInstruction());
        newDeductCost.setRelationType(purchaseDeductCost.getRelationType());
        newDeductCost.setRelationNumber(purchaseDeductCost.getRelationNumber());
        newDeductCost.setRelationItemNumber(purchaseDeductCost.getRelationItemNumber());
        newDeductCost.setRequiredConfirmation(purchaseDeductCost.getRequiredConfirmation());
        newDeductCost.setRequiredAudit(purchaseDeductCost.getRequiredAudit());
        newDeductCost.setAuditStrategy(purchaseDeductCost.getAuditStrategy());
        newDeductCost.setWorkFlowType(purchaseDeductCost.getWorkFlowType());
        newDeductCost.setBusAccount(purchaseDeductCost.getBusAccount());
        newDeductCost.setSourceType(DeductCostSourceEnum.SRM.getValue());
        newDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.NEW.getValue());
        newDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        newDeductCost.setDeductStatus("0");
        newDeductCost.setReconciliationNumber(null);
        // Saving through savePurchaseDeductCost gives the copy its own number and document. With
        // no items and no amount, its net amount is stored as zero.
        savePurchaseDeductCost(newDeductCost, new ArrayList<>());
    }

    /**
     * Loads a header, converts it to a view object, and runs the dictionary aspect over a Result
     * wrapper to add display text.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseDeductCost purchaseDeductCost = getById(id);
        PurchaseDeductCostVO headVO = BeanUtil.copyProperties(purchaseDeductCost, PurchaseDeductCostVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // The cast depends on parseDictText having replaced the result with a JSONObject; if it
        // has not, a ClassCastException is thrown here.
        return (JSONObject) result.getResult();
    }

    /**
     * Returns the deductions whose numbers are in the given set. A null or empty set returns a new
     * empty list without running a query.
     */
    @Override
    public List<PurchaseDeductCost> checkHasReconciliation(Set<String> voucherNumbers) {
        if(CollectionUtil.isEmpty(voucherNumbers)){
            return new ArrayList<>();
        }
        LambdaQueryWrapper<PurchaseDeductCost> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseDeductCost::getDeductNumber, voucherNumbers);
        return list(queryWrapper);
    }

    /**
     * Sends a deduction to the pushDeductCostToSap interface for the header's account and company
     * as JSON. The payload holds the header fields, the operation name and the items loaded from
     * the database, not any unsaved items.
     */
    @Override
    public void deductCostCreatedPushSAP(String operation, PurchaseDeductCost purchaseDeductCost) {
        JSONObject data = (JSONObject) JSON.toJSON(purchaseDeductCost);
        data.put("operation", operation);
        data.put("itemList", purchaseDeductCostItemService.selectByMainId(purchaseDeductCost.getId()));
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(purchaseDeductCost.getElsAccount(), purchaseDeductCost.getCompany(), "pushDeductCostToSap", data);
    }

    /**
     * Loads a header only if it belongs to the current tenant, then adds its attachments and
     * items. If no row matches, getOne returns null and the Spring property copy throws.
     */
    @Override
    public PurchaseDeductCostVO queryById(String id) {
        PurchaseDeductCost purchaseDeductCost = this.getOne(new QueryWrapper<PurchaseDeductCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseDeductCostVO purchaseDeductCostVO = new PurchaseDeductCostVO();
        BeanUtils.copyProperties(purchaseDeductCost, purchaseDeductCostVO);
        purchaseDeductCostVO.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        purchaseDeductCostVO.setDeductCostItemList(purchaseDeductCostItemService.selectByMainId(id));
        return purchaseDeductCostVO;
    }
}
