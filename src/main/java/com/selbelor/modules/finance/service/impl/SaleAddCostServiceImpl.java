/*
 * Keeps supplier-side additional cost documents (a head plus item lines) and publishes them to the
 * buyer as a mirrored purchase cost. Saving and updating recompute the head totals from the items
 * in calculatePrice and then rewrite the item rows through insertSaleAddCostItemList. sendAddCost
 * links the two sides both ways: the sale head's relationId is the purchase head's id, and the
 * purchase head's relationId is the sale id. Voiding passes the status on to the buyer copy. The
 * query methods feed confirmed, unreconciled costs into supplier reconciliation.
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
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.AddCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleAddCostItem;
import com.selbelor.modules.finance.enumerate.AddCostCoordinationWayEnum;
import com.selbelor.modules.finance.mapper.SaleAddCostMapper;
import com.selbelor.modules.finance.service.PurchaseAddCostItemService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.SaleAddCostItemService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;
import com.selbelor.modules.finance.vo.SaleAddCostVO;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 销售费用service 接口实现
 */
@Service
public class SaleAddCostServiceImpl extends BaseServiceImpl<SaleAddCostMapper, SaleAddCost> implements SaleAddCostService {

    /**
     * Creates, updates and voids the buyer-side copy made when a cost is published.
     */
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;
    @Autowired
    private SaleAddCostMapper saleAddCostMapper;
    /**
     * Stores, replaces and reads the item rows that belong to a sale head.
     */
    @Autowired
    private SaleAddCostItemService saleAddCostItemService;
    /**
     * Holds the buyer-side item rows, which sendAddCost rebuilds from the sale items on every
     * publish.
     */
    @Autowired
    private PurchaseAddCostItemService purchaseAddCostItemService;

    /**
     * 保存销售费用及其详细内容
     *
     * @param saleAddCost        销售费用
     * @param saleAddCostItemList 销售费用明细
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveSaleAddCost(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList) {
        // 生成销售费用单号
        if (StrUtil.isBlank(saleAddCost.getCostNumber())) {
            // A number is only generated when the caller left it blank, so a number that was
            // supplied is kept; it comes from the numbering rule keyed "srmAddCostNumber" on the
            // business account.
            saleAddCost.setCostNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmAddCostNumber", saleAddCost, saleAddCost.getBusAccount()));
        }
        // 计算费用主表合计金额、非税金额
        calculatePrice(saleAddCost, saleAddCostItemList);
        // The creator is always the document's own account, whatever the caller put there;
        // updateSaleAddCost does the same.
        saleAddCost.setCreateAccount(saleAddCost.getElsAccount());
        // 是否协同
        saleAddCost.setIsTeamwork(AddCostCoordinationWayEnum.SYNERGISM.getValue());
        // The head is inserted before the items because every item takes the head's id as its
        // headId.
        baseMapper.insert(saleAddCost);
        // 保存明细
        insertSaleAddCostItemList(saleAddCost, saleAddCostItemList);
    }

    /**
     * 插入销售费用明细数据
     *
     * @param saleAddCost         销售费用
     * @param saleAddCostItemList 销售费用明细
     */
    private void insertSaleAddCostItemList(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList) {
        // 如果明细为空，直接返回
        if (CollectionUtil.isEmpty(saleAddCostItemList)) {
            // With no items nothing is written, and the head keeps the taxAmount the caller gave
            // it.
            return;
        }
        // 初始化参数
        for (SaleAddCostItem saleAddCostItem : saleAddCostItemList) {
            // The id is cleared so each line is inserted as a new row; updateSaleAddCost has
            // already deleted the old rows.
            saleAddCostItem.setId(null);
            // Each line is tied to its head and inherits the head's partner account and business
            // account.
            saleAddCostItem.setHeadId(saleAddCost.getId());
            saleAddCostItem.setToElsAccount(saleAddCost.getToElsAccount());
            saleAddCostItem.setBusAccount(saleAddCost.getBusAccount());
            SysUtil.setSysParam(saleAddCostItem, saleAddCost);
        }
        saleAddCostItemService.saveBatch(saleAddCostItemList);
    }

    /**
     * 修改销售费用及其详细内容
     *
     * @param saleAddCost         销售费用
     * @param saleAddCostItemList 销售费用明细
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updateSaleAddCost(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList) {
        // 计算费用主表合计金额、非税金额
        calculatePrice(saleAddCost, saleAddCostItemList);
        saleAddCost.setCreateAccount(saleAddCost.getElsAccount());
        baseMapper.updateById(saleAddCost);
        // A null or empty list leaves the stored item rows in place. Only a non-empty list
        // replaces them.
        if(CollectionUtil.isEmpty(saleAddCostItemList)){
            return;
        }
        // 删除之前的明细,新增明细行
        saleAddCostItemService.deleteByMainId(saleAddCost.getId());
        insertSaleAddCostItemList(saleAddCost, saleAddCostItemList);
    }

    /**
     * 根据saleAddCostItemList计算费用主表的taxAmount和netAmount
     *
     * @param addCost         销售费用
     * @param saleAddCostItemList 销售费用明细
     */
    private void calculatePrice(SaleAddCost addCost, List<SaleAddCostItem> saleAddCostItemList) {
        // 计算费用主表合计金额
        BigDecimal headTaxAmount = BigDecimal.ZERO;
        // When items exist, the head taxAmount is their sum; otherwise the caller's own head
        // taxAmount is used as entered.
        if (!CollectionUtil.isEmpty(saleAddCostItemList)) {
            for (SaleAddCostItem saleAddCostItem : saleAddCostItemList) {
                // 计算合计金额
                BigDecimal itemTaxAmount = saleAddCostItem.getTaxAmount() == null ? BigDecimal.ZERO : saleAddCostItem.getTaxAmount();
                // A null item amount counts as zero, so one blank line does not void the total.
                headTaxAmount = headTaxAmount.add(itemTaxAmount);
            }
            addCost.setTaxAmount(headTaxAmount);
        }
        // 计算费用主表非税金额
        BigDecimal taxRate = addCost.getTaxRate() == null ? BigDecimal.ZERO : addCost.getTaxRate().divide(BigDecimal.valueOf(100));
        // taxRate is stored as a percentage and divided by 100 above; a null rate or amount counts
        // as zero.
        BigDecimal taxAmount = addCost.getTaxAmount() == null ? BigDecimal.ZERO : addCost.getTaxAmount();
        // The net amount is the tax-inclusive amount divided by (1 + rate), to 6 decimals rounded
        // half-up. Example: amount 113 at rate 13 gives 113 / 1.13 = 100.000000.
        BigDecimal netAmount = taxAmount.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP);
        addCost.setNetAmount(netAmount);
    }

    /**
     * 协同销售费用及其详细内容
     *
     * @param saleAddCost        销售费用
     * @param saleAddCostItemList 销售费用明细
     */
    @Override
    public void sendAddCost(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList) {
        // 当前状态是否允许发布
        SaleAddCost dbAddCost = this.getById(saleAddCost.getId());
        // A stored head already waiting for the buyer's confirmation cannot be published again. A
        // head not found in the database does not block publishing.
        if (dbAddCost != null && AddCostConfirmStatusEnum.WAIT_CONFIRM.getValue().equals(dbAddCost.getConfirmStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
        }
        // Decides below whether the buyer copy is inserted or updated.
        boolean firstSend = true;
        // The id and both accounts are read before any change, so the mirror can be built with the
        // accounts swapped.
        String id = saleAddCost.getId();
        String relationId = saleAddCost.getRelationId();
        String elsAccount = saleAddCost.getElsAccount();
        String toElsAccount = saleAddCost.getToElsAccount();
        // 含税金额不能为空或0
        if ((saleAddCost.getTaxAmount() == null ||  BigDecimal.ZERO.compareTo(saleAddCost.getTaxAmount())==0)) {
            // This checks the head amount as passed in, before calculatePrice recomputes it from
            // the items. compareTo makes 0.00 count as zero too.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BuujRHcxfHflTfUW_cd0e11bb", "附加费用明细行含税金额必须大于0"));
        }
        // relationId不为空表明之前发布过
        if (StrUtil.isBlank(relationId)) {
            // The new relationId becomes the id of the buyer copy, so it is known before that copy
            // exists.
            relationId = IdWorker.getIdStr();
            saleAddCost.setRelationId(relationId);
        } else {
            // A relationId that is already present means a buyer copy exists from an earlier
            // publish.
            firstSend = false;
        }
        // The status is set before the update so that it is stored and also copied onto the buyer
        // head.
        saleAddCost.setConfirmStatus(AddCostConfirmStatusEnum.WAIT_CONFIRM.getValue());

        /*************************************更新销售方信息**********************************************/
        this.updateSaleAddCost(saleAddCost, saleAddCostItemList);

        /*************************************生成采购费用**********************************************/
        PurchaseAddCostVO purchaseAddCost = new PurchaseAddCostVO();
        // The copy happens after the update, so the recomputed amounts and the new status carry
        // over.
        BeanUtils.copyProperties(saleAddCost, purchaseAddCost);
        // Ids and accounts are swapped so that each head points at the other and the buyer owns
        // its copy.
        purchaseAddCost.setId(relationId);
        purchaseAddCost.setRelationId(id);
        purchaseAddCost.setElsAccount(toElsAccount);
        purchaseAddCost.setToElsAccount(elsAccount);
        // 保存数据
        if (firstSend) {
            purchaseAddCostService.savePurchaseAddCost(purchaseAddCost);
        } else {
            // On a republish the buyer head is updated and its old items deleted; they are
            // re-created from the sale items below.
            purchaseAddCostService.updatePurchaseAddCost(purchaseAddCost);
            purchaseAddCostItemService.deleteByMainId(purchaseAddCost.getId());
        }
        // 作业单id进行唯一交互
        String idStr = IdWorker.getIdStr();
        // The copy's documentId came from the sale head, so one shared id is only created while
        // neither side has one. Both heads are then saved again to store it.
        if (StrUtil.isBlank(purchaseAddCost.getDocumentId())) {
            saleAddCost.setDocumentId(idStr);
            purchaseAddCost.setDocumentId(idStr);
            baseMapper.updateById(saleAddCost);
            purchaseAddCostService.updateById(purchaseAddCost);
        }
        // 协同发布文件到文件库
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        // Sends the sale head's attachments on to the buyer. The map ties the buyer document id to
        // the buyer account.
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            AttachmentSendDTO sendVO = new AttachmentSendDTO();
            sendVO.setElsAccount(elsAccount);
            sendVO.setHeadId(id);
            Map<String, String> toSend = new HashMap<>();
            toSend.put(relationId, toElsAccount);
            sendVO.setToSend(toSend);
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).sendFile(sendVO);
        }

        /*************************************生成采购费用明细***********************************************/
        List<PurchaseAddCostItem> purchaseAddCostItemList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(saleAddCostItemList)) {
            for (SaleAddCostItem saleAddCostItem : saleAddCostItemList) {
                PurchaseAddCostItem purchaseAddCostItem = new PurchaseAddCostItem();
                // Each sale item is cloned into a new buyer row. Its relationId refers to the id
                // the sale item carries after updateSaleAddCost saved it.
                BeanUtils.copyProperties(saleAddCostItem, purchaseAddCostItem);
                purchaseAddCostItem.setId(null);
                purchaseAddCostItem.setElsAccount(purchaseAddCost.getElsAccount());
                purchaseAddCostItem.setToElsAccount(purchaseAddCost.getToElsAccount());
                purchaseAddCostItem.setHeadId(purchaseAddCost.getId());
                purchaseAddCostItem.setRelationId(saleAddCostItem.getId());
                purchaseAddCostItemList.add(purchaseAddCostItem);
            }
        }
        // With no items nothing is inserted. On a republish this leaves the buyer copy without
        // lines, because they were deleted above.
        if (!CollectionUtil.isEmpty(purchaseAddCostItemList)) {
            purchaseAddCostItemService.saveBatch(purchaseAddCostItemList);
        }
        // Notifies the buyer account that a publish happened, with the sale id as the business
        // key.
        super.sendMessage(saleAddCost.getBusAccount(), "addCost", "salePublish", saleAddCost.getId(), "addCostBusDataServiceImpl", Arrays.asList(saleAddCost.getToElsAccount()));
    }

    /**
     * 删除销售费用及其详细内容
     *
     * @param id 销售费用id
     */
    @Override
    public void delSaleAddCost(String id) {
        // Removes the head, its items and its attachments. A buyer copy created by publishing is
        // left as it is.
        baseMapper.deleteById(id);
        saleAddCostItemService.deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id);
    }

    /**
     * 批量删除销售费用
     *
     * @param idList 销售费用id
     */
    @Override
    public void delBatchSaleAddCost(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 修改销售费用确认状态作废并发送消息给采购方
     *
     * @param saleAddCost        销售费用
     */
    @Override
    public void invalidSaleAddCost(SaleAddCost saleAddCost) {
        SaleAddCost addCost = baseMapper.selectById(saleAddCost.getId());
        //单据已生成对账单，不允许作废
        if("1".equals(addCost.getCostStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFIOIeWxiTku_286b37be", "单据已经对账，不允许作废"));
        }
        // The status is changed on the freshly loaded row, so only the stored values are written
        // back.
        addCost.setConfirmStatus(AddCostConfirmStatusEnum.INVALID.getValue());
        this.updateById(addCost);
        // 如果存在采购方,同步数据到采购方
        if (StrUtil.isNotBlank(addCost.getRelationId())) {
            // The buyer entity carries only an id and a status, so under MyBatis-Plus's default
            // null-skipping update only the status column changes.
            PurchaseAddCost purchaseAddCost = new PurchaseAddCost();
            purchaseAddCost.setId(addCost.getRelationId());
            purchaseAddCost.setConfirmStatus(AddCostConfirmStatusEnum.INVALID.getValue());
            purchaseAddCostService.updateById(purchaseAddCost);
            // The message uses the business and partner accounts from the incoming object, not
            // from the loaded row, so the caller must supply them.
            super.sendMessage(saleAddCost.getBusAccount(), "addCost", "cancel", saleAddCost.getId(), "addCostBusDataServiceImpl", Arrays.asList(saleAddCost.getToElsAccount()));
        }
    }

    @Override
    public List<SaleAddCost> listSaleAddCosts(SaleReconciliationVO reconciliationVO) {
        // Selects costs between the same two accounts and company, with cost_time inside the
        // inclusive date range. Tax code and currency only filter when they are given.
        QueryWrapper<SaleAddCost> addCostWapper = new QueryWrapper<>();
        addCostWapper.eq("els_account", reconciliationVO.getElsAccount());
        addCostWapper.eq("to_els_account", reconciliationVO.getToElsAccount());
        addCostWapper.eq("company", reconciliationVO.getCompany());
        addCostWapper.ge("cost_time", reconciliationVO.getBeginDate());
        addCostWapper.le("cost_time", reconciliationVO.getEndDate());
        if (StrUtil.isNotBlank(reconciliationVO.getTaxCode())) {
            addCostWapper.eq("tax_code", reconciliationVO.getTaxCode());
        }
        if (StrUtil.isNotBlank(reconciliationVO.getCurrency())) {
            addCostWapper.eq("currency", reconciliationVO.getCurrency());
        }
        addCostWapper.eq("confirm_status", AddCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // and(...) puts the OR in parentheses, so "not yet reconciled" (null or "0") does not
        // loosen the other conditions.
        addCostWapper.and(q -> q.isNull("cost_status").or().eq("cost_status", "0"));
        return this.list(addCostWapper);
    }

    @Override
    public List<SaleRecAdditionalCharges> getBySaleAddCost(SaleReconciliationVO reconciliationVO) {
        // Returns null, not an empty list, when no cost matches, so callers must check for null.
        List<SaleAddCost> saleAddCosts = listSaleAddCosts(reconciliationVO);
        List<SaleRecAdditionalCharges> additionalCharges = new ArrayList<>();
        if (CollectionUtil.isEmpty(saleAddCosts)) {
            return null;
        }
        for (SaleAddCost saleAddCost : saleAddCosts) {
            SaleRecAdditionalCharges charges = new SaleRecAdditionalCharges();
            // Shared fields are copied first, and the assignments below then map cost fields onto
            // reconciliation names.
            BeanUtils.copyProperties(saleAddCost, charges);
            charges.setVoucherNumber(saleAddCost.getCostNumber());
            charges.setBusinessType(saleAddCost.getCostType());
            charges.setTotalAmount(saleAddCost.getTaxAmount());
            charges.setTotalNonTaxAmount(saleAddCost.getNetAmount());
            charges.setSource(saleAddCost.getSourceType());
            charges.setBusinessId(saleAddCost.getId());
            charges.setItemType(ReconcilationItemTypeEmun.ADDITIONAL_CHARGES.getValue());
            charges.setDocumentId(saleAddCost.getDocumentId());
            charges.setDocumentParentId(saleAddCost.getRelationId());
            // The id is cleared so each charge is inserted as a new row; businessId keeps the link
            // back to the cost.
            charges.setId(null);
            additionalCharges.add(charges);
        }
        return additionalCharges;
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null for an unknown id. Otherwise it returns the head with its items, after
        // dictionary translation, as JSON.
        SaleAddCost byId = this.getById(id);
        if(Objects.isNull(byId)){
            return null;
        }
        SaleAddCostVO saleAddCostVO = (SaleAddCostVO)BeanUtil.copyProperties(byId, SaleAddCostVO.class);
        List<SaleAddCostItem> saleAddCostItems = saleAddCostItemService.selectByMainId(id);
        saleAddCostVO.setAddCostItemList(saleAddCostItems);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(saleAddCostVO, new DictTranslateAspectParam());
    }

    @Override
    public List<SaleAddCost> checkHasReconciliation(Set<String> voucherNumbers) {
        // An empty or null set returns an empty list without running a query.
        if (CollectionUtil.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<SaleAddCost> queryWrapper = new LambdaQueryWrapper<>();
        // Matches on cost number only, so heads come back whatever their costStatus.
        queryWrapper.in(SaleAddCost::getCostNumber, voucherNumbers);
        return this.list(queryWrapper);
    }
}
