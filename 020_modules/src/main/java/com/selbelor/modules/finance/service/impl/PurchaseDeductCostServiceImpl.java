/*
 * Manages purchaser-side deduction documents: saving and updating a header with its item lines,
 * publishing a mirrored copy to the counterpart account, voiding, deleting, copying, and supplying
 * confirmed deductions to reconciliation. Save and update both run calculatePrice before writing
 * the header and then re-insert the item lines. Publishing first runs the update path, then writes
 * a sale-side header and lines, sends attachments, may record a delivery-water entry, and sends a
 * message. The purchase header's relationId holds the sale header's id and the sale header's
 * relationId holds the purchase id; later publishes and voids depend on this pair.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseDeductCostServiceImpl extends BaseServiceImpl<PurchaseDeductCostMapper, PurchaseDeductCost> implements PurchaseDeductCostService {

    /**
     * Writes the sale-side mirror header: insert on first publish, update on later publishes, and
     * a status-only update when voiding.
     */
    @Autowired
    private SaleDeductCostService saleDeductCostService;

    @Autowired
    private PurchaseDeductCostItemService purchaseDeductCostItemService;

    /**
     * Sale-side lines are never updated in place: a repeated publish deletes them by sale header
     * id, and fresh copies are batch-inserted.
     */
    @Autowired
    private SaleDeductCostItemService saleDeductCostItemService;

    /**
     * Used only while publishing, and only when supplier confirmation is not required ("0").
     */
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    /**
     * 标准单据，保存采方扣款单
     * @param purchaseDeductCost
     * @param purchaseDeductCostItemList
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void savePurchaseDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        // 生成采方扣款单号
        if (StrUtil.isBlank(purchaseDeductCost.getDeductNumber())) {
            // A number is requested only when the incoming one is blank, so a caller-supplied
            // number is kept. The rule key "srmDeductCostNumber" and the header are passed to the
            // base RPC service, which returns the next code.
            purchaseDeductCost.setDeductNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmDeductCostNumber", purchaseDeductCost));
        }
        //计算金额
        calculatePrice(purchaseDeductCost, purchaseDeductCostItemList);
        //保存表头
        baseMapper.insert(purchaseDeductCost);
        //保存表头清单
        insertPurchaseDeductCostItemList(purchaseDeductCost, purchaseDeductCostItemList);
        //保存单据数据
        handleDocument(purchaseDeductCost);
    }

    /**
     * 标准单据，保存表头清单
     *
     * @param purchaseDeductCost
     * @param purchaseDeductCostItemList
     */
    private void insertPurchaseDeductCostItemList(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        // A null or empty list inserts nothing, so the header is saved without lines.
        if (CollectionUtil.isEmpty(purchaseDeductCostItemList)) {
            return;
        }
        for (PurchaseDeductCostItem purchaseDeductCostItem : purchaseDeductCostItemList) {
            // Clearing the id makes every line a new row even when the caller passes lines read
            // back from an earlier save. The update path depends on this, because it deletes the
            // old lines before calling here.
            purchaseDeductCostItem.setId(null);
            // Lines are tied to the header through its id, so the header must already be inserted
            // or loaded before this runs.
            purchaseDeductCostItem.setHeadId(purchaseDeductCost.getId());
            purchaseDeductCostItem.setToElsAccount(purchaseDeductCost.getToElsAccount());
            SysUtil.setSysParam(purchaseDeductCostItem, purchaseDeductCost);
        }
        purchaseDeductCostItemService.saveBatch(purchaseDeductCostItemList);
    }

    /**
     * 标准单据，保存单据数据
     *
     * @param purchaseDeductCost
     */
    private void handleDocument(PurchaseDeductCost purchaseDeductCost) {
        // A fresh generated id string becomes the document id. It is written by a second update,
        // so a save writes the header row twice.
        String idStr = IdWorker.getIdStr();
        purchaseDeductCost.setDocumentId(idStr);
        baseMapper.updateById(purchaseDeductCost);
    }

    /**
     * 标准单据，更新采方扣款单
     *
     * @param purchaseDeductCost
     * @param purchaseDeductCostItemList
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updatePurchaseDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        //计算金额
        calculatePrice(purchaseDeductCost, purchaseDeductCostItemList);
        //更新表头
        baseMapper.updateById(purchaseDeductCost);
        // With a null or empty list the method stops after the header update, so the stored lines
        // are kept rather than cleared. calculatePrice also leaves the header tax amount as passed
        // in this case.
        if (CollectionUtil.isEmpty(purchaseDeductCostItemList)) {
            return;
        }
        // 删除表头清单
        purchaseDeductCostItemService.deleteByMainId(purchaseDeductCost.getId());
        //保存表头清单
        insertPurchaseDeductCostItemList(purchaseDeductCost, purchaseDeductCostItemList);
    }

    /**
     * 标准单据，计算金额
     *
     * @param deductCost
     * @param purchaseDeductCostItemList
     */
    private void calculatePrice(PurchaseDeductCost deductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList) {
        // The stored tax rate is a percentage and is turned into a fraction here, for example 13
        // becomes 0.13. A missing rate counts as zero, so the net amount then equals the
        // tax-inclusive amount.
        BigDecimal taxRate = deductCost.getTaxRate() == null ? BigDecimal.ZERO : deductCost.getTaxRate().divide(BigDecimal.valueOf(100));
        BigDecimal taxAmount = deductCost.getTaxAmount() == null ? BigDecimal.ZERO : deductCost.getTaxAmount();
        // 不含税金额计算
        BigDecimal netAmount = taxAmount.divide(BigDecimal.ONE.add(taxRate), 6, 4);
        // The net amount is the header's tax-inclusive amount as received, divided by one plus the
        // rate, at scale 6 with rounding mode 4 (half-up). Example: 113 at 13 gives 113 / 1.13 =
        // 100.000000. A missing tax amount gives 0.
        deductCost.setNetAmount(netAmount);
        // 含税金额计算
        BigDecimal headTaxAmount = BigDecimal.ZERO;
        if (!CollectionUtil.isEmpty(purchaseDeductCostItemList)) {
            for (PurchaseDeductCostItem purchaseDeductCostItem : purchaseDeductCostItemList) {
                BigDecimal itemTaxAmount = purchaseDeductCostItem.getTaxAmount() == null ? BigDecimal.ZERO : purchaseDeductCostItem.getTaxAmount();
                headTaxAmount = headTaxAmount.add(itemTaxAmount);
            }
            deductCost.setTaxAmount(headTaxAmount);
        }

    }

    /**
     * 发布扣款
     *
     * @param purchaseDeductCost
     * @param deductCostItemList
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void sendDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> deductCostItemList) {
        // Loads the stored copy so that the status check uses the persisted state, not what the
        // caller sent. If no record is found, the check is skipped.
        PurchaseDeductCost dbDeductCost = this.getById(purchaseDeductCost.getId());
        if (dbDeductCost != null) {
            // Publishing is refused while the stored document waits for confirmation, or when it
            // is already confirmed and needs no confirmation. From any other stored status it may
            // be published again.
            boolean flag = DeductCostConfirmStatusEnum.WAIT_CONFIRM.getValue().equals(dbDeductCost.getConfirmStatus())
                    || (DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue().equals(dbDeductCost.getConfirmStatus())
                    && "0".equals(dbDeductCost.getRequiredConfirmation()));
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
            }
        }
        // Ids and accounts are captured before the update below, because the sale-side copy swaps
        // them.
        boolean firstSend = true;
        String id = purchaseDeductCost.getId();
        String relationId = purchaseDeductCost.getRelationId();
        String elsAccount = purchaseDeductCost.getElsAccount();
        String toElsAccount = purchaseDeductCost.getToElsAccount();
        BigDecimal taxAmount = purchaseDeductCost.getTaxAmount();
        // Only null or exactly zero is rejected; compareTo does not exclude negative amounts. The
        // check uses the header amount as sent, before calculatePrice may replace it with the line
        // total.
        if (taxAmount == null || (BigDecimal.ZERO.compareTo(taxAmount) == 0)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVHflTfUW_5f864aac", "扣款金额必须大于0"));
        }
        // 第一次发送
        if (StrUtil.isBlank(relationId)) {
            // A blank relationId marks the first publish. The new id becomes the sale header's id
            // and is stored on the purchase header, so later publishes take the update branch.
            relationId = IdWorker.getIdStr();
            purchaseDeductCost.setRelationId(relationId);
            // 不是第一次发送
        } else {
            firstSend = false;
        }
        // 不需要供应商确认状态为已确认，否则状态为待确认
        if ("0".equals(purchaseDeductCost.getRequiredConfirmation())) {
            // When "0" (no supplier confirmation) is set, the document counts as confirmed at
            // once; otherwise it waits for the supplier.
            purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        } else {
            purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.WAIT_CONFIRM.getValue());
        }
        // 无需审核状态为无需审核
        if ("0".equals(purchaseDeductCost.getRequiredConfirmation()) && !StrUtil.isBlank(purchaseDeductCost.getRequiredAudit()) && !"1".equals(purchaseDeductCost.getRequiredAudit())) {
            // Audit is marked not required only when confirmation is not required and
            // requiredAudit is set to something other than "1". In every other case the audit
            // status is left as sent.
            purchaseDeductCost.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        //修改提交单据信息
        this.updatePurchaseDeductCost(purchaseDeductCost, deductCostItemList);
        // Built after the update, so the copy carries the recalculated amounts, the new statuses
        // and the relationId set above.
        SaleDeductCost saleDeductCost = new SaleDeductCost();
        BeanUtils.copyProperties(purchaseDeductCost, saleDeductCost);
        // The ids are crossed: the sale header uses the purchase relationId as its own id and
        // points back to the purchase id.
        saleDeductCost.setId(relationId);
        saleDeductCost.setRelationId(id);
        // 相互交换toElsAccount和elsAccount
        saleDeductCost.setElsAccount(toElsAccount);
        // The accounts are swapped so that the sale record is owned by the receiving account and
        // addressed back to the purchaser.
        saleDeductCost.setToElsAccount(elsAccount);

        //第一次发送则新增，否则更新并删除原有行
        if (firstSend) {
            saleDeductCostService.saveSaleDeductCost(saleDeductCost);
        } else {
            // On a repeat publish the sale header is updated and its old lines are removed,
            // because the loop below inserts a full new set.
            saleDeductCostService.updateSaleDeductCost(saleDeductCost);
            saleDeductCostItemService.deleteByMainId(saleDeductCost.getId());
        }

        //单据附件发送
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        // Attachments are looked up by the purchase header id and sent only if any exist. The
        // target map keys the sale header id to the receiving account.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            AttachmentSendDTO sendVO = new AttachmentSendDTO();
            //发送相关信息
            sendVO.setElsAccount(elsAccount);
            //单据主表ID
            sendVO.setHeadId(id);
            //发送至
            Map<String, String> toSend = new HashMap<>();
            toSend.put(relationId, toElsAccount);
            sendVO.setToSend(toSend);
            //附件发送
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(sendVO, false);
        }

        //新增数据至销售方扣款单行
        List<SaleDeductCostItem> saleDeductCostItemList = new ArrayList<>();
        // Each purchase line becomes a sale line with a new id, the sale-side accounts and the
        // sale header id. Its relationId is the purchase line id as it stands after the update
        // above re-inserted the lines.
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
        if (!CollectionUtil.isEmpty(saleDeductCostItemList)) {
            saleDeductCostItemService.saveBatch(saleDeductCostItemList);
        }
        // A delivery-water record is written at publish time only when no supplier confirmation is
        // required, since the document is already confirmed.
        if ("0".equals(purchaseDeductCost.getRequiredConfirmation())) {
            PurchaseDeliveryWaterDTO purchaseDeliveryWater = new PurchaseDeliveryWaterDTO();
            BeanUtils.copyProperties(purchaseDeductCost, purchaseDeliveryWater);
            if (!ObjectUtils.isEmpty(purchaseDeliveryWater)) {
                // The record takes the deduct number as its document number, the header
                // tax-inclusive amount as its total and the net amount as its non-tax total. Its
                // category, type and status are fixed values.
                purchaseDeliveryWater.setDocumentNumber(purchaseDeductCost.getDeductNumber());
                purchaseDeliveryWater.setTotalAmount(purchaseDeductCost.getTaxAmount());
                purchaseDeliveryWater.setTotalNonTaxAmount(purchaseDeductCost.getNetAmount());
                purchaseDeliveryWater.setDocumentCategory("1");
                purchaseDeliveryWater.setDocumentStatus("已确认");
                purchaseDeliveryWater.setDocumentType("1");
                purchaseDeliveryWater.setReconciliationNumber(purchaseDeductCost.getReconciliationNumber());
                this.purchaseDeliveryWaterService.insert(purchaseDeliveryWater);
            }
        }
        // Notifies the counterpart account that the document was published, with business type
        // "deductCost" and action "publish".
        super.sendMessage(purchaseDeductCost.getElsAccount(), "deductCost", "publish", purchaseDeductCost.getId(), "deductCostBusDataServiceImpl", Arrays.asList(purchaseDeductCost.getToElsAccount()));
    }

    /**
     * 标准单据，删除采方扣款单
     * @param id
     */
    @Override
    public void delPurchaseDeductCost(String id) {
        // Deletes the header and then its lines by header id. Any sale-side copy is not touched
        // here.
        baseMapper.deleteById(id);
        purchaseDeductCostItemService.deleteByMainId(id);
    }

    /**
     * 标准单据，批量删除采方扣款单
     * @param idList
     */
    @Override
    public void delBatchPurchaseDeductCost(List<String> idList) {
        // Only the headers in the list are deleted by this call; their item lines are not removed
        // here.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 标准单据，作废采方扣款单
     * @param purchaseDeductCost
     */
    @Override
    public void invalidPurchaseDeductCost(PurchaseDeductCost purchaseDeductCost) {
        // A fresh entity holding only the id and the status is used, so updateById writes just
        // those columns (MyBatis-Plus skips null fields by default) and the other stored values
        // stay as they are.
        PurchaseDeductCost deductCost = new PurchaseDeductCost();
        deductCost.setId(purchaseDeductCost.getId());
        deductCost.setConfirmStatus(DeductCostConfirmStatusEnum.INVALID.getValue());
        this.updateById(deductCost);
        // The sale copy is voided, and the counterpart notified, only if the document was
        // published, which is shown by a non-blank relationId.
        if (StrUtil.isNotBlank(purchaseDeductCost.getRelationId())) {
            SaleDeductCost saleDeductCost = new SaleDeductCost();
            saleDeductCost.setId(purchaseDeductCost.getRelationId());
            saleDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.INVALID.getValue());
            saleDeductCostService.updateById(saleDeductCost);

            super.sendMessage(purchaseDeductCost.getElsAccount(), "deductCost", "cancel", purchaseDeductCost.getId(), "deductCostBusDataServiceImpl", Arrays.asList(purchaseDeductCost.getToElsAccount()));
        }
    }

    /**
     * 标准单据，获取采方对账列表
     *
     * @param reconciliationVO
     * @param elsAccount
     * @return
     */

    @Override
    public List<PurchaseDeductCost> listPurchaseDeductCost(ReconciliationVO reconciliationVO, String elsAccount) {
        QueryWrapper<PurchaseDeductCost> deDuctWapper = new QueryWrapper<>();
        deDuctWapper.eq("els_account", elsAccount);

        // Candidates must match the reconciliation's supplier account and company, and both ends
        // of the deduct-time range are inclusive.
        deDuctWapper.eq("to_els_account", reconciliationVO.getToElsAccount());
        // 公司
        deDuctWapper.eq("company", reconciliationVO.getCompany());
        // 对账单起止时间
        deDuctWapper.ge("deduct_time", reconciliationVO.getBeginDate());
        deDuctWapper.le("deduct_time", reconciliationVO.getEndDate());
        // 供应商确认状态为已确认
        deDuctWapper.eq("confirm_status", DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // 采方未扣款
        deDuctWapper.and(q -> {
            // A deduction counts as not yet deducted when its deduct status is null or "0". The
            // two tests are wrapped in one group so that the OR does not weaken the other
            // conditions.
            q.isNull("deduct_status").or().eq("deduct_status", "0");
        });
        // Tax code and currency narrow the result only when given; blank values add no condition.
        if (StrUtil.isNotBlank(reconciliationVO.getTaxCode())) {
            deDuctWapper.eq("tax_code", reconciliationVO.getTaxCode());
        }

        if (StrUtil.isNotBlank(reconciliationVO.getCurrency())) {
            deDuctWapper.eq("currency", reconciliationVO.getCurrency());
        }

        List<PurchaseDeductCost> list = this.list(deDuctWapper);
        return list;
    }

    /**
     * 标准单据，获取采方扣款列表
     *
     * @param reconciliationVO
     * @param elsAccount
     * @return
     */
    @Override
    public List<PurchaseRecCharge> getByPurchaseDeductCost(ReconciliationVO reconciliationVO, String elsAccount) {
        List<PurchaseDeductCost> purchaseDeductCosts = listPurchaseDeductCost(reconciliationVO, elsAccount);
        List<PurchaseRecCharge> charges = new ArrayList<>();
        // Returns null rather than an empty list when nothing matches, so callers must check for
        // null.
        if (CollectionUtil.isEmpty(purchaseDeductCosts)) {
            return null;
        }
        for (PurchaseDeductCost purchaseDeductCost : purchaseDeductCosts) {
            PurchaseRecCharge charge = new PurchaseRecCharge();
            // The header's same-named properties are copied first; the explicit setters then map
            // fields whose names differ on the charge side.
            BeanUtils.copyProperties(purchaseDeductCost, charge);
            charge.setItemType(ReconcilationItemTypeEmun.CHARGE.getValue());
            charge.setVoucherNumber(purchaseDeductCost.getDeductNumber());
            charge.setVoucherTime(purchaseDeductCost.getDeductTime());
            charge.setDeductionType(purchaseDeductCost.getDeductType());
            charge.setTotalAmount(purchaseDeductCost.getTaxAmount());
            charge.setTotalNonTaxAmount(purchaseDeductCost.getNetAmount());
            charge.setDeductionsReason(purchaseDeductCost.getDeductReason());
            charge.setDeductionsInstructions(purchaseDeductCost.getDeductInstruction());
            charge.setSource(purchaseDeductCost.getSourceType());
            charge.setBusinessType(purchaseDeductCost.getRelationType());
            // The deduction id is kept as both business id and parent id, while the charge's own
            // id is cleared so it is stored as a new row.
            charge.setBusinessId(purchaseDeductCost.getId());
            charge.setDocumentParentId(purchaseDeductCost.getId());
            charge.setId(null);
            charges.add(charge);
        }
        return charges;
    }

    /**
     * 标准单据，复制采方扣款单
     * @param id
     */
    @Override
    public void copyData(String id) {
        PurchaseDeductCost purchaseDeductCost = baseMapper.selectById(id);
        // An unknown id is ignored without error.
        if (purchaseDeductCost == null) {
            return;
        }
        // Copies the template, party, tax, currency, relation and confirmation or audit settings
        // field by field. The number, amounts and relationId are not copied, so the copy gets a
        // new number and has no link to a sale record. Its statuses are reset to new and not
        // deducted, with SRM as the source.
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
        // Saved with an empty line list, so the copy has no lines, its tax amount stays null and
        // calculatePrice stores a net amount of 0.
        savePurchaseDeductCost(newDeductCost, new ArrayList<>());
    }

    /**
     * 标准单据，根据id获取采方扣款单数据
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseDeductCost purchaseDeductCost = this.getById(id);
        // The header is copied into the view type so that dictionary translation works on the VO,
        // not on the entity.
        PurchaseDeductCostVO headVO = BeanUtil.copyProperties(purchaseDeductCost, PurchaseDeductCostVO.class);
        // The translation service is taken from the Spring context and run with a default
        // parameter object.
        DictTranslateService dictTImpl = SpringContextUtils.getBean(DictTranslateService.class);
        DictTranslateAspectParam param = new DictTranslateAspectParam();
        return dictTImpl.parseJson(headVO, param);
    }

    /**
     * 标准单据，判断是否已存在对账单
     *
     * @param voucherNumbers
     * @return
     */
    @Override
    public List<PurchaseDeductCost> checkHasReconciliation(Set<String> voucherNumbers) {
        // A null or empty set returns an empty list without running a query.
        if (CollectionUtil.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<PurchaseDeductCost> queryWrapper = new LambdaQueryWrapper<>();
        // Returns every header whose deduct number is in the given set; the caller decides what a
        // match means.
        queryWrapper.in(PurchaseDeductCost::getDeductNumber, voucherNumbers);
        return this.list(queryWrapper);
    }
}
