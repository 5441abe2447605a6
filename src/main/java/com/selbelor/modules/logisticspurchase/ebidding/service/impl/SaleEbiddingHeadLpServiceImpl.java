/*
 * Keeps the supplier-side copies of logistics e-bidding documents in step with the purchaser side.
 * Each change writes a sale head or item, then mirrors it to the matching purchase head, item,
 * supplier or history row, found through relationId links with the two account fields swapped.
 * publish creates the supplier copies, replies and start/end events update their status, and
 * quotePrice or quoteRange validate, price and record quotes. quoteAccept and quoteReject drive
 * Dutch and Japanese rounds by advancing items, resetting windows, rescheduling jobs and
 * triggering purchaser auto-quotes, and each quote change is announced on a Redis topic.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.ebidding.enumerate.EbiddingDelayRuleEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingReplyStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.enumerate.LineSourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.ebidding.constant.EbiddingLpConstant;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.LpEbiddingTypeHisEnum;
import com.selbelor.modules.logisticspurchase.ebidding.job.utils.LpEbiddingJobUtil;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingHeadLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingItemLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingHeadLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingItemLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.ReverseRouteUnitPriceVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingConfirmLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingHeadLpVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring service for supplier-facing bid heads. Most collaborators are injected, but several
 * services are fetched from SpringContextUtils at call time, including this class's own bean in
 * dutchHasNextQuote. Those calls therefore go to the container's instance rather than directly to
 * this object.
 */
@Service
public class SaleEbiddingHeadLpServiceImpl extends BaseServiceImpl<SaleEbiddingHeadLpMapper, SaleEbiddingHeadLp> implements SaleEbiddingHeadLpService {
    private static final Logger log = LoggerFactory.getLogger(SaleEbiddingHeadLpServiceImpl.class);

    @Autowired
    private SaleEbiddingItemLpMapper saleEbiddingItemMapper;
    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingHeadLpMapper purchaseEbiddingHeadMapper;
    @Autowired
    private PurchaseEbiddingItemLpMapper purchaseEbiddingItemMapper;
    @Autowired
    private SaleEbiddingItemLpService saleEbiddingItemService;
    @Autowired
    private SaleEbiddingConfirmLpService saleEbiddingConfirmService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingItemHisLpService saleEbiddingItemHisService;
    @Autowired
    private PurchaseEbiddingItemHisLpMapper purchaseEbiddingItemHisMapper;
    /**
     * Used both for distributed locks (per account in quoteRange, per end time in autoDelay) and
     * for publishing the quote-price-topic notifications after quote changes.
     */
    @Autowired
    private RedisUtil redis;
    /**
     * Only used by quoteAccept, to run a history bid-number correction on another thread just
     * before it throws.
     */
    @Autowired
    private ThreadPoolExecutor srmPoolExecutor;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Autowired
    private SubjectFileItemService subjectFileItemService;


    /**
     * Prefix of the per-account lock taken by quoteRange. The account of the first loaded sale
     * head is appended, so a second concurrent quoteRange call for the same supplier account is
     * refused.
     */
    private static final String  EBIDDING_QUOTE_RANGE_KEY = "sys:ebidding:quote_range";

    /**
     * Fans a purchase bid out to its suppliers: one sale head per supplier row, copied from the
     * purchase head with elsAccount and toElsAccount swapped so the supplier owns its copy. The
     * returned map goes from supplier account to new sale head id, and the item and confirm
     * services use it to attach their rows, so they must run after saveBatch. A supplier account
     * appearing twice in supplierList makes Collectors.toMap throw.
     */
    @Override
    public Map<String, String> publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList,
                                       List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseEbiddingConfirmLp> confirmList) {
        List<SaleEbiddingHeadLp> saleHeadList = new ArrayList<>();

        LoginUser user = SysUtil.getLoginUser();
        SaleEnquiryHeadLpService saleEnquiryHeadService = SpringContextUtils.getBean(SaleEnquiryHeadLpService.class);
        // Links each new sale head to the supplier's own enquiry copy when the bid came from an
        // enquiry. If one supplier has several enquiry heads, the first one read is kept.
        List<SaleEnquiryHeadLp> dbSaleHeads = saleEnquiryHeadService.selectByMainId(head.getEnquiryId());
        Map<String, SaleEnquiryHeadLp> dbSaleHeadMap = dbSaleHeads.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, s -> s, (o, n) -> o));
        for (PurchaseEbiddingSupplierLp supplier : supplierList) {
            SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
            BeanUtils.copyProperties(head, saleHead);
            SysUtil.setSysParam(saleHead, head);
            // A fresh id is needed because copyProperties also copied the purchase head's id; the
            // purchase id is kept in relationId instead.
            saleHead.setId(IdWorker.getIdStr());
            saleHead.setRelationId(head.getId());
            saleHead.setElsAccount(supplier.getToElsAccount());
            saleHead.setToElsAccount(supplier.getElsAccount());

            saleHead.setPurchaseName(user.getEnterpriseName());
            saleHead.setSupplierListId(supplier.getId());

            // The target amount reaches suppliers only when sendTargetPrice is "1"; otherwise the
            // value copied from the purchase head is replaced by null.
            BigDecimal targetTotalAmount = "1".equals(head.getSendTargetPrice()) ? head.getTargetTotalAmount() : null;
            saleHead.setTargetTotalAmount(targetTotalAmount);
            // When a reply is required (needEcho "1"), the supplier starts in WAIT_REPLY and moves
            // on through acceptResponse; otherwise it can bid straight away.
            String ebiddingStatus = "1".equals(head.getNeedEcho()) ? EbiddingLpStatusEnum.WAIT_REPLY.getValue() : EbiddingLpStatusEnum.WAIT_BIDDING.getValue();
            saleHead.setEbiddingStatus(ebiddingStatus);

            if(CollUtil.isNotEmpty(dbSaleHeadMap)&&dbSaleHeadMap.containsKey(supplier.getToElsAccount())){
                SaleEnquiryHeadLp saleEnquiryHead = dbSaleHeadMap.get(supplier.getToElsAccount());
                saleHead.setEnquiryNumber(saleEnquiryHead.getEnquiryNumber());
                saleHead.setEnquiryId(saleEnquiryHead.getId());
            }

            saleHeadList.add(saleHead);


        }


        // Saves in batches of 2000 rows. Ids were assigned above, so idMap can be built from the
        // in-memory list without reloading.
        this.saveBatch(saleHeadList,2000);


        Map<String, String> idMap = saleHeadList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, BaseEntity::getId));

        saleEbiddingItemService.publish(head, itemList, idMap);
        saleEbiddingConfirmService.publish(head, confirmList, idMap);

        return idMap;
    }

    /**
     * Records a supplier's acceptance. The sale head goes to ALREADY_REPLY when confirmation rows
     * are sent, or straight to WAIT_BIDDING when none are. The supplier row is stamped as replied
     * and the purchase head's reply counter is raised. Items and confirmations are then saved,
     * attachments are forwarded to the purchaser, and a message goes to the purchaser's principal.
     */
    @Override
    public void acceptResponse(SaleEbiddingHeadLpVO webVO) {
        List<SaleEbiddingConfirmLpVO> confirmList = webVO.getSaleEbiddingConfirmList();
        SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
        saleHead.setId(webVO.getId());
        saleHead.setEbiddingStatus(CollectionUtil.isEmpty(confirmList) ? EbiddingLpStatusEnum.WAIT_BIDDING.getValue() : EbiddingLpStatusEnum.ALREADY_REPLY.getValue());
        saleHead.setTaxCode(webVO.getTaxCode());
        saleHead.setTaxRate(webVO.getTaxRate());
        baseMapper.updateById(saleHead);

        PurchaseEbiddingSupplierLp supplier = new PurchaseEbiddingSupplierLp();
        supplier.setId(webVO.getSupplierListId());
        supplier.setReplyTime(new Date());
        supplier.setReplyStatus(EbiddingReplyStatusEnum.HAS_REPLY.getValue());
        purchaseEbiddingSupplierService.updateById(supplier);
        PurchaseEbiddingHeadLp dbPurchaseHead = purchaseEbiddingHeadMapper.selectById(webVO.getRelationId());
        // A null counter means this is the first reply, so it becomes 1; otherwise the value is
        // read, increased by one and written back, e.g. 3 becomes 4.
        Integer replyQuantity = dbPurchaseHead.getReplyQuantity() == null ? 1 : dbPurchaseHead.getReplyQuantity() + 1;
        dbPurchaseHead.setReplyQuantity(replyQuantity);
        purchaseEbiddingHeadMapper.updateById(dbPurchaseHead);

        // Only a head that went straight to WAIT_BIDDING can complete the set;
        // updatePurchaseWaiteEbidding then checks whether every supplier is in that state.
        if (EbiddingLpStatusEnum.WAIT_BIDDING.getValue().equals(saleHead.getEbiddingStatus())) {
            this.updatePurchaseWaiteEbidding(webVO.getRelationId());
        }

        saleEbiddingItemService.acceptResponse(webVO);

        saleEbiddingConfirmService.acceptResponse(confirmList);


        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(webVO.getId());
        sendVO.setElsAccount(webVO.getElsAccount());
        // The attachment service receives the sale head id plus a map from the purchase head id to
        // the purchaser account as the destination.
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(webVO.getRelationId(), webVO.getToElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);



        PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
        BeanUtils.copyProperties(dbPurchaseHead, messageVO);
        messageVO.setSupplierName(SysUtil.getLoginUser().getEnterpriseName());
        String purchaseElsAccount = dbPurchaseHead.getElsAccount();
        // Query string for the purchaser's link in the message, built from the purchase head id
        // and its template number, account and version.
        String url = "id=" + dbPurchaseHead.getId() + "&templateNumber=" + dbPurchaseHead.getTemplateNumber()
                + "&templateAccount=" + dbPurchaseHead.getTemplateAccount() + "&templateVersion=" + dbPurchaseHead.getTemplateVersion();
        super.sendMsg(purchaseElsAccount, getReceiveElsAccountMap(purchaseElsAccount, dbPurchaseHead.getPurchasePrincipal()), messageVO, url, "ebidding", "acceptResponse");

    }

    /**
     * Builds the message recipients: the purchaser account mapped to a single sub-account. The
     * sub-account is the text before the first underscore of purchasePrincipal (e.g. "2001_abc"
     * gives "2001"), or a fixed default when the principal is blank.
     */
    private Map<String,List<String>> getReceiveElsAccountMap(String elsAccount , String purchasePrincipal){
        String subAccount = StringUtils.isBlank(purchasePrincipal) ? "1001" : purchasePrincipal.split("_")[0];
        List<String> subAccountList = new ArrayList<String>();
        subAccountList.add(subAccount);
        Map<String,List<String>> receiveElsAccountMap = new HashMap<>();
        receiveElsAccountMap.put(elsAccount, subAccountList);
        return receiveElsAccountMap;
    }

    /**
     * Moves the purchase head to WAIT_BIDDING only once every sale head under it is in
     * WAIT_BIDDING; with three suppliers and two waiting, nothing changes. An empty list also
     * passes the check (0 == 0) and updates the head.
     */
    @Override
    public void updatePurchaseWaiteEbidding(String purchaseHeadId) {
        List<SaleEbiddingHeadLp> dbHeadList = this.getByRelationId(purchaseHeadId);
        long waiteCount = dbHeadList.stream().filter(head -> EbiddingLpStatusEnum.WAIT_BIDDING.getValue().equals(head.getEbiddingStatus())).count();
        if (waiteCount == dbHeadList.size()) {
            PurchaseEbiddingHeadLp update = new PurchaseEbiddingHeadLp();
            update.setId(purchaseHeadId);
            update.setEbiddingStatus(EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
            purchaseEbiddingHeadMapper.updateById(update);
        }
    }

    /**
     * Marks the supplier as not joining on both sides and notifies the purchaser. Because dbHead
     * is the sale copy, the link uses its relationId and the purchaser account is its
     * toElsAccount.
     */
    @Override
    public void refuseResponse(SaleEbiddingHeadLp dbHead) {
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.NOT_JOINING.getValue());
        baseMapper.updateById(dbHead);

        PurchaseEbiddingSupplierLp supplier = new PurchaseEbiddingSupplierLp();
        supplier.setId(dbHead.getSupplierListId());
        supplier.setReplyTime(new Date());
        supplier.setReplyStatus(EbiddingReplyStatusEnum.REJECT.getValue());
        purchaseEbiddingSupplierService.updateById(supplier);



        PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
        BeanUtils.copyProperties(dbHead, messageVO);
        messageVO.setSupplierName(SysUtil.getLoginUser().getEnterpriseName());
        String purchaseElsAccount = dbHead.getToElsAccount();
        String url = "id=" + dbHead.getRelationId() + "&templateNumber=" + dbHead.getTemplateNumber()
                + "&templateAccount=" + dbHead.getTemplateAccount() + "&templateVersion=" + dbHead.getTemplateVersion();
        super.sendMsg(purchaseElsAccount, getReceiveElsAccountMap(purchaseElsAccount, dbHead.getPurchasePrincipal()), messageVO, url, "ebidding", "refuseResponse");

    }

    /**
     * Propagates a started round to suppliers. Only sale heads still in WAIT_BIDDING move to
     * BIDDING, so heads that refused or are still awaiting a reply keep their state; the timing
     * fields come from the purchase head. itemIdList holds purchase item ids, matched against the
     * sale items' relationId.
     */
    @Override
    public void startEbidding(PurchaseEbiddingHeadLp dbHead, List<String> itemIdList) {
        SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
        saleHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING.getValue());
        saleHead.setCurrentItemNumber(dbHead.getCurrentItemNumber());
        saleHead.setCurrentMaterialDesc(dbHead.getCurrentMaterialDesc());
        saleHead.setBeginTime(dbHead.getBeginTime());
        saleHead.setStartTime(dbHead.getStartTime());
        saleHead.setEndTime(dbHead.getEndTime());
        saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
        this.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId())
                .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.WAIT_BIDDING.getValue()));
        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getRelationId, itemIdList)
                .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING.getValue()));

    }

    /**
     * Mirror of startEbidding at the end of a round. Heads currently in BIDDING take the purchase
     * head's new status, timing and quoteFlag, and the listed items (purchase ids matched on
     * relationId) become BIDDING_END.
     */
    @Override
    public void endEbidding(PurchaseEbiddingHeadLp dbHead, List<String> itemIdList) {
        SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
        saleHead.setEbiddingStatus(dbHead.getEbiddingStatus());
        saleHead.setCurrentItemNumber(dbHead.getCurrentItemNumber());
        saleHead.setCurrentMaterialDesc(dbHead.getCurrentMaterialDesc());
        saleHead.setBeginTime(dbHead.getBeginTime());
        saleHead.setStartTime(dbHead.getStartTime());
        saleHead.setEndTime(dbHead.getEndTime());
        saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
        saleHead.setQuoteFlag(dbHead.getQuoteFlag());
        this.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId())
                .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));

        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getRelationId, itemIdList)
                .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));

    }

    /**
     * Returns the best price among all suppliers' rows for one item: the highest for a forward
     * bid, the lowest otherwise. Single-item bidding compares unit prices and other ways compare
     * totals; quoteType picks the tax-inclusive or net field. Null prices are skipped, so an empty
     * or all-null list yields null. Example: over 12, null, 10 a reverse bid returns 10 and a
     * forward bid returns 12.
     */
    private BigDecimal getPrice(String ebiddingType, String ebiddingWay, String quoteType, List<PurchaseEbiddingItemLp> purchaseItemList) {
        BigDecimal resultPrice = null;
        if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
            if (LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(ebiddingType)) {
                for (PurchaseEbiddingItemLp item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getPrice() : item.getNetPrice();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) > 0)) {
                        resultPrice = price;
                    }
                }
            } else {
                for (PurchaseEbiddingItemLp item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getPrice() : item.getNetPrice();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) < 0)) {
                        resultPrice = price;
                    }
                }
            }
        } else {
            if (LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(ebiddingType)) {
                for (PurchaseEbiddingItemLp item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getTotalAmount() : item.getNetTotalAmount();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) > 0)) {
                        resultPrice = price;
                    }
                }
            } else {
                for (PurchaseEbiddingItemLp item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getTotalAmount() : item.getNetTotalAmount();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) < 0)) {
                        resultPrice = price;
                    }
                }
            }
        }

        return resultPrice;
    }

    /**
     * Start-price guard, active only when setStartPrice is "1"; a null or zero start price
     * disables it. Forward bids need quote ≥ start and reverse bids need quote ≤ start. Example: a
     * reverse bid with start 100 accepts 100 and 95 but rejects 105.
     */
    private void checkStartPrice(SaleEbiddingHeadLp dbHead, String ebiddingType, BigDecimal startPrice, BigDecimal webPrice) {
        if (LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(ebiddingType) && "1".equals(dbHead.getSetStartPrice())) {
            boolean flag = startPrice == null || startPrice.compareTo(BigDecimal.ZERO) == 0 || startPrice.compareTo(webPrice) <= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8","正向竞价，报价必须大于等于起拍价"));
        }

        if (LpEbiddingTypeHisEnum.REVERSE_BID.getValue().equals(ebiddingType) && "1".equals(dbHead.getSetStartPrice())) {
            boolean flag = startPrice == null || startPrice.compareTo(BigDecimal.ZERO) == 0 || startPrice.compareTo(webPrice) >= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6","反向竞价，报价必须小于等于起拍价"));
        }

    }


    /**
     * Validates a quote before anything is written, in this order: end time not passed, head in
     * BIDDING, reply recorded when needEcho is "1", effective date not after expiry. It then
     * derives webPrice (the new quote) and dbPrice (the reference to beat) for the bidding way and
     * applies the step rules. The reference is the best price across suppliers when supplierShow
     * includes PRICE, or this supplier's own last price otherwise.
     */
    private void checkQuote(SaleEbiddingHeadLp dbSaleHead, List<SaleEbiddingItemLp> quoteList,
                            Map<String, SaleEbiddingItemLp> dbItemMap, Date currentTime, PurchaseEbiddingSupplierLp supplier,
                            Map<String, List<PurchaseEbiddingItemLp>> purchaseMap) {


        Assert.isTrue(dbSaleHead.getEndTime().after(currentTime), I18nUtil.translate("i18n_alert_OuyWKIIuWxOsuW_f1045134","竞价结束时间已到，不能报价！"));
        Assert.isTrue(EbiddingLpStatusEnum.BIDDING.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuszEnqsu_10a99734","只有竞价中状态才可报价"));
        if ("1".equals(dbSaleHead.getNeedEcho())) {
            Assert.isTrue(EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus()), I18nUtil.translate("i18n_alert_dBSnqsu_7140f4af","应标后才可报价"));
        }
        for (SaleEbiddingItemLp quoteItem : quoteList) {
            if (quoteItem.getExpiryDate() != null && quoteItem.getEffectiveDate() != null) {
                if (quoteItem.getEffectiveDate().after(quoteItem.getExpiryDate())) {

                    throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOfUKXBAW_70448216","生效日期不能大于失效日期！"));
                }
            }
        }

        String ebiddingType = dbSaleHead.getEbiddingType();
        // supplierShow may hold several flags in one string, hence contains. Null becomes empty
        // text so that every flag test is false.
        String supplierShow = dbSaleHead.getSupplierShow() == null ? "" : dbSaleHead.getSupplierShow();
        BigDecimal webPrice;
        BigDecimal dbPrice;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // Single-item bidding reads only the first quote row, and its item number must be the
            // head's current item; quoting any other item is rejected.
            SaleEbiddingItemLp quoteItem = quoteList.get(0);
            SaleEbiddingItemLp currentItem = dbItemMap.get(quoteItem.getItemNumber());
            Assert.isTrue(quoteItem.getItemNumber().equals(dbSaleHead.getCurrentItemNumber()), I18nUtil.translate("i18n_alert_rSLxqsu_4c371469","该物料不可报价"));
            webPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getPrice() : quoteItem.getNetPrice();
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            checkStartPrice(dbSaleHead, ebiddingType, currentItem.getStartPrice(), webPrice);

            if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                dbPrice = getPrice(ebiddingType, EbiddingWayEnum.SINGLE.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get(quoteItem.getItemNumber()));
            } else {
                dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getPrice() : currentItem.getNetPrice();
            }
        } else if (EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // Package bidding keeps the whole package on item number "1", so that row is the
            // reference. The quote is compared on total amounts, and the start check uses the
            // head's start total.
            SaleEbiddingItemLp quoteItem = quoteList.get(0);
            SaleEbiddingItemLp currentItem = dbItemMap.get("1");
            webPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getTotalAmount() : quoteItem.getNetTotalAmount();
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            checkStartPrice(dbSaleHead, ebiddingType, dbSaleHead.getStartTotalAmount(), webPrice);
            if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                dbPrice = getPrice(ebiddingType, EbiddingWayEnum.PACKAGE.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get("1"));
            } else {
                dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getTotalAmount() : currentItem.getNetTotalAmount();
            }
        } else {
            // Batch bidding turns all lines into one figure: the sum of unit price × required
            // quantity, where a missing quantity counts as 1. Example: 10 × 3 plus 5 × 2 gives 40,
            // which is checked against the start total and the reference total on item "1".
            SaleEbiddingItemLp currentItem = dbItemMap.get("1");
            BigDecimal quotePrice = BigDecimal.ZERO;
            for (SaleEbiddingItemLp quoteItem : quoteList) {
                BigDecimal itemPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getPrice() : quoteItem.getNetPrice();
                Assert.notNull(itemPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
                BigDecimal requireQuantity = quoteItem.getRequireQuantity() == null ? BigDecimal.ONE : quoteItem.getRequireQuantity();
                quotePrice = quotePrice.add(itemPrice.multiply(requireQuantity));
            }
            webPrice = quotePrice;
            checkStartPrice(dbSaleHead, ebiddingType, dbSaleHead.getStartTotalAmount(), webPrice);
            if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                dbPrice = getPrice(ebiddingType, EbiddingWayEnum.BATCH.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get("1"));
            } else {
                dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getTotalAmount() : currentItem.getNetTotalAmount();
            }
        }

        // With no reference price, for example before anyone has quoted, both step checks are
        // skipped.
        if (dbPrice != null) {
            BigDecimal changeRange = dbSaleHead.getChangeRange();
            String rangeUnit = dbSaleHead.getRangeUnit();
            // A percentage step becomes an amount of the reference: range 5 on a reference of 200
            // gives 200 × 0.050000 = 10. A forward quote must then be at least 210, and a reverse
            // quote at most 190.
            if (EbiddingRangeUnitEnum.PERCENT.getValue().equals(rangeUnit)) {
                changeRange = dbPrice.multiply(changeRange.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP));
            }
            boolean flag = LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(ebiddingType) ?
                    webPrice.subtract(changeRange).compareTo(dbPrice) >= 0
                    : webPrice.add(changeRange).compareTo(dbPrice) <= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APsuxBnOuBzWVVVsuW_6e488384","当前报价不符合竞价幅度，请重新报价！"));

            // Optional maximum step, ignored when null or zero and converted the same way. The
            // jump must be strictly smaller than it: for a reverse bid with reference 200 and
            // upper 20, 181 is accepted but 180 is rejected.
            BigDecimal changeRangeUpper = dbSaleHead.getChangeRangeUpper();
            if(changeRangeUpper!=null&&changeRangeUpper.compareTo(BigDecimal.ZERO)!=0){
                if (EbiddingRangeUnitEnum.PERCENT.getValue().equals(rangeUnit)) {
                    changeRangeUpper = dbPrice.multiply(changeRangeUpper.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP));
                }
                boolean upperFlag=LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(ebiddingType) ?
                        webPrice.subtract(changeRangeUpper).compareTo(dbPrice) < 0
                        : webPrice.add(changeRangeUpper).compareTo(dbPrice) > 0;
                Assert.isTrue(upperFlag,I18nUtil.translate("i18n_alert_APsuBRBzXWWVVVsuW_d9dc1bcc","当前报价超过幅度上限，请重新报价！"));

            }


        }
    }

    /**
     * Validation for quoteRange, which supports package bidding only. It repeats the time, status,
     * reply and date checks of checkQuote. The quoted percentage must then be on the grid
     * described below and strictly above the previous range stored on the item, where null counts
     * as 0.
     */
    private void checkQuoteRange(SaleEbiddingHeadLp dbSaleHead, SaleEbiddingItemLp quoteItem,
                                 SaleEbiddingItemLp dbItem, Date currentTime, PurchaseEbiddingSupplierLp supplier) {

        Assert.isTrue(EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay()), "竞价方式不是打包竞价");
        Assert.isTrue(dbSaleHead.getEndTime().after(currentTime), I18nUtil.translate("i18n_alert_OuyWKIIuWxOsuW_f1045134","竞价结束时间已到，不能报价！"));
        Assert.isTrue(EbiddingLpStatusEnum.BIDDING.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuszEnqsu_10a99734","只有竞价中状态才可报价"));
        if ("1".equals(dbSaleHead.getNeedEcho())) {
            Assert.isTrue(EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus()), I18nUtil.translate("i18n_alert_dBSnqsu_7140f4af","应标后才可报价"));
        }
        if (quoteItem.getExpiryDate() != null && quoteItem.getEffectiveDate() != null) {
            if (quoteItem.getEffectiveDate().after(quoteItem.getExpiryDate())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOfUKXBAW_70448216","生效日期不能大于失效日期！"));
            }
        }

        BigDecimal lastEbiddingRange = ObjectUtil.defaultIfNull(dbItem.getEbiddingRange(), BigDecimal.ZERO);

        BigDecimal currentEbiddingRange = quoteItem.getEbiddingRange();

        // range * 10 must be divisible by 5, i.e. the range is a multiple of 0.5
        boolean isDivisibleByZeroPointFive = currentEbiddingRange.multiply(new BigDecimal(10)).divideAndRemainder(new BigDecimal(5))[1].compareTo(BigDecimal.ZERO) == 0;

        // Example: 2.3 × 10 = 23 leaves remainder 3 after division by 5 and fails. 2.5 gives 25,
        // remainder 0, and passes if the last range was 2.0. Quoting 2.0 again fails the
        // strictly-greater test.
        boolean isGreaterThanLastEbiddingRange = currentEbiddingRange.compareTo(lastEbiddingRange) > 0;

        if(!(isDivisibleByZeroPointFive&&isGreaterThanLastEbiddingRange)){

            // A single message covers both conditions, naming the subject, the quoted range and
            // the previous range rounded to two places.
            throw new ELSBootException("标的【"+ dbItem.getSubjectName()+
                "】当前报的幅度【"+currentEbiddingRange+"】"+"不能满足以下条件: 1.报的幅度需要是0.5的倍数; 2.当前报的幅度需要大于上一次的报价幅度【"+lastEbiddingRange.setScale(2,BigDecimal.ROUND_HALF_UP)+"】;");
        }
    }

    /**
     * Extends the bid by delayMinute (default 1) and raises the delay counter in three places:
     * every sale head of the same purchase head, the purchase head itself, and the scheduled end
     * job. Example: end 10:00, delayMinute 3 and count 0 become end 10:03 and count 1.
     */
    private void autoDelay(SaleEbiddingHeadLp dbSaleHead) {

        // Because the formatted end time is part of the lock key, a moved end time produces a new
        // key, so a later quote can extend again. This method does not release the lock; its third
        // argument is ten minutes in milliseconds.
        String endTimeStr = DateUtil.formatDateTime(dbSaleHead.getEndTime());

        // only one quote per end time may extend the bidding
        if (!redis.tryGetDistributedLock(dbSaleHead.getRelationId() + ":" + endTimeStr, endTimeStr, 10 * 60 * 1000L)) {
            return;
        }

        int delayMinute = dbSaleHead.getDelayMinute() == null ? 1 : dbSaleHead.getDelayMinute();
        Date endTime = DateUtil.offsetMinute(dbSaleHead.getEndTime(), delayMinute);
        SaleEbiddingHeadLp updateSaleHead = new SaleEbiddingHeadLp();
        updateSaleHead.setEndTime(endTime);
        int currentDelayCount = dbSaleHead.getCurrentDelayCount() == null ? 0 : dbSaleHead.getCurrentDelayCount();
        updateSaleHead.setCurrentDelayCount(currentDelayCount + 1);
        baseMapper.update(updateSaleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, dbSaleHead.getRelationId()));

        PurchaseEbiddingHeadLp purchaseHead = new PurchaseEbiddingHeadLp();
        purchaseHead.setId(dbSaleHead.getRelationId());
        purchaseHead.setEndTime(endTime);
        purchaseHead.setCurrentDelayCount(updateSaleHead.getCurrentDelayCount());
        purchaseEbiddingHeadMapper.updateById(purchaseHead);

        LpEbiddingJobUtil.updateEndJob(dbSaleHead, endTime);
    }

    /**
     * Decides whether a quote lands inside the closing window, which it does when now +
     * beforeEndMinute (default 1) is past the end time. Example: end 10:00, window 2 and a quote
     * at 9:58:30 give 10:00:30, which triggers a delay; a quote at 9:57 does not. NOT_ALLOW_DELAY
     * skips the check. LIMIT_DELAY_COUNT delays only while currentDelayCount < delayCount (default
     * 1); any other rule delays without limit.
     */
    private void checkDelay(SaleEbiddingHeadLp dbSaleHead, Date currentTime) {
        String delayRule = dbSaleHead.getDelayRule();
        if (EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(delayRule)) {
            return;
        }


        int beforeEndMinute = dbSaleHead.getBeforeEndMinute() == null ? 1 : dbSaleHead.getBeforeEndMinute();
        Date endTime = dbSaleHead.getEndTime();

        Date checkDate = DateUtil.offsetMinute(currentTime, beforeEndMinute);
        if (checkDate.compareTo(endTime) > 0) {
            if (EbiddingDelayRuleEnum.LIMIT_DELAY_COUNT.getValue().equals(delayRule)) {
                int delayCount = dbSaleHead.getDelayCount() == null ? 1 : dbSaleHead.getDelayCount();
                int currentDelayCount = dbSaleHead.getCurrentDelayCount() == null ? 0 : dbSaleHead.getCurrentDelayCount();
                if (delayCount > currentDelayCount) {
                    this.autoDelay(dbSaleHead);
                }
            } else {
                this.autoDelay(dbSaleHead);
            }
        }


    }

    /**
     * Fills in what the supplier did not type. The other side of the tax pair comes from
     * computeOtherPrice with the stored line's tax rate, and line amounts are price × required
     * quantity (missing quantity = 1). Each quote row then gets the head id, the quote time, the
     * stored quote count plus one, and the caller's IP. quoteList is changed in place for
     * quotePrice to save.
     */
    private void compute(SaleEbiddingHeadLp dbSaleHead, List<SaleEbiddingItemLp> quoteList,
                         Map<String, SaleEbiddingItemLp> dbItemMap, Date currentTime) {
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            SaleEbiddingItemLp quoteItem = quoteList.get(0);
            SaleEbiddingItemLp currentItem = dbItemMap.get(quoteItem.getItemNumber());
            BigDecimal requireQuantity = currentItem.getRequireQuantity() == null ? BigDecimal.ONE : currentItem.getRequireQuantity();
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType())) {
                BigDecimal price = quoteItem.getPrice();
                BigDecimal netPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(currentItem.getTaxRate(), price);
                quoteItem.setNetPrice(netPrice);
                quoteItem.setTaxAmount(price.multiply(requireQuantity));
                quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
            } else {
                BigDecimal netPrice = quoteItem.getNetPrice();
                BigDecimal price = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(currentItem.getTaxRate(), netPrice);
                quoteItem.setPrice(price);
                quoteItem.setTaxAmount(price.multiply(requireQuantity));
                quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
            }
        } else if (EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // Package quotes carry only totals, so only the total pair is converted; unit prices
            // and line amounts stay as sent.
            SaleEbiddingItemLp quoteItem = quoteList.get(0);
            SaleEbiddingItemLp currentItem = dbItemMap.get(quoteItem.getItemNumber());
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType())) {
                BigDecimal totalAmount = quoteItem.getTotalAmount();
                BigDecimal netTotalAmount = EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(currentItem.getTaxRate(), totalAmount);
                quoteItem.setNetTotalAmount(netTotalAmount);
            } else {
                BigDecimal netTotalAmount = quoteItem.getNetTotalAmount();
                BigDecimal totalAmount = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(currentItem.getTaxRate(), netTotalAmount);
                quoteItem.setTotalAmount(totalAmount);
            }

        } else {
            // Batch quotes: line amounts are summed over all rows, and the same totals are written
            // to every row, e.g. lines of 30 and 10 both get totalAmount 40.
            BigDecimal totalAmount = BigDecimal.ZERO;
            BigDecimal netTotalAmount = BigDecimal.ZERO;
            for (SaleEbiddingItemLp quoteItem : quoteList) {
                SaleEbiddingItemLp currentItem = dbItemMap.get(quoteItem.getItemNumber());
                BigDecimal requireQuantity = currentItem.getRequireQuantity() == null ? BigDecimal.ONE : currentItem.getRequireQuantity();

                if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType())) {
                    BigDecimal price = quoteItem.getPrice();
                    BigDecimal netPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(currentItem.getTaxRate(), price);
                    quoteItem.setNetPrice(netPrice);
                    quoteItem.setTaxAmount(price.multiply(requireQuantity));
                    totalAmount = totalAmount.add(quoteItem.getTaxAmount());
                    quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                    netTotalAmount = netTotalAmount.add(quoteItem.getNetAmount());
                } else {
                    BigDecimal netPrice = quoteItem.getNetPrice();
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(currentItem.getTaxRate(), netPrice);
                    quoteItem.setPrice(price);
                    quoteItem.setTaxAmount(price.multiply(requireQuantity));
                    totalAmount = totalAmount.add(quoteItem.getTaxAmount());
                    quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                    netTotalAmount = netTotalAmount.add(quoteItem.getNetAmount());
                }
            }
            for (SaleEbiddingItemLp quoteItem : quoteList) {
                quoteItem.setTotalAmount(totalAmount);
                quoteItem.setNetTotalAmount(netTotalAmount);
            }
        }

        for (SaleEbiddingItemLp quoteItem : quoteList) {
            SaleEbiddingItemLp currentItem = dbItemMap.get(quoteItem.getItemNumber());
            quoteItem.setHeadId(dbSaleHead.getId());
            quoteItem.setQuoteTime(currentTime);
            // The count follows the stored row, so a first quote (null count) gets 1 and the third
            // quote gets 3.
            quoteItem.setQuoteCount(currentItem.getQuoteCount() == null ? 1 : currentItem.getQuoteCount() + 1);
            quoteItem.setQuoteIp(IPUtils.getIpAddr());
        }
    }

    /**
     * Main quote entry point, run in one transaction that rolls back on runtime exceptions. It
     * loads the stored head, the items keyed by item number, the supplier row, and all suppliers'
     * purchase rows grouped by item number. It then validates, possibly extends the end time,
     * computes derived prices, writes sale and purchase rows for the bidding way, appends history
     * and announces the change.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void quotePrice(SaleEbiddingHeadLpVO saleHeadVO) {
        // A single timestamp serves the end-time check, the delay window and the recorded quote
        // time.
        Date currentTime = new Date();

        SaleEbiddingHeadLp dbSaleHead = baseMapper.selectById(saleHeadVO.getId());

        List<SaleEbiddingItemLp> quoteList = saleHeadVO.getSaleEbiddingItemList();
        // When two stored rows share an item number, the one read later is kept.
        Map<String, SaleEbiddingItemLp> dbItemMap = saleEbiddingItemService.selectByMainId(saleHeadVO.getId()).stream().collect(Collectors.toMap(SaleEbiddingItemLp::getItemNumber, Function.identity(), (newVal, oldVal) -> oldVal));
        PurchaseEbiddingSupplierLp supplier = purchaseEbiddingSupplierService.getById(dbSaleHead.getSupplierListId());
        Map<String, List<PurchaseEbiddingItemLp>> purchaseMap = purchaseEbiddingItemMapper.selectByMainId(dbSaleHead.getRelationId()).stream()
                .collect(Collectors.groupingBy(PurchaseEbiddingItemLp::getItemNumber));
        checkQuote(dbSaleHead, quoteList, dbItemMap, currentTime, supplier, purchaseMap);
        // The delay check runs after validation and before any quote data is written, so a
        // rejected quote never extends the bid.
        this.checkDelay(dbSaleHead, currentTime);

        this.compute(dbSaleHead, quoteList, dbItemMap, currentTime);

        if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            SaleEbiddingItemLp quoteItem = quoteList.get(0);
            // Clearing itemStatus keeps the status echoed back by the client from being written,
            // since MyBatis-Plus updateById leaves null fields out by default.
            quoteItem.setItemStatus(null);
            int count = saleEbiddingItemMapper.updateById(quoteItem);
            // A count of 0 means no row was updated for this id. It is reported as stale data, and
            // the whole quote rolls back.
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));

            PurchaseEbiddingItemLp purchaseItem = getPurchaseItemByQuote(dbSaleHead, quoteItem);
            purchaseItem.setItemStatus(null);
            purchaseEbiddingItemMapper.updateById(purchaseItem);

        } else if (EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            SaleEbiddingItemLp quoteItem = quoteList.get(0);
            // Package rows are written through head-scoped mapper statements on both sides instead
            // of by id.
            saleEbiddingItemMapper.quotePriceByHeadId(quoteItem);
            PurchaseEbiddingItemLp purchaseItem = getPurchaseItemByQuote(dbSaleHead, quoteItem);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
        } else {
            // Batch: each quote row gets its purchase twin, itemStatus is cleared on both, and
            // both sides are saved in batches.
            List<PurchaseEbiddingItemLp> purchaseList = new ArrayList<>();
            for (SaleEbiddingItemLp quoteItem : quoteList) {
                PurchaseEbiddingItemLp purchaseItem = getPurchaseItemByQuote(dbSaleHead, quoteItem);
                purchaseList.add(purchaseItem);
                quoteItem.setItemStatus(null);
                purchaseItem.setItemStatus(null);
            }
            saleEbiddingItemService.updateBatchById(quoteList);
            purchaseEbiddingItemService.updateBatchById(purchaseList);
        }

        saleEbiddingItemHisService.save(dbSaleHead, quoteList, supplier);

        // Subscribers receive the purchase head id so that views of this bid can refresh.
        redis.publish("quote-price-topic", dbSaleHead.getRelationId());


    }


    /**
     * Percentage-range quoting across several package bids in one call, one row per sale head;
     * each range must lie in (0, 100]. A per-account Redis lock held for up to an hour refuses a
     * second concurrent call. Any failure inside is rethrown as ELSBootException with the same
     * message, rolling back, and the lock is released in finally. After saving, it rebuilds
     * line-difference records and notifies every supplier account on the related bids.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void quoteRange(List<SaleEbiddingItemLp> quoteItems) {

        quoteItems.forEach(quoteItem-> {
            Assert.notNull(quoteItem.getEbiddingRange(),"报价幅度不能为空");
            Assert.isTrue(quoteItem.getEbiddingRange().compareTo(new BigDecimal("100"))<=0,"报价幅度不能大于100");
            Assert.isTrue(quoteItem.getEbiddingRange().compareTo(BigDecimal.ZERO)>0,"报价幅度不能小于等于0");
        });


        Date currentTime = new Date();

        List<String> headIds = quoteItems.stream().map(SaleEbiddingItemLp::getHeadId).collect(Collectors.toList());
        List<SaleEbiddingHeadLp> dbSaleHeads = this.listByIds(headIds);
        // listByIds returns only heads that exist; an empty result stops the call before the lock
        // is taken.
        if(CollUtil.isEmpty(dbSaleHeads)){
            throw new ELSBootException("竞价单不能为空");
        }

        // The lock is taken before the try block, so a refused lock throws without reaching the
        // release in finally.
        if (!redis.tryGetDistributedLock(EBIDDING_QUOTE_RANGE_KEY + ":" + dbSaleHeads.get(0).getElsAccount(), dbSaleHeads.get(0).getElsAccount(), 60*60*1000L)) {
            throw new ELSBootException("系统正在处理报价，无需重复操作");
        }


        try {
            Map<String, SaleEbiddingHeadLp> dbSaleHeadMap = dbSaleHeads.stream().collect(Collectors.toMap(BaseEntity::getId, s -> s, (o1, n) -> n));
            List<SaleEbiddingItemLp> dbSaleItems = saleEbiddingItemService.lambdaQuery().in(SaleEbiddingItemLp::getHeadId, headIds).list();

            // Keyed by head id, which assumes one item per sale head; if there are several, the
            // last one read wins.
            Map<String, SaleEbiddingItemLp> dbSaleItemMap = dbSaleItems.stream().collect(Collectors.toMap(SaleEbiddingItemLp::getHeadId, s -> s, (o1, n) -> n));

            if(CollUtil.isEmpty(dbSaleItems)){
                throw new ELSBootException("竞价行不能为空");
            }

            List<String> itemIds = dbSaleItems.stream().map(BaseEntity::getId).collect(Collectors.toList());

            Map<String, List<SaleEbiddingItemHisLp>> dbItemHisMap = saleEbiddingItemHisService.lambdaQuery()
                    .in(SaleEbiddingItemHisLp::getItemId, itemIds).list().stream().collect(Collectors.groupingBy(SaleEbiddingItemHisLp::getItemId));
            List<String> supplierListIds = dbSaleHeads.stream().map(SaleEbiddingHeadLp::getSupplierListId).collect(Collectors.toList());
            // Supplier rows are keyed by their purchase head id and looked up below through the
            // sale head's relationId.
            Map<String, PurchaseEbiddingSupplierLp> supplierMap = purchaseEbiddingSupplierService.listByIds(supplierListIds).stream().collect(Collectors.toMap(PurchaseEbiddingSupplierLp::getHeadId, s -> s, (o1, n) -> n));

            List<PurchaseEbiddingItemLp> updatePurchaseItems = new ArrayList<>();

            quoteItems.forEach(quoteItem->{
                BigDecimal ebiddingRange = quoteItem.getEbiddingRange();
                SaleEbiddingHeadLp dbSaleHead = dbSaleHeadMap.get(quoteItem.getHeadId());
                SaleEbiddingItemLp dbSaleItem = dbSaleItemMap.get(quoteItem.getHeadId());
                PurchaseEbiddingSupplierLp supplier = supplierMap.get(dbSaleHead.getRelationId());
                // Copying the stored item over the request replaces every field the client sent,
                // including id and headId; only the quoted range is put back afterwards.
                BeanUtils.copyProperties(dbSaleItem, quoteItem);
                quoteItem.setEbiddingRange(ebiddingRange);
                quoteItem.setQuoteTime(currentTime);

                if(CollUtil.isNotEmpty(dbItemHisMap) && dbItemHisMap.containsKey(quoteItem.getId())){
                    // The quote count continues from the highest count in this item's history,
                    // e.g. counts 1, 2, 3 give 4; with no history it is 1.
                    Integer maxQuoteCount = dbItemHisMap.get(quoteItem.getId()).stream().map(SaleEbiddingItemHisLp::getQuoteCount).max(Comparator.comparingInt(c->c)).orElse(0);
                    quoteItem.setQuoteCount(maxQuoteCount + 1);
                }else{
                    quoteItem.setQuoteCount(1);
                }

                this.checkQuoteRange(dbSaleHead, quoteItem, dbSaleItem, currentTime, supplier);
                this.checkDelay(dbSaleHead, currentTime);
                // Net total = standardPrice × (1 − range/100), so standard 1000 with range 2.5
                // gives 975. The taxed total is then derived, and both are rounded half-up to two
                // places.
                BigDecimal netTotalAmount = dbSaleItem.getStandardPrice().multiply(BigDecimal.ONE.subtract((quoteItem.getEbiddingRange().multiply(new BigDecimal("0.01")))));
                BigDecimal totalAmount = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(dbSaleItem.getTaxRate(), netTotalAmount);
                netTotalAmount = netTotalAmount.setScale(2, RoundingMode.HALF_UP);
                totalAmount = totalAmount.setScale(2, RoundingMode.HALF_UP);
                quoteItem.setNetTotalAmount(netTotalAmount);
                quoteItem.setTotalAmount(totalAmount);

                updatePurchaseItems.add(this.getPurchaseItemByQuote(dbSaleHead, quoteItem));
            });

            // Sale rows, their purchase twins and history are written only after every row has
            // passed its checks.
            saleEbiddingItemMapper.batchQuotePriceById(quoteItems);
            purchaseEbiddingItemMapper.batchQuotePriceById(updatePurchaseItems);
            saleEbiddingItemHisService.save(dbSaleHeadMap, quoteItems, supplierMap);


            // Reloaded from the database so that the line-difference records use the amounts just
            // written.
            dbSaleItems = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIds);
            this.generateNbeLineDifferenceHead(dbSaleItems);

            // Takes the distinct purchase head ids of all bids touched. Every supplier account
            // invited to them gets a topic message, not only the caller.
            List<String> relationIds = dbSaleHeads.stream().map(SaleEbiddingHeadLp::getRelationId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());

            QueryWrapper<PurchaseEbiddingSupplierLp> queryWrapper = new QueryWrapper<>();
            queryWrapper.select("DISTINCT to_els_account");
            queryWrapper.in("head_id",relationIds);
            PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService = SpringContextUtils.getBean(PurchaseEbiddingSupplierLpService.class);
            List<PurchaseEbiddingSupplierLp> otherSuppliers = purchaseEbiddingSupplierService.selectWithoutElsAccountByHeadIds(relationIds);


            List<String> toElsAccounts = otherSuppliers.stream().map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
            toElsAccounts.forEach(toElsAccount -> {
                redis.publish("quote-price-topic", toElsAccount);
            });

        } catch (Exception e) {
            // Assertion failures are wrapped too, and the original message is kept so the caller
            // still sees the reason.
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redis.releaseDistributedLock(EBIDDING_QUOTE_RANGE_KEY + ":" + dbSaleHeads.get(0).getElsAccount(), dbSaleHeads.get(0).getElsAccount());
        }



    }

    /**
     * Upserts one line-difference record per sale item, keyed by sale head id as sourceId with the
     * e-bidding source type. An existing record's id is reused, so saveOrUpdateBatch updates it
     * instead of inserting. The supplier name comes from master data looked up with the first
     * item's accounts, falling back to each item's own name. The list must not be empty, because
     * the first item is read.
     */
    private void generateNbeLineDifferenceHead(List<SaleEbiddingItemLp> saleItems) {
        LineDifferenceHeadService  lineDifferenceHeadService = SpringContextUtils.getBean(LineDifferenceHeadService.class);
        List<String> saleHeadIds = saleItems.stream().map(SaleEbiddingItemLp::getHeadId).collect(Collectors.toList());
        Map<String, LineDifferenceHead> dbDifferenceHeadMap = lineDifferenceHeadService.lambdaQuery()
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                .in(LineDifferenceHead::getSourceId, saleHeadIds).list()
                .stream().collect(Collectors.toMap(LineDifferenceHead::getSourceId, n -> n, (o, n) -> n));
        List<LineDifferenceHead> differenceHeads = new ArrayList<>(saleItems.size());

        SupplierMasterDataDTO supplierMasterDataDTO = inquiryInvokeSupplierRpcService.getByAccount(saleItems.get(0).getToElsAccount(), saleItems.get(0).getElsAccount());

        saleItems.forEach(saleItem -> {
            LineDifferenceHead differenceHead = new LineDifferenceHead();
            if (supplierMasterDataDTO != null && !ObjectUtils.isEmpty(supplierMasterDataDTO.getSupplierName())) {
                differenceHead.setSupplierName(supplierMasterDataDTO.getSupplierName());
            } else {
                differenceHead.setSupplierName(saleItem.getSupplierName());
            }
            // The accounts are swapped back so that the record belongs to the purchaser, the
            // item's toElsAccount.
            differenceHead.setElsAccount(saleItem.getToElsAccount());
            differenceHead.setSourceId(saleItem.getHeadId());
            differenceHead.setSourceNumber(saleItem.getEbiddingNumber());
            differenceHead.setSourceType(LineSourceTypeEnum.EBIDDING_SOURCE.getValue());
            differenceHead.setToElsAccount(saleItem.getElsAccount());
            differenceHead.setSubjectNumber(saleItem.getSubjectNumber());
            differenceHead.setSubjectName(saleItem.getSubjectName());
            differenceHead.setSubjectFileHeadId(saleItem.getSubjectFileHeadId());
            differenceHead.setTransportType(saleItem.getSubjectType());
            differenceHead.setSubjectYear(saleItem.getSubjectYear());
            differenceHead.setTotalNetAmount(saleItem.getNetTotalAmount().setScale(2, RoundingMode.HALF_UP));

            if (CollUtil.isNotEmpty(dbDifferenceHeadMap)  && dbDifferenceHeadMap.containsKey(saleItem.getHeadId())) {
                differenceHead.setId(dbDifferenceHeadMap.get(saleItem.getHeadId()).getId());
            }

            differenceHeads.add(differenceHead);
        });

        lineDifferenceHeadService.saveOrUpdateBatch(differenceHeads);
    }

    /**
     * Builds the purchase twin of a sale item: the fields are copied, then ids and accounts are
     * swapped. The twin's id is the sale item's relationId and its relationId is the sale item's
     * id. Its head is the sale head's relationId, and its elsAccount is the purchaser.
     */
    private PurchaseEbiddingItemLp getPurchaseItemByQuote(SaleEbiddingHeadLp dbSaleHead, SaleEbiddingItemLp quoteItem) {
        PurchaseEbiddingItemLp purchaseItem = new PurchaseEbiddingItemLp();
        BeanUtils.copyProperties(quoteItem, purchaseItem);
        purchaseItem.setId(quoteItem.getRelationId());
        purchaseItem.setHeadId(dbSaleHead.getRelationId());
        purchaseItem.setRelationId(quoteItem.getId());
        purchaseItem.setToElsAccount(dbSaleHead.getElsAccount());
        purchaseItem.setElsAccount(dbSaleHead.getToElsAccount());
        return purchaseItem;
    }


    /**
     * Copies award results to suppliers. Single-item bidding updates each sale item by id with
     * status and quota; other ways update by bid number and account pair through a mapper
     * statement. Each sale head then takes its supplier row's biddingStatus, matched by purchase
     * head id and supplier account.
     */
    @Override
    public void priced(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> purchaseItemList, List<PurchaseEbiddingSupplierLp> supplierList) {
        List<SaleEbiddingItemLp> saleItemList = new ArrayList<>();
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            for (PurchaseEbiddingItemLp item : purchaseItemList) {
                SaleEbiddingItemLp saleItem = new SaleEbiddingItemLp();
                saleItem.setId(item.getRelationId());
                saleItem.setItemStatus(item.getItemStatus());
                saleItem.setQuota(item.getQuota());
                saleItemList.add(saleItem);
            }
            saleEbiddingItemService.updateBatchById(saleItemList);
        } else {
            for (PurchaseEbiddingItemLp item : purchaseItemList) {
                SaleEbiddingItemLp saleItem = new SaleEbiddingItemLp();
                saleItem.setEbiddingNumber(dbHead.getEbiddingNumber());
                saleItem.setElsAccount(item.getToElsAccount());
                saleItem.setToElsAccount(item.getElsAccount());
                saleItem.setCurrentRound(item.getCurrentRound());
                saleItem.setQuota(item.getQuota());
                saleItem.setItemStatus(item.getItemStatus());
                saleItemList.add(saleItem);
            }
            saleEbiddingItemMapper.updateBidResultByNumber(saleItemList);
        }

        List<SaleEbiddingHeadLp> updateHeadList = new ArrayList<>();
        for (PurchaseEbiddingSupplierLp supplier : supplierList) {
            SaleEbiddingHeadLp head = new SaleEbiddingHeadLp();
            head.setRelationId(dbHead.getId());
            head.setElsAccount(supplier.getToElsAccount());
            head.setEbiddingStatus(supplier.getBiddingStatus());
            updateHeadList.add(head);
        }
        baseMapper.updateBidResultByRelationId(updateHeadList);
    }

    /**
     * Same propagation as priced, applied to history rows instead of current items.
     */
    @Override
    public void pricedByHis(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemHisLp> purchaseItemList, List<PurchaseEbiddingSupplierLp> supplierList) {
        List<SaleEbiddingItemHisLp> saleItemList = new ArrayList<>();
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            for (PurchaseEbiddingItemHisLp item : purchaseItemList) {
                SaleEbiddingItemHisLp saleItem = new SaleEbiddingItemHisLp();
                saleItem.setId(item.getRelationId());
                saleItem.setItemStatus(item.getItemStatus());
                saleItem.setQuota(item.getQuota());
                saleItemList.add(saleItem);
            }
            saleEbiddingItemHisService.updateBatchById(saleItemList);
        } else {
            for (PurchaseEbiddingItemHisLp item : purchaseItemList) {
                SaleEbiddingItemHisLp saleItem = new SaleEbiddingItemHisLp();
                saleItem.setEbiddingNumber(dbHead.getEbiddingNumber());
                saleItem.setElsAccount(item.getToElsAccount());
                saleItem.setToElsAccount(item.getElsAccount());
                saleItem.setCurrentRound(item.getCurrentRound());
                saleItem.setQuota(item.getQuota());
                saleItem.setItemStatus(item.getItemStatus());
                saleItemList.add(saleItem);
            }
            saleEbiddingItemHisService.updateBidResultByNumber(saleItemList);
        }

        List<SaleEbiddingHeadLp> updateHeadList = new ArrayList<>();
        for (PurchaseEbiddingSupplierLp supplier : supplierList) {
            SaleEbiddingHeadLp head = new SaleEbiddingHeadLp();
            head.setRelationId(dbHead.getId());
            head.setElsAccount(supplier.getToElsAccount());
            head.setEbiddingStatus(supplier.getBiddingStatus());
            updateHeadList.add(head);
        }
        baseMapper.updateBidResultByRelationId(updateHeadList);
    }

    /**
     * Sets every supplier copy of the purchase bid to REGRET, including all of its items.
     */
    @Override
    public void regret(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> itemList) {
        List<SaleEbiddingHeadLp> dbHeadList = this.baseMapper.selectByMainId(dbHead.getId());
        dbHeadList.forEach(head -> head.setEbiddingStatus(EbiddingLpStatusEnum.REGRET.getValue()));
        this.updateBatchById(dbHeadList);
        List<String> headIdList = dbHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getHeadId, headIdList)
                .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.REGRET.getValue()));
    }

    /**
     * Marks all supplier heads of the purchase bid as BID_FAILED; their items are not changed.
     */
    @Override
    public void failed(PurchaseEbiddingHeadLp dbHead) {
        List<SaleEbiddingHeadLp> dbHeadList = this.baseMapper.selectByMainId(dbHead.getId());
        dbHeadList.forEach(head -> head.setEbiddingStatus(EbiddingLpStatusEnum.BID_FAILED.getValue()));
        this.updateBatchById(dbHeadList);
    }

    /**
     * Handles a supplier accepting a purchaser-offered price. For Dutch bidding, the accepted
     * quantity is checked against and taken from the shared remaining quantity and the offered
     * quantity. The round then ends, continues with a new offer, or waits for the other suppliers.
     * For other methods the history is accepted, and the bid may end or trigger the purchaser's
     * next auto-quote. Both paths end with a topic message.
     */
    @Override
    @SrmTransaction
    public void quoteAccept(SaleEbiddingHeadLp dbHead, SaleEbiddingItemHisLp dbItemHis, SaleEbiddingItemLp quoteItem,
                            BigDecimal acceptPrice) {
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // Dutch rules: nothing can be taken once nothing is left, and the bid may not exceed
            // what is left. Example: with remaining 10, a bid of 4 is valid and leaves 6, so
            // hasNextQuote is true; a bid of 10 empties it.
            if(quoteItem.getRemainingQuantity().compareTo(BigDecimal.ZERO) <= 0){
                throw new ELSBootException(I18nUtil.translate("","剩余投标数量为0，不可报价！"));
            }

            if(quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) < 0){
                throw new ELSBootException(I18nUtil.translate("","报价数量大于剩余投标数量，请重新进行报价！"));
            }

            boolean hasNextQuote;

            if(quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) == 0){
                hasNextQuote = false;
            }else{
                hasNextQuote = true;
            }

            // Covers all supplier heads of the same purchase bid, because remaining and offered
            // quantities are shared by every supplier.
            List<String> headIdList = this.getByRelationId(dbHead.getRelationId()).stream().map(BaseEntity::getId).collect(Collectors.toList());
            List<SaleEbiddingItemLp> saleEbiddingItemList;

            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // Single-item bidding concerns only the item currently being auctioned.
                saleEbiddingItemList = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIdList).stream().filter(i -> dbHead.getCurrentItemNumber().equals(i.getItemNumber())).collect(Collectors.toList());
            }else{
                saleEbiddingItemList = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIdList);
            }

            List<String> itemIdList = saleEbiddingItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());

            List<PurchaseEbiddingItemLp> purchaseEbiddingItemList = purchaseEbiddingItemService.selectWithoutElsAccountByRelationId(itemIdList);
            // Without purchase rows there is no offered quantity to compare against, so the accept
            // is refused.
            if(purchaseEbiddingItemList == null || purchaseEbiddingItemList.size() == 0){
                throw new ELSBootException(I18nUtil.translate("","获取不到对应的采购商的竞价行信息！"));
            }

            processDataStatus(dbHead, dbItemHis, quoteItem, true);


            this.calculateRemainingQuantity(dbHead, quoteItem,headIdList);

            // The offered quantity is read from the first purchase row, so all rows for this item
            // are expected to carry the same value.
            BigDecimal purchaseBidNumber = purchaseEbiddingItemList.get(0).getBidNumber();
            // The offer is reduced by the accepted amount on every row, e.g. offered 4 and
            // accepted 3 leave 1 for the others.
            this.calculateBidNumber(dbHead, quoteItem, headIdList, purchaseEbiddingItemList, purchaseBidNumber);

            // A bid larger than the offer is refused. Just before the throw, pending offers are
            // reset to the full offered quantity on a pool thread, separate from this call.
            if(quoteItem.getBidNumber().compareTo(purchaseBidNumber) > 0){

                srmPoolExecutor.execute(() -> {
                    this.updateQuoteSaleBidNumber(dbHead, purchaseBidNumber);
                });

                throw new ELSBootException(I18nUtil.translate("","供应商投标数量${0}大于采购商的投标数量${1}，请重新进行报价！", String.valueOf(quoteItem.getBidNumber()), String.valueOf(purchaseBidNumber)));
            }

            // If the whole offer is taken and stock remains, other pending offers are closed and a
            // new round starts; if nothing remains, the bid ends. Taking only part of the offer
            // starts a new round only once no offer is still pending.
            if(quoteItem.getBidNumber().compareTo(purchaseBidNumber) == 0) {

                if (hasNextQuote) {

                    updateEbiddingHisItemNotAccept(dbHead);

                    dutchHasNextQuote(dbHead);
                } else {
                    this.endEbiddingByDutch(dbHead, headIdList);
                }
            }else{
                dutchHasNextQuoteByAccept(dbHead);
            }

            // Pending offers for other suppliers now show what is left of the offer.
            this.updateQuoteSaleBidNumber(dbHead, purchaseBidNumber.subtract(quoteItem.getBidNumber()));


            SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
            saleHead.setHasQuote("1");
            // hasQuote "1" is set on every supplier head still bidding and on the purchase head.
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                    .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));
            PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
            head.setId(dbHead.getRelationId());
            head.setHasQuote("1");
            purchaseEbiddingHeadMapper.updateById(head);
        } else {
            processDataStatus(dbHead, dbItemHis, quoteItem, true);


            List<String> headIdList = this.getByRelationId(dbHead.getRelationId()).stream().map(BaseEntity::getId).collect(Collectors.toList());


            // A reverse bid with a zero or negative accepted price ends bidding for this supplier.
            // Otherwise, with auto-quote on and a positive price, the purchaser at once offers the
            // next price for the same purchase item.
            if (LpEbiddingTypeHisEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType())&&acceptPrice.compareTo(BigDecimal.ZERO) <= 0) {
                endEbiddingByJapan(dbHead, quoteItem, headIdList);
            } else if("1".equals(dbHead.getPurchaseAutoQuote())&&acceptPrice.compareTo(BigDecimal.ZERO)>0){
                this.autoQuotePrice(dbHead.getRelationId(),quoteItem.getRelationId());
            }
        }




        // Published on both paths with the purchase head id.
        redis.publish("quote-price-topic", dbHead.getRelationId());
    }

    /**
     * Overwrites bidNumber on every pending (blank accept) history row of the bid, on both sides.
     * Purchase history rows are found through relationId values equal to the sale history ids.
     */
    private void updateQuoteSaleBidNumber(SaleEbiddingHeadLp dbHead, BigDecimal purchaseBidNumber) {
        SaleEbiddingItemHisLpService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisLpServiceImpl.class);
        List<SaleEbiddingHeadLp> saleEbiddingHeadList = this.baseMapper.selectByMainId(dbHead.getRelationId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<SaleEbiddingItemHisLp> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StringUtils.isBlank(item.getAccept())).collect(Collectors.toList());
        if(saleEbiddingItemHisList == null || saleEbiddingItemHisList.size() <= 0){
            return;
        }
        for(SaleEbiddingItemHisLp itemHis : saleEbiddingItemHisList){
            SaleEbiddingItemHisLp his = new SaleEbiddingItemHisLp();
            his.setId(itemHis.getId());
            his.setBidNumber(purchaseBidNumber);
            saleEbiddingItemHisService.updateById(his);
        }
        List<String> itemIdList = saleEbiddingItemHisList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        purchaseEbiddingItemHisMapper.update(null, new LambdaUpdateWrapper<PurchaseEbiddingItemHisLp>().in(PurchaseEbiddingItemHisLp::getRelationId, itemIdList).set(PurchaseEbiddingItemHisLp::getBidNumber, purchaseBidNumber));
    }

    /**
     * Applies the same remaining-quantity rules as the start of the Dutch branch in quoteAccept
     * and returns whether any quantity would remain after the bid.
     */
    private boolean checkQuoteQuantity(SaleEbiddingItemLp quoteItem) {

        if(quoteItem.getRemainingQuantity().compareTo(BigDecimal.ZERO) <= 0){
            throw new ELSBootException(I18nUtil.translate("","剩余投标数量为0，不可报价！"));
        }
        if(quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) < 0){
            throw new ELSBootException(I18nUtil.translate("","报价数量大于剩余投标数量，请重新进行报价！"));
        }
        boolean hasNextQuote;
        if(quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) == 0){
            hasNextQuote = false;
        }else{
            hasNextQuote = true;
        }
        return hasNextQuote;
    }

    /**
     * Records the supplier's answer on the history row: accept when isFirst is true, reject
     * otherwise. It stamps the caller's IP on the quote item and writes it to both sides, by id
     * for single-item bidding and through head-scoped mapper statements otherwise. isFirst must
     * not be null, because it is unboxed.
     */
    @Override
    @SrmTransaction
    public void processDataStatus(SaleEbiddingHeadLp dbHead, SaleEbiddingItemHisLp dbItemHis,
                                  SaleEbiddingItemLp quoteItem, Boolean isFirst) {
        SaleEbiddingItemHisLpService hisService = SpringContextUtils.getBean(SaleEbiddingItemHisLpServiceImpl.class);
        if (isFirst) {
            hisService.quoteAccept(dbItemHis);
        } else {
            hisService.quoteReject(dbItemHis);
        }

        quoteItem.setQuoteIp(IPUtils.getIpAddr());
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            saleEbiddingItemService.updateById(quoteItem);
            PurchaseEbiddingItemLp item = getPurchaseItemByQuote(dbHead, quoteItem);
            purchaseEbiddingItemService.updateById(item);
        } else {
            saleEbiddingItemMapper.quotePriceByHeadId(quoteItem);
            PurchaseEbiddingItemLp purchaseItem = getPurchaseItemByQuote(dbHead, quoteItem);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
        }
    }

    /**
     * Subtracts the accepted amount from the shared remaining quantity, e.g. 10 − 4 = 6. For
     * single-item bidding, the result goes to every supplier's row for the current item and to the
     * matching purchase rows, so all suppliers see the same figure; other ways write it through
     * the head-scoped statements.
     */
    public void calculateRemainingQuantity(SaleEbiddingHeadLp dbHead, SaleEbiddingItemLp quoteItem,List<String> headIdList) {
        BigDecimal remainingQuantity = quoteItem.getRemainingQuantity().subtract(quoteItem.getBidNumber());
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getHeadId, headIdList)
                    .eq(SaleEbiddingItemLp::getItemNumber, dbHead.getCurrentItemNumber())
                    .set(SaleEbiddingItemLp::getRemainingQuantity, remainingQuantity));
            PurchaseEbiddingItemLp item = getPurchaseItemByQuote(dbHead, quoteItem);
            item.setRemainingQuantity(remainingQuantity);

            List<SaleEbiddingItemLp> saleEbiddingItemList = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIdList).stream().filter(i -> dbHead.getCurrentItemNumber().equals(i.getItemNumber())).collect(Collectors.toList());
            List<String> itemIdList = saleEbiddingItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>()
                    .in(PurchaseEbiddingItemLp::getRelationId,itemIdList)
                    .eq(PurchaseEbiddingItemLp::getItemNumber,dbHead.getCurrentItemNumber())
                    .set(PurchaseEbiddingItemLp::getRemainingQuantity,remainingQuantity));
        } else {
            SaleEbiddingItemLp saleEbiddingItem = new SaleEbiddingItemLp();
            BeanUtils.copyProperties(quoteItem, saleEbiddingItem);
            saleEbiddingItem.setRemainingQuantity(remainingQuantity);
            saleEbiddingItemMapper.quotePriceByHeadId(saleEbiddingItem);

            PurchaseEbiddingItemLp purchaseItem = getPurchaseItemByQuote(dbHead, saleEbiddingItem);
            purchaseItem.setRemainingQuantity(remainingQuantity);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
        }
    }

    /**
     * Writes what is left of the offer (purchaseBidNumber − accepted bid). For single-item bidding
     * it goes to all supplier rows of the current item and to each listed purchase row; other ways
     * use the head-scoped statements.
     */
    private void calculateBidNumber(SaleEbiddingHeadLp dbHead, SaleEbiddingItemLp quoteItem,
                                    List<String> headIdList, List<PurchaseEbiddingItemLp> purchaseEbiddingItemList, BigDecimal purchaseBidNumber) {
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {

            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getHeadId, headIdList)
                    .eq(SaleEbiddingItemLp::getItemNumber, dbHead.getCurrentItemNumber())
                    .set(SaleEbiddingItemLp::getBidNumber, purchaseBidNumber.subtract(quoteItem.getBidNumber())));

            for(PurchaseEbiddingItemLp item : purchaseEbiddingItemList){
                purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>()
                        .eq(BaseEntity::getId,item.getId())
                        .set(PurchaseEbiddingItemLp::getBidNumber, purchaseBidNumber.subtract(quoteItem.getBidNumber())));
            }

        } else {
            SaleEbiddingItemLp saleEbiddingItem = new SaleEbiddingItemLp();
            BeanUtils.copyProperties(quoteItem, saleEbiddingItem);
            BigDecimal subtract = purchaseBidNumber.subtract(quoteItem.getBidNumber());
            saleEbiddingItem.setBidNumber(subtract);
            saleEbiddingItemMapper.quotePriceByHeadId(saleEbiddingItem);

            PurchaseEbiddingItemLp purchaseItem = getPurchaseItemByQuote(dbHead, saleEbiddingItem);
            purchaseItem.setBidNumber(subtract);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
        }
    }

    /**
     * Closes the current Dutch round. Single-item bidding moves to item number current + 1 if it
     * exists (e.g. "2" after "1") and waits for the next start; otherwise the bid ends. The
     * finished item is marked BIDDING_END on both sides and the Dutch quote job is removed. Other
     * ways end everything at once.
     */
    private void endEbiddingByDutch(SaleEbiddingHeadLp dbHead, List<String> headIdList) {

        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {

            String currentItemNumber = dbHead.getCurrentItemNumber();
            String nextItemNumber = String.valueOf((Integer.parseInt(currentItemNumber) + 1));
            SaleEbiddingItemLp nextItem = saleEbiddingItemService.selectOneByMainIdAndItemNumber(dbHead.getId(), nextItemNumber);
            String updateItemNumber = nextItem != null ? nextItemNumber : "";
            String updateMaterialDesc = nextItem != null ? nextItem.getMaterialDesc() : "";
            // The current item number must parse as an integer, and a missing next item means the
            // whole bid ends.
            String updateEbiddingStatus = nextItem != null ? EbiddingLpStatusEnum.WAIT_BIDDING.getValue() : EbiddingLpStatusEnum.BIDDING_END.getValue();

            SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
            saleHead.setCurrentItemNumber(updateItemNumber);
            saleHead.setCurrentMaterialDesc(updateMaterialDesc);
            saleHead.setEbiddingStatus(updateEbiddingStatus);
            // Only heads still bidding are switched, so refused or replying suppliers keep their
            // status.
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));

            PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
            head.setId(dbHead.getRelationId());
            head.setCurrentItemNumber(updateItemNumber);
            head.setCurrentMaterialDesc(updateMaterialDesc);
            head.setEbiddingStatus(updateEbiddingStatus);
            // The delay count resets for the next item. The bid number and owner account are set
            // on this object because it is passed to the job helpers below.
            head.setCurrentDelayCount(0);
            head.setEbiddingNumber(dbHead.getEbiddingNumber());
            head.setElsAccount(dbHead.getBusAccount());
            purchaseEbiddingHeadMapper.updateById(head);

            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getHeadId, headIdList)
                    .eq(SaleEbiddingItemLp::getItemNumber, currentItemNumber).set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>().eq(PurchaseEbiddingItemLp::getHeadId, dbHead.getRelationId())
                    .eq(PurchaseEbiddingItemLp::getItemNumber, currentItemNumber).set(PurchaseEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));

            // With a next item, the purchase head gets a waiting window starting now and lasting
            // intervalMinute (converted by SysUtil.minuteToSecond), and a start job is scheduled
            // at its end.
            if (nextItem != null) {


                head.setQuoteFlag("0");
                head.setEbiddingStatus(EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
                head.setBeginTime(new Date());
                head.setEndTime(DateUtil.offsetSecond(head.getBeginTime(),
                        SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                purchaseEbiddingHeadMapper.updateById(head);
                LpEbiddingJobUtil.createStartJob(head, head.getEndTime());

                saleHead.setQuoteFlag("0");
            }

            LpEbiddingJobUtil.deleteDutchQuoteJob(head);

            saleHead.setBeginTime(head.getBeginTime());
            saleHead.setStartTime(dbHead.getStartTime());
            saleHead.setEndTime(head.getEndTime());
            saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
            // This second update filters on WAIT_BIDDING, which matches the heads the first update
            // just moved, and copies the new times onto them.
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.WAIT_BIDDING.getValue()));

            // Offers nobody accepted are closed so that they cannot be accepted while the next
            // item runs.
            this.updateEbiddingHisItemNotAccept(dbHead);

        } else {
            // Package and batch bidding have a single round, so all heads, items and the quote job
            // end together.
            SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
            saleHead.setCurrentMaterialDesc("");
            saleHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));

            PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
            head.setId(dbHead.getRelationId());
            head.setCurrentMaterialDesc(dbHead.getCurrentMaterialDesc());
            head.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
            purchaseEbiddingHeadMapper.updateById(head);

            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().in(SaleEbiddingItemLp::getHeadId, headIdList)
                    .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>().eq(PurchaseEbiddingItemLp::getHeadId, dbHead.getRelationId())
                    .set(PurchaseEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));

            head.setEbiddingNumber(dbHead.getEbiddingNumber());
            head.setElsAccount(dbHead.getBusAccount());
            LpEbiddingJobUtil.deleteDutchQuoteJob(head);
        }
    }

    /**
     * Closes every still-pending offer of the bid by writing accept code "3" on the sale history
     * row and its linked purchase history row.
     */
    private void updateEbiddingHisItemNotAccept(SaleEbiddingHeadLp dbHead) {
        SaleEbiddingItemHisLpService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisLpServiceImpl.class);
        List<SaleEbiddingHeadLp> saleEbiddingHeadList = this.baseMapper.selectByMainId(dbHead.getRelationId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<SaleEbiddingItemHisLp> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StringUtils.isBlank(item.getAccept())).collect(Collectors.toList());

        for (SaleEbiddingItemHisLp itemHis : saleEbiddingItemHisList) {
            itemHis.setAccept("3");
            saleEbiddingItemHisService.updateById(itemHis);
            PurchaseEbiddingItemHisLp purchaseHis = new PurchaseEbiddingItemHisLp();
            purchaseHis.setId(itemHis.getRelationId());
            purchaseHis.setAccept("3");
            purchaseEbiddingItemHisMapper.updateById(purchaseHis);

        }
    }

    /**
     * Handles a supplier rejecting an offered price. For Japanese bidding, the supplier stays in
     * while its rejection count is below quoteRejections (default 5) and the price is positive,
     * and the purchaser may auto-quote again; otherwise its bidding ends. Example: with limit 5,
     * the fifth rejection gives 5 > 5, which is false, so bidding ends. For Dutch bidding, a new
     * round starts once no offer is pending.
     */
    @Override
    @SrmTransaction
    public void quoteReject(SaleEbiddingHeadLp dbHead, SaleEbiddingItemHisLp dbItemHis, SaleEbiddingItemLp quoteItem) {
        SaleEbiddingItemHisLpService hisService = SpringContextUtils.getBean(SaleEbiddingItemHisLpServiceImpl.class);
        long rejectCount = hisService.quoteReject(dbItemHis);
        // Package offers are judged on their total, other ways on the unit price.
        BigDecimal price =
                dbHead.getEbiddingWay().equals(EbiddingWayEnum.PACKAGE.getValue()) ? dbItemHis.getTotalAmount() : dbItemHis.getPrice();
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) ) {
            int quoteRejections = dbHead.getQuoteRejections() == null ? 5 : dbHead.getQuoteRejections();
            if (quoteRejections > rejectCount&&BigDecimal.ZERO.compareTo(price)<0) {
                if("1".equals(dbHead.getPurchaseAutoQuote())) {
                    this.autoQuotePrice(dbHead.getRelationId(),quoteItem.getRelationId());
                }
            } else {
                List<String> headIdList = this.getByRelationId(dbHead.getRelationId()).stream().map(BaseEntity::getId).collect(Collectors.toList());
                endEbiddingByJapan(dbHead, quoteItem, headIdList);
            }
        } else if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
           this.dutchHasNextQuoteByAccept(dbHead);
        }

        redis.publish("quote-price-topic", dbHead.getRelationId());
    }

    /**
     * Starts the next Dutch round only when no supplier still has a pending (blank accept) offer.
     */
    private void dutchHasNextQuoteByAccept(SaleEbiddingHeadLp dbHead) {

        SaleEbiddingItemHisLpService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisLpServiceImpl.class);
        List<SaleEbiddingHeadLp> saleEbiddingHeadList = this.baseMapper.selectByMainId(dbHead.getRelationId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<SaleEbiddingItemHisLp> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StringUtils.isBlank(item.getAccept())).collect(Collectors.toList());
        if (saleEbiddingItemHisList.isEmpty()){
            this.dutchHasNextQuote(dbHead);
        }

    }

    /**
     * Opens a new Dutch offer window: it removes the old quote job, clears quoteFlag, sets begin
     * to now and end to keepMinute later, and copies the window to bidding supplier heads. With
     * purchaser auto-quote on, it offers the current item (default "1"). On success it restarts
     * the window, sets quoteFlag "1", schedules a quote job at the end time, syncs the heads again
     * and updates bid numbers.
     */
    private void dutchHasNextQuote(SaleEbiddingHeadLp dbHead) {
        PurchaseEbiddingHeadLp purchaseEbiddingHead = purchaseEbiddingHeadMapper.selectWithoutElsAccountById(dbHead.getRelationId());
        LpEbiddingJobUtil.deleteDutchQuoteJob(purchaseEbiddingHead);
        purchaseEbiddingHead.setQuoteFlag("0");
        purchaseEbiddingHead.setBeginTime(new Date());
        purchaseEbiddingHead.setEndTime(DateUtil.offsetSecond(purchaseEbiddingHead.getBeginTime(), SysUtil.minuteToSecond(purchaseEbiddingHead.getKeepMinute(), 1)));
        purchaseEbiddingHeadMapper.updateById(purchaseEbiddingHead);

        SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
        saleHead.setBeginTime(purchaseEbiddingHead.getBeginTime());
        saleHead.setStartTime(purchaseEbiddingHead.getStartTime());
        saleHead.setEndTime(purchaseEbiddingHead.getEndTime());
        saleHead.setCurrentDelayCount(purchaseEbiddingHead.getCurrentDelayCount());
        saleHead.setQuoteFlag("0");

        SaleEbiddingHeadLpService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadLpServiceImpl.class);
        saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, purchaseEbiddingHead.getId())
                .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));

        if("1".equals(purchaseEbiddingHead.getPurchaseAutoQuote())){
            PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
            PurchaseEbiddingItemLpService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemLpService.class);
            List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(purchaseEbiddingHead.getId());
            String itemNumber = StrUtil.isNotBlank(purchaseEbiddingHead.getCurrentItemNumber()) ? purchaseEbiddingHead.getCurrentItemNumber() : "1";
            List<PurchaseEbiddingItemLp> quoteList= dbItemList.stream().filter(item-> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());

            boolean successQuotePrice = purchaseEbiddingHeadService.autoQuotePricePublic(purchaseEbiddingHead, quoteList);
            if(successQuotePrice){
                purchaseEbiddingHead.setBeginTime(new Date());
                purchaseEbiddingHead.setEndTime(DateUtil.offsetSecond(purchaseEbiddingHead.getBeginTime(), SysUtil.minuteToSecond(purchaseEbiddingHead.getKeepMinute(), 1)));
                purchaseEbiddingHead.setQuoteFlag("1");
                purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);
                LpEbiddingJobUtil.createDutchQuoteJob(purchaseEbiddingHead, purchaseEbiddingHead.getEndTime());

                saleHead.setBeginTime(purchaseEbiddingHead.getBeginTime());
                saleHead.setStartTime(purchaseEbiddingHead.getStartTime());
                saleHead.setEndTime(purchaseEbiddingHead.getEndTime());
                saleHead.setCurrentDelayCount(purchaseEbiddingHead.getCurrentDelayCount());
                saleHead.setQuoteFlag("1");
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, purchaseEbiddingHead.getId())
                        .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));
                purchaseEbiddingHeadService.autoSetBindnumber(purchaseEbiddingHead,dbItemList,quoteList);
            }
        }
    }

    /**
     * Ends Japanese bidding for one supplier, then checks whether more can end. In single-item
     * bidding this supplier's item ends first. With respective quotations the head ends once all
     * its items have ended; otherwise all suppliers move through items in step. Other ways end all
     * of this supplier's rows. Rows of suppliers in not-joining statuses are ended along the way,
     * and the purchase head ends once every supplier head is in an end status.
     */
    private void endEbiddingByJapan(SaleEbiddingHeadLp dbHead, SaleEbiddingItemLp quoteItem, List<String> headIdList) {
        PurchaseEbiddingHeadLp purchaseHead = purchaseEbiddingHeadMapper.selectById(dbHead.getRelationId());

        List<String> notJoiningStatusList = EbiddingLpConstant.NOT_JOINING_STATUS_LIST;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {

            String saleItemId = quoteItem.getId();
            String purchaseItemId = quoteItem.getRelationId();
            SaleEbiddingItemLp saleItem = new SaleEbiddingItemLp();
            saleItem.setId(saleItemId);
            saleItem.setItemStatus(EbiddingItemLpStatusEnum.BIDDING_END.getValue());
            saleEbiddingItemService.updateById(saleItem);

            PurchaseEbiddingItemLp purchaseItem = new PurchaseEbiddingItemLp();
            purchaseItem.setId(purchaseItemId);
            purchaseItem.setItemStatus(EbiddingItemLpStatusEnum.BIDDING_END.getValue());
            purchaseEbiddingItemMapper.updateById(purchaseItem);

            // With respective quotations "1", each supplier moves through items independently, so
            // only this head's items decide whether it ends.
            if ("1".equals(purchaseHead.getRespectiveQuotations())) {
                List<SaleEbiddingHeadLp> dbHeadList = this.getByRelationId(dbHead.getRelationId());
                List<SaleEbiddingHeadLp> needEndList = dbHeadList.stream()
                        .filter(head -> notJoiningStatusList.contains(head.getEbiddingStatus())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(needEndList)) {
                    List<String> endAccountList = needEndList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
                    List<PurchaseEbiddingItemLp> endItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream()
                            .filter(item -> endAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
                    endItemList.forEach(item -> item.setItemStatus(EbiddingItemLpStatusEnum.BIDDING_END.getValue()));
                    // Sale rows are addressed through the purchase rows' relationId.
                    List<String> endItemIdList = endItemList.stream().map(PurchaseEbiddingItemLp::getRelationId).collect(Collectors.toList());
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                            .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue())
                            .in(BaseEntity::getId, endItemIdList));
                    purchaseEbiddingItemService.updateBatchById(endItemList);
                }

                List<SaleEbiddingItemLp> dbSaleItemList = saleEbiddingItemService.selectByMainId(dbHead.getId());
                long endItemCount = dbSaleItemList.stream().filter(item -> EbiddingItemLpStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).count();
                if (endItemCount == dbSaleItemList.size()) {
                    dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
                    dbHead.setEndTime(new Date());
                    this.updateById(dbHead);

                    List<SaleEbiddingHeadLp> nowDbHeadList = this.getByRelationId(dbHead.getRelationId());
                    List<String> endCountStatusList = EbiddingLpConstant.END_STATUS_LIST;

                    long endHeadCount = nowDbHeadList.stream().filter(head -> endCountStatusList.contains(head.getEbiddingStatus())).count();
                    if (endHeadCount == nowDbHeadList.size()) {
                        purchaseHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
                        purchaseHead.setEndTime(new Date());
                        purchaseEbiddingHeadMapper.updateById(purchaseHead);
                    }
                }

            } else {
                // Shared progression: the current item (default "1") is closed for not-joining
                // suppliers, then the next item number is looked up on this head.
                String currentItemNumber = dbHead.getCurrentItemNumber() == null ? "1" : dbHead.getCurrentItemNumber();
                List<SaleEbiddingHeadLp> dbHeadList = this.getByRelationId(dbHead.getRelationId());
                List<String> endAccountList = dbHeadList.stream()
                        .filter(head -> notJoiningStatusList.contains(head.getEbiddingStatus())).map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(endAccountList)) {
                    List<PurchaseEbiddingItemLp> endItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream()
                            .filter(item -> endAccountList.contains(item.getToElsAccount()))
                            .filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                    endItemList.forEach(item -> item.setItemStatus(EbiddingItemLpStatusEnum.BIDDING_END.getValue()));
                    List<String> endItemIdList = endItemList.stream().map(PurchaseEbiddingItemLp::getRelationId).collect(Collectors.toList());
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                            .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue())
                            .in(BaseEntity::getId, endItemIdList));
                    purchaseEbiddingItemService.updateBatchById(endItemList);
                }

                String nextItemNumber = String.valueOf((Integer.parseInt(currentItemNumber) + 1));
                SaleEbiddingItemLp nextItem = saleEbiddingItemService.selectOneByMainIdAndItemNumber(dbHead.getId(), nextItemNumber);

                if (nextItem == null) {
                    dbHead.setCurrentItemNumber("");
                    dbHead.setCurrentMaterialDesc("");
                    dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
                    dbHead.setEndTime(new Date());
                    this.updateById(dbHead);

                    List<SaleEbiddingHeadLp> newDbHeadList = this.getByRelationId(dbHead.getRelationId());
                    List<String> endCountStatusList = EbiddingLpConstant.END_STATUS_LIST;
                    long endHeadCount = newDbHeadList.stream().filter(head -> endCountStatusList.contains(head.getEbiddingStatus())).count();
                    if (endHeadCount == newDbHeadList.size()) {
                        purchaseHead.setCurrentItemNumber("");
                        purchaseHead.setCurrentMaterialDesc("");
                        purchaseHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
                        purchaseHead.setEndTime(new Date());
                        purchaseEbiddingHeadMapper.updateById(purchaseHead);
                    }
                } else {
                    // Items remain, so this head only records the time. The whole bid moves on
                    // only when every supplier's row for the current item has ended.
                    dbHead.setEndTime(new Date());
                    this.updateById(dbHead);

                    List<PurchaseEbiddingItemLp> currentItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream()
                            .filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                    long endCount = currentItemList.stream().filter(item -> EbiddingItemLpStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).count();
                    // Once all rows have ended, every head still bidding and the purchase head
                    // advance to the next item. That item's rows become BIDDING, and the purchaser
                    // auto-quotes on them if enabled.
                    if (endCount == currentItemList.size()) {
                        this.update(new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                                .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getRelationId())
                                .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue())
                                .set(SaleEbiddingHeadLp::getCurrentItemNumber, nextItemNumber)
                                .set(SaleEbiddingHeadLp::getCurrentMaterialDesc, nextItem.getMaterialDesc())
                        );

                        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
                        head.setId(dbHead.getRelationId());
                        head.setCurrentItemNumber(nextItemNumber);
                        head.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                        head.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING.getValue());
                        head.setEndTime(new Date());
                        purchaseEbiddingHeadMapper.updateById(head);

                        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                                .in(SaleEbiddingItemLp::getHeadId, headIdList)
                                .eq(SaleEbiddingItemLp::getItemNumber, nextItemNumber)
                                .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING.getValue()));
                        purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>()
                                .eq(PurchaseEbiddingItemLp::getHeadId, dbHead.getRelationId())
                                .eq(PurchaseEbiddingItemLp::getItemNumber, nextItemNumber)
                                .set(PurchaseEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING.getValue()));

                        if ("1".equals(dbHead.getPurchaseAutoQuote())) {
                            List<String> purchaseItemIdList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream()
                                    .filter(item -> item.getItemNumber().equals(nextItemNumber)).map(BaseEntity::getId).collect(Collectors.toList());
                            this.autoQuotePrice(dbHead.getRelationId(),purchaseItemIdList);
                        }
                    } else {
                        // Other suppliers are still bidding on the current item, so only this head
                        // moves its pointer to the next item.
                        dbHead.setCurrentItemNumber(nextItemNumber);
                        dbHead.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                        this.updateById(dbHead);
                    }
                }
            }

        } else {

            // Package and batch bidding: not-joining suppliers' rows, this head's items and this
            // supplier's purchase rows all end, followed by the head itself.
            List<SaleEbiddingHeadLp> dbHeadList = this.getByRelationId(dbHead.getRelationId());
            List<String> endAccountList = dbHeadList.stream()
                    .filter(head -> notJoiningStatusList.contains(head.getEbiddingStatus())).map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(endAccountList)) {
                List<PurchaseEbiddingItemLp> endItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId())
                        .stream().filter(item -> endAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
                endItemList.forEach(item -> item.setItemStatus(EbiddingItemLpStatusEnum.BIDDING_END.getValue()));
                List<String> endItemIdList = endItemList.stream().map(PurchaseEbiddingItemLp::getRelationId).collect(Collectors.toList());
                saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                        .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue())
                        .in(BaseEntity::getId, endItemIdList));
                purchaseEbiddingItemService.updateBatchById(endItemList);
            }

            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                    .eq(SaleEbiddingItemLp::getHeadId, dbHead.getId())
                    .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));

            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>()
                    .eq(PurchaseEbiddingItemLp::getHeadId, dbHead.getRelationId())
                    .eq(PurchaseEbiddingItemLp::getToElsAccount, dbHead.getElsAccount())
                    .set(PurchaseEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING_END.getValue()));

            dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
            dbHead.setEndTime(new Date());
            this.updateById(dbHead);

            List<SaleEbiddingHeadLp> newDbHeadList = this.getByRelationId(dbHead.getRelationId());
            List<String> endCountStatusList = EbiddingLpConstant.END_STATUS_LIST;
            long endHeadCount = newDbHeadList.stream().filter(head -> endCountStatusList.contains(head.getEbiddingStatus())).count();
            if (endHeadCount == newDbHeadList.size()) {
                purchaseHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
                purchaseHead.setEndTime(new Date());
                purchaseEbiddingHeadMapper.updateById(purchaseHead);
            }
        }
    }

    /**
     * Places a purchaser auto-quote for one purchase item. queryAddQuoteSite fills a copy of the
     * stored row, and the price field for the way and quote type is read from that copy. A null
     * price means there is nothing to offer and no quote is placed; otherwise
     * PurchaseEbiddingHeadLpService.quote records it.
     */
    private void autoQuotePrice(PurchaseEbiddingHeadLp purchaseDbHead, String purchaseItemId) {
        PurchaseEbiddingItemLpService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemLpServiceImpl.class);

        PurchaseEbiddingItemLp dbItem = purchaseEbiddingItemService.getById(purchaseItemId);
        PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService = SpringContextUtils.getBean(PurchaseEbiddingItemHisLpServiceImpl.class);
        PurchaseEbiddingItemLp quoteItem = new PurchaseEbiddingItemLp();
        BeanUtils.copyProperties(dbItem, quoteItem);
        purchaseEbiddingItemHisService.queryAddQuoteSite(purchaseDbHead, quoteItem);
        BigDecimal quotePrice;
        if (EbiddingWayEnum.SINGLE.getValue().equals(purchaseDbHead.getEbiddingWay())) {
            quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(purchaseDbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
        } else {
            quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(purchaseDbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
        }
        if (quotePrice != null) {
            PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
            purchaseEbiddingHeadService.quote(purchaseDbHead, dbItem, quoteItem);
        }
    }

    /**
     * Loads the purchase head once, then auto-quotes each listed item in order.
     */
    private void autoQuotePrice(String purchaseHeadId, List<String> purchaseItemIdList) {

        PurchaseEbiddingHeadLp purchaseDbHead = purchaseEbiddingHeadMapper.selectById(purchaseHeadId);

        for(String purchaseItemId : purchaseItemIdList){
            this.autoQuotePrice(purchaseDbHead,purchaseItemId);
        }


    }

    /**
     * Loads the purchase head by id and auto-quotes a single item.
     */
    private void autoQuotePrice(String purchaseHeadId, String purchaseItemId) {
        PurchaseEbiddingHeadLp purchaseDbHead = purchaseEbiddingHeadMapper.selectById(purchaseHeadId);
        this.autoQuotePrice(purchaseDbHead,purchaseItemId);
    }

    @Override
    public List<SaleEbiddingHeadLp> getByRelationId(String relationId) {
        return this.baseMapper.selectByMainId(relationId);
    }

    @Override
    public SaleEbiddingHeadLp selectByAccount(String relationId, String elsAccount) {
        return this.baseMapper.selectByElsAccount(relationId, elsAccount);
    }

    /**
     * For Dutch bidding only, resets each supplier row's remaining quantity from its purchase row:
     * the required quantity, or 1 for package bidding.
     */
    @Override
    public void processRemainingQuantity(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList) {
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            for (PurchaseEbiddingItemLp item : dbItemList) {
                if (!EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                            .eq(SaleEbiddingItemLp::getRelationId, item.getId())
                            .set(SaleEbiddingItemLp::getRemainingQuantity, item.getRequireQuantity())
                    );
                } else {
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                            .eq(SaleEbiddingItemLp::getRelationId, item.getId())
                            .set(SaleEbiddingItemLp::getRemainingQuantity, 1)
                    );
                }
            }
        }
    }


    /**
     * Pages the enquiry lines behind a bid and shows their prices reduced by the supplier's
     * current range. An empty result object is returned when the item or head is missing or the
     * head has no enquiry link. Lines can be narrowed to the request's section number, and
     * centerPoint is replaced by a display label.
     */
    @Override
    public ReverseRouteUnitPriceVO reverseRouteUnitPrice(SaleEbiddingItemLp saleEbiddingItem, Integer pageNo, Integer pageSize) {
        ReverseRouteUnitPriceVO reverseRouteUnitPriceVO = new ReverseRouteUnitPriceVO();

        SaleEbiddingItemLp dbSaleEbiddingItem = saleEbiddingItemService.getById(saleEbiddingItem.getId());
        if (ObjectUtil.isEmpty(dbSaleEbiddingItem)) {
            return reverseRouteUnitPriceVO;
        }

        SaleEbiddingHeadLp dbSaleEbiddingHead = SpringContextUtils.getBean(SaleEbiddingHeadLpService.class).getById(dbSaleEbiddingItem.getHeadId());
        if (ObjectUtil.isEmpty(dbSaleEbiddingHead) || StrUtil.isBlank(dbSaleEbiddingHead.getEnquiryId())) {
            return reverseRouteUnitPriceVO;
        }

        SaleEnquiryItemLpService saleEnquiryItemService = SpringContextUtils.getBean(SaleEnquiryItemLpService.class);
        Page<SaleEnquiryItemLp> page = new Page<>(pageNo, pageSize);
        LambdaQueryWrapper<SaleEnquiryItemLp> wrapper = Wrappers.<SaleEnquiryItemLp>lambdaQuery()
                .select(
                        SaleEnquiryItemLp::getHeadId,
                        SaleEnquiryItemLp::getItemNumber,
                        SaleEnquiryItemLp::getEnquiryNumber,
                        SaleEnquiryItemLp::getPurchaseName,
                        SaleEnquiryItemLp::getItemStatus,
                        SaleEnquiryItemLp::getTaxCode,
                        SaleEnquiryItemLp::getTaxRate,
                        SaleEnquiryItemLp::getQuoteTime,
                        SaleEnquiryItemLp::getCenterPoint,
                        SaleEnquiryItemLp::getSectionNumber,
                        SaleEnquiryItemLp::getSectionName,
                        SaleEnquiryItemLp::getStartProvince,
                        SaleEnquiryItemLp::getStartCity,
                        SaleEnquiryItemLp::getStartCounty,
                        SaleEnquiryItemLp::getArriveProvince,
                        SaleEnquiryItemLp::getArriveCity,
                        SaleEnquiryItemLp::getArriveCounty,
                        SaleEnquiryItemLp::getIntervalRatioPrice1,
                        SaleEnquiryItemLp::getIntervalRatioPrice2,
                        SaleEnquiryItemLp::getIntervalRatioPrice3,
                        SaleEnquiryItemLp::getIntervalRatioPrice4,
                        SaleEnquiryItemLp::getToDoorDate,
                        SaleEnquiryItemLp::getToDoorPrice,
                        SaleEnquiryItemLp::getArriveCityStation,
                        SaleEnquiryItemLp::getToDoorTonsPrice,
                        SaleEnquiryItemLp::getToDoorTonsDate,
                        SaleEnquiryItemLp::getToStationPrice,
                        SaleEnquiryItemLp::getToSta
                )
                .eq(SaleEnquiryItemLp::getHeadId, dbSaleEbiddingHead.getEnquiryId())
                .eq(StrUtil.isNotBlank(saleEbiddingItem.getSectionNumber()), SaleEnquiryItemLp::getSectionNumber, saleEbiddingItem.getSectionNumber());

        IPage<SaleEnquiryItemLp> pageResult = saleEnquiryItemService.page(page, wrapper);
        pageResult.getRecords().forEach(p -> p.setCenterPoint("1".equals(p.getCenterPoint()) ? "是" : "否"));

        // Prices change only when the stored range is positive; a null range counts as zero.
        if (ObjectUtil.defaultIfNull(dbSaleEbiddingItem.getEbiddingRange(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal ebiddingRange = dbSaleEbiddingItem.getEbiddingRange();
            pageResult.getRecords().forEach(p -> {
                this.reversePrice(p, ebiddingRange);
            });

        }

        reverseRouteUnitPriceVO.setPageResult(pageResult);
        return reverseRouteUnitPriceVO;
    }



    /**
     * Ranks the caller's live quotes. It takes items in BIDDING status, with a subject type of "0"
     * passed on as null, and keeps only those whose heads are still bidding with an end time in
     * the future. Rows are grouped by bid number and item number and sorted by net total
     * ascending, so the lowest is rank 1 (stored in fbk1). From each group, the first row
     * belonging to the current tenant is kept.
     */
    @Override
    public List<SaleEbiddingItemLp> overallRanking(String subjectType) {
        Date currentTime = new Date();
        if( !ObjectUtils.isEmpty(subjectType) && "0".equals(subjectType)){
            subjectType = null;
        }
        List<SaleEbiddingItemLp> allSaleEbiddingItemList = saleEbiddingItemService.selectWithoutElsAccountByItemStatus(EbiddingItemLpStatusEnum.BIDDING.getValue(),subjectType);
        List<String> headIds = allSaleEbiddingItemList.stream().map(SaleEbiddingItemLp::getHeadId).distinct().filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        if (CollUtil.isEmpty(headIds)) {
            return new ArrayList<>();
        }

        List<SaleEbiddingHeadLp> dbSaleHeads = this.selectWithoutElsAccountByHeadId(headIds);
        if (CollUtil.isEmpty(dbSaleHeads)) {
            return new ArrayList<>();
        }

        dbSaleHeads = dbSaleHeads.stream()
                .filter(s -> EbiddingLpStatusEnum.BIDDING.getValue().equals(s.getEbiddingStatus()))
                .filter(s -> s.getEndTime().after(currentTime))
                .collect(Collectors.toList());

        if (CollUtil.isEmpty(dbSaleHeads)) {
            return new ArrayList<>();
        }

        List<String> dbHeadIds = dbSaleHeads.stream().map(SaleEbiddingHeadLp::getId).collect(Collectors.toList());

        allSaleEbiddingItemList = allSaleEbiddingItemList.stream().filter(i -> dbHeadIds.contains(i.getHeadId())).collect(Collectors.toList());


        String elsAccount = TenantContext.getTenant();
        List<SaleEbiddingItemLp> rankSaleEbiddingItemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(allSaleEbiddingItemList)) {
            return rankSaleEbiddingItemList;
        }
        Map<String, List<SaleEbiddingItemLp>> saleEbiddingItemMap = allSaleEbiddingItemList.stream().collect(Collectors.groupingBy(item -> item.getEbiddingNumber() + "_" + item.getItemNumber()));
        for (Map.Entry<String, List<SaleEbiddingItemLp>> saleEbiddingItemEntry : saleEbiddingItemMap.entrySet()) {
            List<SaleEbiddingItemLp> saleEbiddingItems = saleEbiddingItemEntry.getValue();
            List<SaleEbiddingItemLp> tempSaleEbiddingItemList = saleEbiddingItems.stream().sorted(Comparator.comparing(SaleEbiddingItemLp::getNetTotalAmount)).collect(Collectors.toList());
            // Ranks are consecutive, so equal amounts still get different ranks, e.g. 100, 100,
            // 120 give 1, 2, 3.
            int i = 1;
            List<SaleEbiddingItemLp> tempRankSaleEbiddingItemList = new ArrayList<>();
            for (SaleEbiddingItemLp saleEbiddingItem : tempSaleEbiddingItemList) {
                saleEbiddingItem.setFbk1(String.valueOf(i));
                if (!ObjectUtils.isEmpty(saleEbiddingItem.getEbiddingRange())){
                    saleEbiddingItem.setEbiddingRange(saleEbiddingItem.getEbiddingRange().setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                tempRankSaleEbiddingItemList.add(saleEbiddingItem);
                i++;
            }
            List<SaleEbiddingItemLp> saleEbiddingItemList = tempRankSaleEbiddingItemList.stream().filter(item -> item.getElsAccount().equals(elsAccount)).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(saleEbiddingItemList)) {
                rankSaleEbiddingItemList.add(saleEbiddingItemList.get(0));
            }
        }
        // order by the numeric part after "标" in the subject number
        rankSaleEbiddingItemList.sort(Comparator.comparing(
                SaleEbiddingItemLp::getSubjectNumber, (subjectNumber1, subjectNumber2) -> {
                    // Text without the marker, or with a non-numeric tail, sorts as 0, e.g. "A标12"
                    // gives 12 and "A12" gives 0.
                    String subjectNumber1Split = ObjectUtil.defaultIfEmpty(subjectNumber1, "").split("标").length > 1 ? ObjectUtil.defaultIfEmpty(subjectNumber1, "").split("标")[1] : "0";
                    String subjectNumber2Split = ObjectUtil.defaultIfEmpty(subjectNumber2, "").split("标").length > 1 ? ObjectUtil.defaultIfEmpty(subjectNumber2, "").split("标")[1] : "0";
                    Long s1 = NumberUtil.isNumber(subjectNumber1Split) ? Long.parseLong(subjectNumber1Split) : 0L;
                    Long s2 = NumberUtil.isNumber(subjectNumber2Split) ? Long.parseLong(subjectNumber2Split) : 0L;
                    return s1.compareTo(s2);
                }
        ));

        return rankSaleEbiddingItemList;
    }

    @Override
    public List<SaleEbiddingHeadLp> selectWithoutElsAccountByHeadId(List<String> headIds) {
        return this.baseMapper.selectWithoutElsAccountByHeadId(headIds);
    }

    /**
     * Applies reversePirce to every price field of an enquiry line, both tax-inclusive and net,
     * including door, station, tonnage and interval prices.
     */
    private void reversePrice(SaleEnquiryItemLp enquiryItem, BigDecimal ebiddingRange) {
        enquiryItem.setNetPrice(reversePirce(enquiryItem.getNetPrice(), ebiddingRange));
        enquiryItem.setPrice(reversePirce(enquiryItem.getPrice(), ebiddingRange));
        enquiryItem.setTaxAmount(reversePirce(enquiryItem.getTaxAmount(), ebiddingRange));
        enquiryItem.setNetAmount(reversePirce(enquiryItem.getNetAmount(), ebiddingRange));
        enquiryItem.setToDoorPrice(reversePirce(enquiryItem.getToDoorPrice(), ebiddingRange));
        enquiryItem.setToDoorNetPrice(reversePirce(enquiryItem.getToDoorNetPrice(), ebiddingRange));
        enquiryItem.setToStationPrice(reversePirce(enquiryItem.getToStationPrice(), ebiddingRange));
        enquiryItem.setToStationNetPrice(reversePirce(enquiryItem.getToStationNetPrice(), ebiddingRange));
        enquiryItem.setToDoorTonsPrice(reversePirce(enquiryItem.getToDoorTonsPrice(), ebiddingRange));
        enquiryItem.setToDoorTonsNetPrice(reversePirce(enquiryItem.getToDoorTonsNetPrice(), ebiddingRange));
        enquiryItem.setIntervalRatioPrice1(reversePirce(enquiryItem.getIntervalRatioPrice1(), ebiddingRange));
        enquiryItem.setIntervalRatioPrice2(reversePirce(enquiryItem.getIntervalRatioPrice2(), ebiddingRange));
        enquiryItem.setIntervalRatioPrice3(reversePirce(enquiryItem.getIntervalRatioPrice3(), ebiddingRange));
        enquiryItem.setIntervalRatioPrice4(reversePirce(enquiryItem.getIntervalRatioPrice4(), ebiddingRange));
        enquiryItem.setIntervalRatioNetPrice1(reversePirce(enquiryItem.getIntervalRatioNetPrice1(), ebiddingRange));
        enquiryItem.setIntervalRatioNetPrice2(reversePirce(enquiryItem.getIntervalRatioNetPrice2(), ebiddingRange));
        enquiryItem.setIntervalRatioNetPrice3(reversePirce(enquiryItem.getIntervalRatioNetPrice3(), ebiddingRange));
        enquiryItem.setIntervalRatioNetPrice4(reversePirce(enquiryItem.getIntervalRatioNetPrice4(), ebiddingRange));
    }

    /**
     * Reduces a price by the range in percent and rounds half-up to two places, so 200 with range
     * 2.5 gives 195.00. Null or zero returns zero.
     */
    private BigDecimal reversePirce(BigDecimal price, BigDecimal ebiddingRange) {

        if (ObjectUtil.defaultIfNull(price, BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return price.subtract(price.multiply(ebiddingRange.multiply(new BigDecimal("0.01")))).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Returns the enquiry-template item columns the supplier may see. The template is looked up by
     * the enquiry head's account, number and version. Only fields with saleShow "1" outside the
     * subjectFileItemList group are kept, and an enquiryNumber column is inserted at position 1.
     * Any missing link returns an empty list; the filtered list must hold at least one entry for
     * the insert to work.
     */
    @Override
    public List<TemplateConfigItemDTO>  queryEnquiryItemTemplateByEbiddingHeadId(String headId) {
        SaleEbiddingHeadLp dbSaleHead = this.getById(headId);
        if(ObjectUtil.isEmpty(dbSaleHead)){
            return new ArrayList<>();
        }

        if(StrUtil.isBlank(dbSaleHead.getEnquiryNumber())||StrUtil.isBlank(dbSaleHead.getEnquiryId())){
            return new ArrayList<>();
        }

        SaleEnquiryHeadLpService saleEnquiryHeadService = SpringContextUtils.getBean(SaleEnquiryHeadLpService.class);
        SaleEnquiryHeadLp dbSaleEnquiryHead = saleEnquiryHeadService.getById(dbSaleHead.getEnquiryId());
        if(ObjectUtil.isEmpty(dbSaleEnquiryHead)){
            return new ArrayList<>();
        }

        TemplateHeadDTO templateHead = invokeBaseRpcService.getTemplateConfig(dbSaleEnquiryHead.getToElsAccount(),dbSaleEnquiryHead.getTemplateNumber(),String.valueOf(dbSaleEnquiryHead.getTemplateVersion()));
        if(ObjectUtil.isEmpty(templateHead)){
            return new ArrayList<>();
        }
        List<TemplateConfigItemDTO> itemConfigs = templateHead.getTemplateConfigItemList();
        itemConfigs = itemConfigs.stream().filter(item -> "1".equals(item.getSaleShow())).filter(item -> !"subjectFileItemList".equals(item.getGroupCode())).collect(Collectors.toList());
        TemplateConfigItemDTO configItemDTO = new TemplateConfigItemDTO();
        configItemDTO.setFieldLabel("询价单号");
        configItemDTO.setFieldName("enquiryNumber");
        itemConfigs.add(1,configItemDTO);
        return itemConfigs;
    }

    /**
     * Same lookup as queryEnquiryItemTemplateByEbiddingHeadId, without the extra enquiryNumber
     * column.
     */
    @Override
    public List<TemplateConfigItemDTO> queryEnquiryItemTemplateByEbiddingId(String headId) {
        SaleEbiddingHeadLp dbSaleHead = this.getById(headId);
        if(ObjectUtil.isEmpty(dbSaleHead)){
            return new ArrayList<>();
        }

        if(StrUtil.isBlank(dbSaleHead.getEnquiryNumber())||StrUtil.isBlank(dbSaleHead.getEnquiryId())){
            return new ArrayList<>();
        }

        SaleEnquiryHeadLpService saleEnquiryHeadService = SpringContextUtils.getBean(SaleEnquiryHeadLpService.class);
        SaleEnquiryHeadLp dbSaleEnquiryHead = saleEnquiryHeadService.getById(dbSaleHead.getEnquiryId());
        if(ObjectUtil.isEmpty(dbSaleEnquiryHead)){
            return new ArrayList<>();
        }

        TemplateHeadDTO templateHead = invokeBaseRpcService.getTemplateConfig(dbSaleEnquiryHead.getToElsAccount(),dbSaleEnquiryHead.getTemplateNumber(),String.valueOf(dbSaleEnquiryHead.getTemplateVersion()));
        if(ObjectUtil.isEmpty(templateHead)){
            return new ArrayList<>();
        }
        List<TemplateConfigItemDTO> itemConfigs = templateHead.getTemplateConfigItemList();
        itemConfigs = itemConfigs.stream().filter(item -> "1".equals(item.getSaleShow())).filter(item -> !"subjectFileItemList".equals(item.getGroupCode())).collect(Collectors.toList());
        return itemConfigs;
    }

    /**
     * Returns the bidding head that ends first among those still bidding, not flagged as test and
     * ending now or later, or null if there is none. The server time is stamped in sysTime on the
     * returned head.
     */
    @Override
    public SaleEbiddingHeadLp getFirstEbiddingEndTime() {
        List<SaleEbiddingHeadLp> saleEbiddingHeads = lambdaQuery().eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue())
                .ge(SaleEbiddingHeadLp::getEndTime, new Date()).ne(SaleEbiddingHeadLp::getTest, "1").orderByAsc(SaleEbiddingHeadLp::getEndTime).last("LIMIT 1").list();
        if (CollUtil.isEmpty(saleEbiddingHeads)) {
            return null;
        }
        SaleEbiddingHeadLp saleEbiddingHead = saleEbiddingHeads.get(0);
        Date currentDateTime = new Date();
        Date endTime = saleEbiddingHead.getEndTime();
        DateUtil.between(currentDateTime, endTime, DateUnit.MS);
        saleEbiddingHead.setSysTime(currentDateTime);
        return saleEbiddingHead;
    }

}
