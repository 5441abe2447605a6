package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingReplyStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;


    /**
     * Marks the bidding as won, stores the awarded amount and savings, mirrors pricing to the sale
     * side, then notifies suppliers as the pricing notice setting requires.
     */
    @Override
    public void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList) {
        // 记录所有条目的定价时间
        purchaseEbiddingItemService.lambdaUpdate().set(PurchaseEbiddingItem::getPricedTime, new Date())
                .eq(PurchaseEbiddingItem::getHeadId, dbHead.getId()).update(new PurchaseEbiddingItem());
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());

        BigDecimal ebiddingAmount;
        // Single and disposable ways award per line, so the winning tax amounts are summed; for
        // example 100 and 250 give 350. A winning item with a null tax amount would make the sum
        // throw.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ||
                EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())) {
            ebiddingAmount = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                    .map(PurchaseEbiddingItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            // For ways other than single and disposable, only the first winning item's total
            // amount is taken, because that total already covers the whole package; with no winner
            // the amount is zero.
            List<PurchaseEbiddingItem> limit = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).limit(1).collect(Collectors.toList());
            ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
        }
        dbHead.setEbiddingAmount(ebiddingAmount);

        // Savings are computed only with a nonzero budget, which avoids division by zero;
        // otherwise the previous saving values on dbHead stay unchanged.
        if (dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) != 0) {
            dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
            if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
                // Rate is saving/budget to six decimals, rounded half up (mode 4), times 100;
                // budget 1000 and amount 850 give 0.150000 times 100, i.e. 15.000000.
                dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, 4).multiply(BigDecimal.valueOf(100)));
            }
        }
        // The head must be persisted with its new status and amounts before the sale side is
        // priced from the same dbHead.
        this.baseMapper.updateById(dbHead);

        saleEbiddingHeadService.priced(dbHead, itemList, supplierList);

        // Supplier recipients depend on the pricing notice: winning suppliers only, or, for all,
        // only suppliers that replied and only when echo is required; otherwise nobody is
        // notified.
        if (!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
            List<String> sendAccountList = new ArrayList<>();
            List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
                sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingItemStatusEnum.BID_WIN
                        .getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
            } else if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
                if ("1".equals(dbHead.getNeedEcho())) {
                    sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingReplyStatusEnum
                            .HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
                }
            }
            // 获取需通知供应商的物料明细
            List<PurchaseEbiddingItem> sendItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId())
                    .stream().filter(item -> sendAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
            // Each item is tagged with the logged-in user's company name, so this method needs a
            // login context.
            sendItemList.forEach(item -> item.setKeyWord(SysUtil.getLoginUser().getCompanyName()));
            // The single way sends one message per item, so a supplier can receive several; other
            // ways send one per supplier account.
            if (CollectionUtil.isNotEmpty(sendItemList)) {
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 发送事项
                    for (PurchaseEbiddingItem item : sendItemList) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                } else {
                    // 按供应商账号合并条目
                    sendItemList.forEach(item -> item.setPrice(item.getTotalAmount()));
                    // Merge function parameters are (existing, incoming) despite their names, so
                    // the value kept is the first item seen for an account; its status and head id
                    // decide which message is sent.
                    Map<String, PurchaseEbiddingItem> packageMap = sendItemList.stream().collect(Collectors.toMap(
                            PurchaseEbiddingItem::getToElsAccount,
                            item -> {
                                // Each account's entry is a fresh copy, so concatenating material
                                // numbers and summing quantities during the merge never alters the
                                // items in sendItemList.
                                PurchaseEbiddingItem purchaseEbiddingItem = new PurchaseEbiddingItem();
                                BeanUtils.copyProperties(item, purchaseEbiddingItem);
                                return purchaseEbiddingItem;
                            },
                            (newVal, oldVal) -> {
                                // Material numbers are joined with commas per account, for example
                                // "A" then "B" gives "A,B"; a null quantity counts as zero when
                                // summing.
                                String materialNumber = oldVal.getMaterialNumber();
                                oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
                                BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
                                BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
                                oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
                                return oldVal;
                            }
                    ));
                    // 发送事项
                    for (PurchaseEbiddingItem item : packageMap.values()) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                }
            }
        }
    }

    /**
     * History-based variant of priced: price times go onto the accepted history rows, and only the
     * single way sums tax amounts, while disposable here takes the first winner's total.
     */
    @Override
    public void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, List<PurchaseEbiddingSupplier> supplierList) {
        List<PurchaseEbiddingItemHis> dbItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
        // One timestamp is shared so that all accepted rows carry the same priced time.
        Date pricedTime = new Date();
        dbItemList.forEach(item -> item.setPricedTime(pricedTime));
        purchaseEbiddingItemHisService.updateBatchById(dbItemList);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());
        BigDecimal ebiddingAmount;
        // Sums winning tax amounts from the passed itemList, not from the dbItemList that was
        // loaded and updated above.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            ebiddingAmount = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN
                    .getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItemHis::getTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            List<PurchaseEbiddingItemHis> limit = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).limit(1).collect(Collectors.toList());
            ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
        }
        dbHead.setEbiddingAmount(ebiddingAmount);

        if (dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) != 0) {
            dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
            if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
                dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, 4).multiply(BigDecimal.valueOf(100)));
            }
        }
        this.baseMapper.updateById(dbHead);
        saleEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);
        if (!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
            List<String> sendAccountList = new ArrayList<>();
            List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
                sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingItemStatusEnum.BID_WIN
                        .getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
            } else if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
                if ("1".equals(dbHead.getNeedEcho())) {
                    sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingReplyStatusEnum
                            .HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
                }
            }
            // 获取需通知供应商的物料明细
            List<PurchaseEbiddingItemHis> sendItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead)
                    .stream().filter(item -> sendAccountList.contains(item.getToElsAccount()))
                    .collect(Collectors.toList());
            sendItemList.forEach(item -> item.setKeyWord(SysUtil.getLoginUser().getCompanyName()));
            if (CollectionUtil.isNotEmpty(sendItemList)) {
                // Called only when there is something to send; its return value is not used.
                getReceiveParamMap(dbHead.getId());
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 发送事项
                    for (PurchaseEbiddingItemHis item : sendItemList) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                } else {
                    // 按供应商账号合并条目
                    sendItemList.forEach(item -> item.setPrice(item.getTotalAmount()));
                    // Unlike priced, the value mapper is Function.identity(), so merging writes
                    // the joined material numbers and summed quantities into the first history
                    // item of each account itself.
                    Map<String, PurchaseEbiddingItemHis> packageMap = sendItemList.stream().collect(Collectors.toMap(
                            PurchaseEbiddingItemHis::getToElsAccount,
                            Function.identity(),
                            (newVal, oldVal) -> {
                                String materialNumber = oldVal.getMaterialNumber();
                                oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
                                BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
                                BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
                                oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
                                return oldVal;
                            }
                    ));
                    // 发送事项
                    for (PurchaseEbiddingItemHis item : packageMap.values()) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Voids the bidding: marks it invalid, removes sale documents and scheduled jobs, returns the
     * lines to the demand pool, and notifies every supplier.
     */
    @Override
    public void cancel(PurchaseEbiddingHead dbHead) {
        dbHead.setEbiddingStatus(EbiddingStatusEnum.INVALID.getValue());
        this.baseMapper.updateById(dbHead);
        // pr条目放回需求中
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        // 清除所有销售单
        saleEbiddingHeadService.remove(new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, dbHead.getId()));
        // 清除所有的job条目
        EbiddingJobUtil.deleteAllJob(dbHead);
        // 回写PR
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        //发送推送消息
        log.info("竞价作废开始发送消息");
        // Sale heads are queried after the removal above, so this list can come back empty; toMap
        // would throw on two heads with the same account.
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        // Duplicate accounts keep the first supplier name seen instead of failing.
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        // The message objects built here are not passed on; a single cancel message goes to all
        // accounts at once.
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getCompanyName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }
        super.sendMessage(TenantContext.getTenant(), "ebidding", "cancel", dbHead.getId(),
                "ebiddingBusDataServiceImpl", toElsAccountList);
        log.info("竞价作废发送消息完毕");
    }

    /**
     * Runs in a transaction that rolls back on runtime exceptions, so a failed validation saves no
     * history row.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void quote(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem, PurchaseEbiddingItem quoteItem) {
        // Checks the quote price before computing it; both run before any quantity check, for
        // every method.
        checkQuotePrice(dbHead, dbItem, quoteItem);
        computeQuotePrice(dbHead, dbItem, quoteItem);
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // A Dutch bid needs a nonzero quantity; for the single way with the quantity locked
            // ("0"), it must equal the required quantity.
            if (quoteItem.getBidNumber() == null || quoteItem.getBidNumber().compareTo(BigDecimal.ZERO) == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b", "投标数量不能为空或者为0！"));
            }
            // 单次竞价
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // 不允许修改数量时，投标数量须与需求数量一致
                if ("0".equals(dbHead.getAllowModifyQuantity()) && quoteItem.getBidNumber().compareTo(dbItem.getRequireQuantity()) != 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c", "竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
                }
            }
            // When quantity may be changed ("1"), the bid cannot exceed the remaining quantity;
            // equal is allowed.
            if ("1".equals(dbHead.getAllowModifyQuantity())
                    && quoteItem.getBidNumber().compareTo(dbItem.getRemainingQuantity()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_OutiTcrBnWReBWRBReBbUWR_4e466e9b", "竞价单允许修改标的数量，投标数量超过投标剩余数量！"));
            }
        }
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).
                stream().filter(head -> dbItem.getToElsAccount().equals(head.getElsAccount())).collect(Collectors.toList());
        // Takes the first sale head of the quoting supplier; if the supplier has none, get(0)
        // throws and the transaction rolls back.
        SaleEbiddingHead dbSaleHead = saleHeadList.get(0);

        purchaseEbiddingItemHisService.save(quoteItem, dbSaleHead);
        // 发送消息
        RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
        // Publishes the head id to listeners on the quote topic after the history row is saved.
        redis.publish("quote-price-topic", dbHead.getId());
    }

}
