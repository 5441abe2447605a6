package com.selbelor.modules.ebidding.service.impl;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    private void autoQuotePrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        // 自动报价
        if ("1".equals(dbHead.getPurchaseAutoQuote())) {
            // 接收竞价的供应商
            List<SaleEbiddingHead> saleList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
            List<String> biddingList = saleList.stream().filter(sale -> EbiddingStatusEnum.BIDDING.getValue().equals(sale.getEbiddingStatus()))
                                               .map(SaleEbiddingHead::getElsAccount).collect(Collectors.toList());
            
            log.info("autoQuotePrice->quoteList:{}", JSONObject.toJSONString(quoteList));
            for (PurchaseEbiddingItem dbItem : quoteList) {
                // Only suppliers whose sale-side head is still in BIDDING status get an automatic
                // quote. Rows for suppliers who declined or have not replied are skipped.
                if (!biddingList.contains(dbItem.getToElsAccount())) {
                    continue;
                }
                
                // 自动报价时 组装报价
                PurchaseEbiddingItem quoteItem = new PurchaseEbiddingItem();
                // The quote is built on a copy, so queryAddQuoteSite can fill in prices without
                // changing dbItem. Only the bid number is copied back onto the stored row.
                BeanUtils.copyProperties(dbItem, quoteItem);
                // 组装报价信息
                this.purchaseEbiddingItemHisService.queryAddQuoteSite(dbHead, quoteItem);
                dbItem.setBidNumber(quoteItem.getBidNumber());
                
                log.info("autoQuotePrice->quoteItem:{}", JSONObject.toJSONString(quoteItem));
                BigDecimal quotePrice;
                // For the single way, the unit price is compared; otherwise the line total is
                // used. The tax-excluding quote type selects the net price or net total amount.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 取含税或不含税的物料单价
                    quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ?
                                 quoteItem.getNetPrice() : quoteItem.getPrice();
                } else {
                    // 取含税或不含税的总价
                    quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ?
                                 quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
                }
                
                // A zero quote is accepted. A null or negative price aborts the whole automatic
                // run with an exception.
                if (quotePrice == null || quotePrice.compareTo(BigDecimal.ZERO) < 0) {
                    log.error("竞价单号[{}]->行号[{}]，自动报价失败，报价小于0", JSONObject.toJSONString(quoteItem));
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_JOsuKmsuXU0_71c3596a", "自动报价失败，报价小于0！"));
                }
    
                this.quote(dbHead, dbItem, quoteItem);
            }
        }
    }
    
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public boolean autoQuotePricePublic(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        // Any exception from automatic quoting, including the negative-price check, becomes a
        // false return rather than being thrown, so callers learn of a failure only through the
        // return value.
        try {
            this.autoQuotePrice(dbHead, quoteList);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualStartBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();
        // The auction can only be started strictly after the planned begin time.
        Assert.isTrue(currentTime.after(dbHead.getBeginTime()), I18nUtil.translate("i18n_alert_OuvKKILuWPxOvAOuW_ecf2e58b", "竞价开始时间未到，暂不能开启竞价！"));

        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(),
                                            EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()),
                      I18nUtil.translate("i18n_alert_RjoOunodBntFqvA_7f51a7cc", "只有待竞价和待应标的单据可开启"));
        // For a Dutch auction with way "1" and an interval set, a manual start is refused while
        // quoteFlag is "0" and the current end time has not yet passed.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getEbiddingWay())) {
            // 荷兰拍
            if (ObjectUtils.isNotEmpty(dbHead.getIntervalMinute())) {
                if ("0".equals(dbHead.getQuoteFlag()) && currentTime.before(dbHead.getEndTime())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_sGUImKICxOvAOu_8bc57362", "还处于间隔时间内，不能开启竞价！"));
                }
            }
        }

        // Only the id, start time and, for English auctions, end time are set. updateById
        // therefore changes just those columns before startBidding runs.
        PurchaseEbiddingHead update = new PurchaseEbiddingHead();
        update.setId(headVO.getId());
        update.setStartTime(currentTime);
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 英式拍
            Date endTime = DateUtil.offsetSecond(currentTime, SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1));
            update.setEndTime(endTime);
        }

        baseMapper.updateById(update);

        //开始竞价相关步骤
        this.startBidding(headVO.getId());
    }

    
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualEndBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();

        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_ROyWOusntFW_48f68479", "只能结束竞价中的单据！"));

        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 英式拍
            Assert.isTrue(currentTime.after(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_OuyWKILuWxOyWOuW_5c8cb549", "竞价结束时间未到，不能结束竞价！"));
        }

        // 日式拍分别报价时，需指定结束的物料
        List<String> itemNumberList = new ArrayList<>();
        // Only a Japanese auction with separate quotations in the single way ends per item, and
        // the caller must name the items. In all other cases an empty list is passed to
        // endBidding.
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                Assert.notEmpty(headVO.getPurchaseEbiddingItemList(), I18nUtil.translate("i18n_alert_ViFTPyWOujSL_a62fc5f7", "请选择需要结束竞价的物料"));
                headVO.getPurchaseEbiddingItemList().forEach(item -> itemNumberList.add(item.getItemNumber()));
            }
        }
        this.endBidding(dbHead.getId(), itemNumberList);
    }

    /**
     * 获取起拍价
     */
    private Map<String, BigDecimal> getStartPriceMap(PurchaseEbiddingHeadVO headVO, List<PurchaseEbiddingItem> dbItemList) {
        // 获取各物料的起拍价
        Map<String, BigDecimal> startPriceMap = new HashMap<>(16);
        String startPriceFlag = headVO.getStartPriceFlag();
        if ("1".equals(startPriceFlag)) {
            // 使用最佳报价作为起拍价
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                // Rows are grouped by item number because each supplier has its own row for the
                // same item. Null and zero prices are left out, so a supplier who never quoted
                // does not become the best price.
                Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
                for (String itemNumber : itemMap.keySet()) {
                    List<PurchaseEbiddingItem> itemList = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                    if (itemList.isEmpty()) {
                        continue;
                    }
                    // For a forward bid, the highest price is best. For a reverse bid, the lowest
                    // is best.
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        // 正拍
                        BigDecimal maxPrice = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, maxPrice);
                    } else {
                        // 反拍
                        BigDecimal minPrice = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, minPrice);
                    }
                }
            } else {
                List<PurchaseEbiddingItem> itemList = dbItemList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                        .collect(Collectors.toList());
                if (!itemList.isEmpty()) {
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        // 正拍
                        BigDecimal maxTotalAmount = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount))
                                .map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        // In the package way, the map has a single entry keyed by the head id
                        // instead of an item number. createNewRound reads it back with that same
                        // key.
                        startPriceMap.put(headVO.getId(), maxTotalAmount);
                    } else {
                        // 反拍
                        BigDecimal minTotalAmount = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount))
                                .map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), minTotalAmount);
                    }
                }
            }
        }
        return startPriceMap;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createNewRound(PurchaseEbiddingHeadVO headVO) {
        String headId = headVO.getId();
        PurchaseEbiddingHead dbHead = this.getById(headId);
        Assert.isTrue(EbiddingStatusEnum.BIDDING_END.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_OuyWjtFnqcIVVm_91ffe3ea", "竞价结束的单据才可创建新轮次"));

        String startPriceFlag = headVO.getStartPriceFlag();
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(headId);
        
        ElsInitialTableRpcService elsInitialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        ElsInitialTableDTO initInfo = elsInitialTableRpcService.selectOne(headId, "item");
        // The new round's items come from the initial snapshot stored under this head id with the
        // "item" key, not from the current rows. This means quotes from the finished round do not
        // carry over.
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        Map<String, BigDecimal> startPriceMap = getStartPriceMap(headVO, dbItemList);
        // In the single way, each item gets the best price for its own item number. If an item
        // number had no non-zero price in the last round, its start price is set to null.
        for (PurchaseEbiddingItem item : initItemList) {
            if ("1".equals(startPriceFlag)) {
                if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                    item.setStartPrice(startPriceMap.get(item.getItemNumber()));
                } else {
                    // In the package way, the start amount belongs to the head, so it is set once
                    // and the loop stops. If the snapshot has no items, the start total is not
                    // updated.
                    headVO.setStartTotalAmount(startPriceMap.get(headId));
                    break;
                }
            }
        }
        headVO.setPurchaseEbiddingItemList(initItemList);
        
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        supplierList.forEach(supplier -> {
            // 重置供应商应标时间
            supplier.setReplyTime(null);
        });
        headVO.setPurchaseEbiddingSupplierList(supplierList);

        // 拟发布时，确定审核状态
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // 确定结果审核状态
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Each new round starts with no delays and no replies, and its round number is one higher.
        // For example, round 2 becomes round 3.
        headVO.setCurrentRound(headVO.getCurrentRound() + 1);
        headVO.setCurrentDelayCount(0);
        headVO.setReplyQuantity(0);
        // Clearing the id makes newRoundPublish create a new head. The old id is kept in headId so
        // the previous round can still be updated afterwards.
        headVO.setId(null);
        headVO.setQuoteFlag(null);
        this.newRoundPublish(headVO);

        // 上一轮次竞价单据，状态置为：已轮次
        PurchaseEbiddingHead purchaseHead = new PurchaseEbiddingHead();
        purchaseHead.setId(headId);
        purchaseHead.setEbiddingStatus(EbiddingStatusEnum.NEW_ROUND.getValue());
        baseMapper.updateById(purchaseHead);
    }

    //保存采购附件
    private void saveNewPurchaseAttachmentList(PurchaseEbiddingHeadVO headVO) {
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        // A null or empty attachment list makes no remote call.
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
        purchaseAttachmentList.forEach(e -> {
            // Clearing the id makes the batch insert create new attachment rows. Each row is
            // linked to headVO's current id and marked with send status "0".
            e.setId(null);
            e.setSendStatus("0");
            e.setHeadId(headVO.getId());
        });
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentList);
    }

}
