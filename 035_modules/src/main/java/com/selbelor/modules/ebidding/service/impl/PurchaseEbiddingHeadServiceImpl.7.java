package com.selbelor.modules.ebidding.service.impl;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingHeadServiceImpl.class);
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Places a system quote for each item whose supplier is currently bidding, only when the
     * head's purchase auto-quote flag is "1".
     */
    private void autoQuotePrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        if (!"1".equals(dbHead.getPurchaseAutoQuote())) {
            return;
        }
        List<SaleEbiddingHead> saleList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        List<String> biddingList = saleList.stream().filter(sale -> EbiddingStatusEnum.BIDDING.getValue().equals(sale.getEbiddingStatus()))
                .map(SaleEbiddingHead::getElsAccount).collect(Collectors.toList());
        log.info("autoQuotePrice->quoteList:{}", JSONObject.toJSONString(quoteList));
        for (PurchaseEbiddingItem dbItem : quoteList) {
            if (!biddingList.contains(dbItem.getToElsAccount())) {
                continue;
            }
            PurchaseEbiddingItem quoteItem = new PurchaseEbiddingItem();
            BeanUtils.copyProperties(dbItem, quoteItem);
            // The price is worked out on a copy so the stored item is not changed until quote()
            // runs; only the bid number is copied back.
            purchaseEbiddingItemHisService.queryAddQuoteSite(dbHead, quoteItem);
            dbItem.setBidNumber(quoteItem.getBidNumber());
            log.info("autoQuotePrice->quoteItem:{}", JSONObject.toJSONString(quoteItem));
            BigDecimal quotePrice;
            // Single mode quotes a unit price and whole mode quotes a total amount; the quote type
            // picks the tax-excluded or tax-included field.
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            } else {
                quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            }
            // A missing or negative price throws, which stops the whole batch, so items after this
            // one are not quoted.
            if (quotePrice == null || quotePrice.compareTo(BigDecimal.ZERO) < 0) {
                log.error("竞价单号[{}]->行号[{}]，自动报价失败，报价小于0", JSONObject.toJSONString(quoteItem));
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JOsuKmsuXU0_71c3596a","自动报价失败，报价小于0！"));
            }
            quote(dbHead, dbItem, quoteItem);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public boolean autoQuotePricePublic(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        try {
            autoQuotePrice(dbHead, quoteList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualStartBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();
        // A bid can only be opened after its planned begin time and while it is waiting for
        // replies or waiting to bid.
        Assert.isTrue(currentTime.after(dbHead.getBeginTime()), I18nUtil.translate("i18n_alert_OuvKKILuWPxOvAOuW_ecf2e58b", "竞价开始时间未到，暂不能开启竞价！"));
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjoOunodBntFqvA_7f51a7cc", "只有待竞价和待应标的单据可开启"));
        PurchaseEbiddingHead update = new PurchaseEbiddingHead();
        update.setId(headVO.getId());
        update.setStartTime(currentTime);
        // In the British method the end time is the actual start plus keepMinute converted to
        // seconds, so a late manual start also moves the end later.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            Date endTime = DateUtil.offsetSecond(currentTime, SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1));
            update.setEndTime(endTime);
        }
        this.baseMapper.updateById(update);
        // The start time is written before startBidding runs, so that step sees the new times.
        this.startBidding(headVO.getId());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualEndBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();
        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_ROyWOusntFW_48f68479", "只能结束竞价中的单据！"));
        // A British bid cannot be closed by hand before its end time; other methods can be closed
        // at any time while bidding.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(currentTime.after(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_OuyWKILuWxOyWOuW_5c8cb549", "竞价结束时间未到，不能结束竞价！"));
        }
        // 各自结束标
        List<String> itemNumberList = new ArrayList<>();
        // Only a Japanese, single-mode bid with separate quotations can close chosen items, and at
        // least one item must be given. Otherwise the list stays empty and is passed to endBidding
        // as it is.
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())
                && "1".equals(dbHead.getRespectiveQuotations())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            Assert.notEmpty(headVO.getPurchaseEbiddingItemList(), I18nUtil.translate("i18n_alert_ViFTPyWOujSL_a62fc5f7", "请选择需要结束竞价的物料"));
            headVO.getPurchaseEbiddingItemList().forEach(item -> itemNumberList.add(item.getItemNumber()));
        }
        this.endBidding(dbHead.getId(), itemNumberList);
    }
    
    /**
     * Builds start prices for a new round from the last round's quotes. Single mode is keyed by
     * item number, whole mode by head id. A forward bid takes the highest value and any other type
     * the lowest; for example, quotes of 10, 12 and 0 on item 001 give 12 for a forward bid and 10
     * otherwise. The map is empty when the flag is not "1".
     */
    private Map<String, BigDecimal> getStartPriceMap(PurchaseEbiddingHeadVO headVO, List<PurchaseEbiddingItem> dbItemList) {
        Map<String, BigDecimal> startPriceMap = new HashMap<>(16);
        String startPriceFlag = headVO.getStartPriceFlag();
        if ("1".equals(startPriceFlag)) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
                for (String itemNumber : itemMap.keySet()) {
                    // Null and zero prices count as no quote; an item with no real quote gets no
                    // entry, so its start price becomes null.
                    List<PurchaseEbiddingItem> itemList = itemMap.get(itemNumber).stream().filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
                    if (itemList.isEmpty()) {
                        continue;
                    }
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        BigDecimal maxPrice = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, maxPrice);
                    } else {
                        BigDecimal minPrice = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, minPrice);
                    }
                }
            } else {
                // In whole-bid mode, rows are kept only if their tax amount is set and non-zero,
                // and the extreme is then picked on total amount.
                List<PurchaseEbiddingItem> itemList = dbItemList.stream().filter(item -> item.getTaxAmount() != null && item.getTaxAmount().compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
                if (!itemList.isEmpty()) {
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        BigDecimal maxTotalAmount = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount)).map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), maxTotalAmount);
                    } else {
                        BigDecimal minTotalAmount = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount)).map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), minTotalAmount);
                    }
                }
            }
        }
        return startPriceMap;
    }

    /**
     * 创建新一轮
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createNewRound(PurchaseEbiddingHeadVO headVO) {
        String headId = headVO.getId();
        PurchaseEbiddingHead dbHead = getById(headId);
        Assert.isTrue(EbiddingStatusEnum.BIDDING_END.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_OuyWjtFnqcIVVm_91ffe3ea", "竞价结束的单据才可创建新轮次"));
        String startPriceFlag = headVO.getStartPriceFlag();
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(headId);
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "item");
        // Items are rebuilt from the "item" snapshot kept by the base RPC service, so the new
        // round starts from those rows, not from the current quoted rows.
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        Map<String, BigDecimal> startPriceMap = getStartPriceMap(headVO, dbItemList);
        // The loop only runs when the start-price flag is "1". In whole-bid mode a single
        // head-level total applies, so it is set once and the loop stops.
        for (PurchaseEbiddingItem item : initItemList) {
            if (!"1".equals(startPriceFlag)) {
                continue;
            }
            if (!EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                headVO.setStartTotalAmount(startPriceMap.get(headId));
                break;
            }
            item.setStartPrice(startPriceMap.get(item.getItemNumber()));
        }
        headVO.setPurchaseEbiddingItemList(initItemList);
        //设置采购方&供应商属性
        ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        // Confirm rows come from the "confirm" snapshot; from the submitted list only rows without
        // an id, meaning newly added ones, are appended.
        if (!CollectionUtils.isEmpty(headVO.getPurchaseEbiddingConfirmList())) {
            headVO.getPurchaseEbiddingConfirmList().forEach(e -> {
                if (ObjectUtils.isEmpty(e.getId())) {
                    confirmList.add(e);
                }
            });
        }
        headVO.setPurchaseEbiddingConfirmList(confirmList);
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // Supplier reply times are cleared so each supplier must reply again in the new round.
        supplierList.forEach(supplier -> supplier.setReplyTime(null));
        headVO.setPurchaseEbiddingSupplierList(supplierList);
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The new round's number is one more than the round in the submitted view, not the stored
        // head; the per-round counters and the reply count restart at zero.
        headVO.setCurrentRound(headVO.getCurrentRound() + 1);
        headVO.setCurrentDelayCount(0);
        headVO.setReplyQuantity(0);
        // Clearing the id makes newRoundPublish treat the view as a new head; the original id
        // survives only in headId, which is used below to mark the old head.
        headVO.setId(null);
        headVO.setQuoteFlag(null);
        // The old head is set to NEW_ROUND only after the new round is published, so a failure
        // while publishing rolls back inside the same transaction.
        this.newRoundPublish(headVO);
        PurchaseEbiddingHead purchaseHead = new PurchaseEbiddingHead();
        purchaseHead.setId(headId);
        purchaseHead.setEbiddingStatus(EbiddingStatusEnum.NEW_ROUND.getValue());
        this.baseMapper.updateById(purchaseHead);
    }

    /**
     * Copies attachments onto the new head: cleared ids force inserts, and send status is reset to
     * "0". An empty list does nothing.
     */
    private void saveNewPurchaseAttachmentList(PurchaseEbiddingHeadVO headVO) {
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
        purchaseAttachmentList.forEach(e -> {
            e.setId(null);
            e.setSendStatus("0");
            e.setHeadId(headVO.getId());
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
    }

}
