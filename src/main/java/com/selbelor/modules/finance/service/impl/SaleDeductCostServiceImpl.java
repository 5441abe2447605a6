/*
 * Keeps the seller-side deduction record and its items in step with the buyer-side record they
 * link to, and turns confirmed deductions into reconciliation charge lines. Replies flow one way:
 * the seller's confirm status, reject reason and item replies are copied onto the buyer header and
 * items found through relationId. A confirming reply also writes a delivery-water entry, and every
 * reply sends a "deductCost"/"reply" message. For reconciliation, listSaleDeductCosts selects the
 * eligible records and getBySaleDeductCost maps each one into a SaleRecCharge.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;
import com.selbelor.modules.finance.mapper.SaleDeductCostMapper;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.SaleDeductCostItemService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.vo.SaleDeductCostVO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 销售方扣款单
 */
@Service
public class SaleDeductCostServiceImpl extends BaseServiceImpl<SaleDeductCostMapper, SaleDeductCost> implements SaleDeductCostService {

    /**
     * Used only when a reply confirms the deduction, to insert the delivery-water record.
     */
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    /**
     * Saves the seller-side item rows that carry the reply text and reply time.
     */
    @Autowired
    private SaleDeductCostItemService saleDeductCostItemService;

    /**
     * Loads and updates the buyer-side items that match seller items through their relationId.
     */
    @Autowired
    private PurchaseDeductCostItemService purchaseDeductCostItemService;

    @Override
    public void saveSaleDeductCost(SaleDeductCost saleDeductCost) {
        baseMapper.insert(saleDeductCost);
    }

    @Override
    public void updateSaleDeductCost(SaleDeductCost saleDeductCost) {
        baseMapper.updateById(saleDeductCost);
    }

    /**
     * Copies every seller attachment into a buyer-side attachment filed under
     * saleDeductCost.getRelationId(), then replaces that head's attachments. A null or empty list
     * throws ELSBootException before anything is changed.
     */
    @Override
    public void asyPurchaseAttachment(SaleDeductCost saleDeductCost, List<SaleAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWXVBI_7536c9b9","请先上传附件!"));
        }

        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        for (SaleAttachmentDTO saleAttachment: attachments) {
            // Marks the caller's seller DTO as sent in place; this method does not save that DTO.
            saleAttachment.setSendStatus("1");
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
            // The id is cleared so the insert creates a new row, while the seller attachment's id
            // is kept as relationId to link the copy back to its source.
            purchaseAttachment.setId(null);
            purchaseAttachment.setElsAccount(saleDeductCost.getElsAccount());
            purchaseAttachment.setHeadId(saleDeductCost.getRelationId());
            purchaseAttachment.setRelationId(saleAttachment.getId());
            purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachment);
        }
        ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class))
                .deleteByMainId(saleDeductCost.getRelationId());
        ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class))
                .insertBatchSomeColumn(purchaseAttachments);
    }

    /**
     * The buyer header (id = relationId) is updated first, then the seller header. The seller
     * header is then reloaded into byId so that the delivery-water record and the message use
     * stored values such as deductNumber and the amounts, not only the fields the caller sent.
     */
    @Override
    public void replyDeductCost(SaleDeductCost saleDeductCost,List<SaleDeductCostItem> deductCostItemList) {
        String relationId = saleDeductCost.getRelationId();
        PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCost();
        purchaseDeductCost.setId(relationId);
        purchaseDeductCost.setConfirmStatus(saleDeductCost.getConfirmStatus());
        purchaseDeductCost.setRejectReason(saleDeductCost.getRejectReason());
        // Looks up the buyer service in the Spring context by its implementation class; it is not
        // injected.
        PurchaseDeductCostService purchaseDeductCostService = SpringContextUtils.getBean(PurchaseDeductCostServiceImpl.class);
    purchaseDeductCostService.updateById(purchaseDeductCost);

    this.updateById(saleDeductCost);
    // Read after the update, so byId already holds the confirm status just written.
    SaleDeductCost byId = this.getById(saleDeductCost.getId());
    Map<String, SaleDeductCostItem> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(deductCostItemList)) {
            for (SaleDeductCostItem saleDeductCostItem : deductCostItemList) {
                // Items without relationId have no buyer counterpart, so they get no reply time
                // and are left out of the map. They are still saved by the updateBatchById call
                // below.
                if (StrUtil.isBlank(saleDeductCostItem.getRelationId())) {
                    continue;
                }
                // If two items share a relationId, the later one overwrites the earlier one in the
                // map.
                map.put(saleDeductCostItem.getRelationId(), saleDeductCostItem);
                saleDeductCostItem.setReplyTime(new Date());
            }
            saleDeductCostItemService.updateBatchById(deductCostItemList);
        }

        // 根据扣款单对应的行扣款单id，批量修改扣款单行对应的回复信息
        if (!CollectionUtils.isEmpty(map)) {
            Set<String> ids = map.keySet();
            // Each buyer item whose id is in the map takes the reply and reply time from its
            // seller item, so both sides carry the same timestamp.
            List<PurchaseDeductCostItem> purchaseDeductCostItems = purchaseDeductCostItemService.listByIds(ids);
            if (!CollectionUtils.isEmpty(purchaseDeductCostItems)) {
                for (PurchaseDeductCostItem purchaseDeductCostItem : purchaseDeductCostItems) {
                    SaleDeductCostItem saleDeductCostItem = map.get(purchaseDeductCostItem.getId());
                    if (saleDeductCostItem == null) {
                        continue;
                    }
                    purchaseDeductCostItem.setReply(saleDeductCostItem.getReply());
                    purchaseDeductCostItem.setReplyTime(saleDeductCostItem.getReplyTime());
                }
                purchaseDeductCostItemService.updateBatchById(purchaseDeductCostItems);
            }
        }

        // Only a status equal to ALREADY_CONFIRM creates the delivery-water record. Other statuses
        // only update the two sides and send the message.
        if(DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue().equals(saleDeductCost.getConfirmStatus())){
            PurchaseDeliveryWaterDTO purchaseDeliveryWater = new PurchaseDeliveryWaterDTO();
            // Matching properties are copied from byId first, and the explicit setters below then
            // override them.
            BeanUtils.copyProperties(byId, purchaseDeliveryWater);
            if (!ObjectUtils.isEmpty(purchaseDeliveryWater)) {
                purchaseDeliveryWater.setDocumentNumber(byId.getDeductNumber());
                purchaseDeliveryWater.setTotalAmount(byId.getTaxAmount());
                purchaseDeliveryWater.setTotalNonTaxAmount(byId.getNetAmount());
                purchaseDeliveryWater.setToElsAccount(byId.getElsAccount());
                purchaseDeliveryWater.setDocumentCategory("1");
                purchaseDeliveryWater.setDocumentStatus("已确认");
                purchaseDeliveryWater.setDocumentType("1");
                purchaseDeliveryWater.setReconciliationNumber(byId.getReconciliationNumber());
                // Together with the next line this swaps the accounts. For example, a seller
                // record with elsAccount A and toElsAccount B gives a water record with elsAccount
                // B and toElsAccount A. The earlier setToElsAccount call is overwritten with the
                // same value.
                purchaseDeliveryWater.setElsAccount(byId.getToElsAccount());
                purchaseDeliveryWater.setToElsAccount(byId.getElsAccount());
                purchaseDeliveryWaterService.insert(purchaseDeliveryWater);
            }
        }
        // Sent after every reply, whatever the status, to byId's toElsAccount only.
        super.sendMessage(byId.getBusAccount(), "deductCost", "reply",
                byId.getId(), "deductCostBusDataServiceImpl", Arrays.asList(byId.getToElsAccount()));
    }

    /**
     * Selects deductions for the given account pair and company whose deduct_time falls within
     * beginDate and endDate, both ends included. The deduction must also be confirmed and not yet
     * deducted. Tax code and currency narrow the query only when they are non-blank.
     */
    @Override
    public List<SaleDeductCost> listSaleDeductCosts(ReconciliationVO reconciliationVO) {
        QueryWrapper<SaleDeductCost> deDuctWapper = new QueryWrapper<>();
        deDuctWapper.eq("els_account", reconciliationVO.getElsAccount());
        deDuctWapper.eq("to_els_account", reconciliationVO.getToElsAccount());
        deDuctWapper.eq("company", reconciliationVO.getCompany());
        deDuctWapper.ge("deduct_time", reconciliationVO.getBeginDate());
        deDuctWapper.le("deduct_time", reconciliationVO.getEndDate());
        deDuctWapper.eq("confirm_status", DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // The nested and() puts the OR in parentheses, giving AND (deduct_status IS NULL OR
        // deduct_status = '0'). Without it, the OR would combine with all the earlier conditions.
        deDuctWapper.and(q -> q.isNull("deduct_status").or().eq("deduct_status", "0"));
        if (StrUtil.isNotBlank(reconciliationVO.getTaxCode())) {
            deDuctWapper.eq("tax_code", reconciliationVO.getTaxCode());
        }
        if (StrUtil.isNotBlank(reconciliationVO.getCurrency())) {
            deDuctWapper.eq("currency", reconciliationVO.getCurrency());
        }
        return list(deDuctWapper);
    }

    /**
     * Returns null, not an empty list, when nothing matches, so callers must check for null.
     * Otherwise there is one charge per deduction: tax amount becomes totalAmount, net amount
     * becomes totalNonTaxAmount, the deduction id becomes businessId and relationId becomes
     * documentParentId.
     */
    @Override
    public List<SaleRecCharge> getBySaleDeductCost(ReconciliationVO reconciliationVO) {
        List<SaleDeductCost> saleDeductCosts = listSaleDeductCosts(reconciliationVO);
        List<SaleRecCharge> charges = new ArrayList<>();
        if (CollectionUtils.isEmpty(saleDeductCosts)) {
            return null;
        }
        for (SaleDeductCost saleDeductCost: saleDeductCosts) {
            SaleRecCharge charge = new SaleRecCharge();
            BeanUtils.copyProperties(saleDeductCost, charge);
            charge.setItemType(ReconcilationItemTypeEmun.CHARGE.getValue());
            charge.setVoucherNumber(saleDeductCost.getDeductNumber());
            charge.setVoucherTime(saleDeductCost.getDeductTime());
            charge.setDeductionType(saleDeductCost.getDeductType());
            charge.setTotalAmount(saleDeductCost.getTaxAmount());
            charge.setTotalNonTaxAmount(saleDeductCost.getNetAmount());
            charge.setDeductionsReason(saleDeductCost.getDeductReason());
            charge.setDeductionsInstructions(saleDeductCost.getDeductInstruction());
            charge.setSource(saleDeductCost.getSourceType());
            charge.setBusinessType(saleDeductCost.getRelationType());
            charge.setBusinessId(saleDeductCost.getId());
            charge.setTaxCode(saleDeductCost.getTaxCode());
            charge.setTaxRate(saleDeductCost.getTaxRate());
            charge.setDocumentId(saleDeductCost.getDocumentId());
            charge.setDocumentParentId(saleDeductCost.getRelationId());
            // After copyProperties the charge holds the deduction's id. Clearing it lets the
            // charge be saved as a new row.
            charge.setId(null);
            charges.add(charge);
        }
        return charges;
    }

    /**
     * Returns null for an unknown id. Otherwise the record is copied into the VO and dictionary
     * codes are translated into display names in the returned JSON.
     */
    @Override
    public JSONObject getDataById(String id) {
        SaleDeductCost saleDeductCost = this.getById(id);
        if (Objects.isNull(saleDeductCost)) {
            return null;
        }
        // 把字段编号转换成名称, 具体转换的字段, 由于VO里会存在字典类型数据类型
        SaleDeductCostVO headVO = BeanUtil.copyProperties(saleDeductCost, SaleDeductCostVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * Returns the deductions whose deduct number is in the given set. An empty or null set returns
     * an empty list at once, without building an IN clause that has no values.
     */
    @Override
    public List<SaleDeductCost> checkHasReconciliation(Set<String> voucherNumbers) {
        if(CollectionUtil.isEmpty(voucherNumbers)){
            return new ArrayList<>();
        }

        LambdaQueryWrapper<SaleDeductCost> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SaleDeductCost::getDeductNumber,voucherNumbers);
        return list(queryWrapper);
    }
}
