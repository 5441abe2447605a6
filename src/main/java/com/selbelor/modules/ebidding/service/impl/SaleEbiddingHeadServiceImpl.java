/*
 * Keeps each supplier's copy of an e-bidding event in step with the purchaser's copy. Publishing
 * creates one sale head per invited supplier. Each later phase (reply, refusal, start, end, award,
 * regret, failure) writes the matching status to sale heads and lines. Supplier quotes run through
 * checkQuote, checkDelay and compute, and are then mirrored onto purchase rows and history. Dutch
 * and Japan methods advance through quoteAccept and quoteReject, which lower quantities, open the
 * next round or end the item or event. Sale and purchase rows point at each other through
 * relationId with the two accounts swapped, and changes are announced on the Redis topic
 * "quote-price-topic" and, for Dutch rounds, to supplier socket clients.
 */
package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SocketClientUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.ebidding.constant.EbiddingConstant;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingDelayRuleEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingReplyStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemMapper;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingHeadMapper;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingItemMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.ebidding.vo.SaleEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.SaleEbiddingHeadVO;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * Service over SaleEbiddingHead rows. Every sale head points to its purchase head through
 * relationId, and every "all suppliers of this event" lookup goes through getByRelationId with
 * that purchase head id.
 */
@Slf4j
@Service
public class SaleEbiddingHeadServiceImpl extends BaseServiceImpl<SaleEbiddingHeadMapper, SaleEbiddingHead> implements SaleEbiddingHeadService {

    @Resource
    private SaleEbiddingItemMapper saleEbiddingItemMapper;
    @Resource
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Resource
    private PurchaseEbiddingHeadMapper purchaseEbiddingHeadMapper;
    @Resource
    private PurchaseEbiddingItemMapper purchaseEbiddingItemMapper;
    @Autowired
    private SaleEbiddingItemService saleEbiddingItemService;
    @Autowired
    private SaleEbiddingConfirmService saleEbiddingConfirmService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingItemHisService saleEbiddingItemHisService;
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;
    /**
     * Used for two things: the distributed lock that lets only one quote extend a given end time,
     * and publishing the purchase head id after quote, accept and reject.
     */
    @Autowired
    private RedisUtil redis;
    /**
     * Receives the history bid-number rewrite that is handed off just before a Dutch acceptance is
     * aborted for asking more than the purchaser offers.
     */
    @Autowired
    private ExecutorService srmPoolTaskExecutor;

    /**
     * Builds one sale head per supplier entry as a copy of the purchase head and saves them in
     * batches of 2000. It then lets the item and confirm services publish their rows against the
     * returned map. The map goes from the supplier's ELS account to the new sale head id.
     * Collectors.toMap throws IllegalStateException if two supplier entries carry the same
     * account. An empty supplier list saves nothing and passes an empty map on.
     */
    @Override
    public Map<String, String> publish(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseEbiddingConfirm> confirmList) {
        List<SaleEbiddingHead> saleHeadList = new ArrayList<>();
        // Read once so every generated head gets the same purchaser company name.
        LoginUserDTO user = SysUtil.getLoginUser();
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            SaleEbiddingHead saleHead = new SaleEbiddingHead();
            BeanUtils.copyProperties(head, saleHead);
            // Runs after copyProperties so the bean copy does not overwrite the system parameters.
            // The id is replaced next, so each sale head gets its own id instead of the purchase
            // head's id, which is kept in relationId.
            SysUtil.setSysParam(saleHead, head);
            saleHead.setId(IdWorker.getIdStr());
            saleHead.setRelationId(head.getId());
            // The accounts are swapped. The supplier entry's toElsAccount becomes the owner of the
            // sale head and its elsAccount becomes the counterpart, so the row is seen from the
            // supplier's side.
            saleHead.setElsAccount(supplier.getToElsAccount());
            saleHead.setToElsAccount(supplier.getElsAccount());
            saleHead.setPurchaseName(user.getCompanyName());
            saleHead.setSupplierListId(supplier.getId());
            // Target and start totals reach suppliers only when the matching flag on the purchase
            // head is "1". Otherwise the values copied by copyProperties are set back to null.
            saleHead.setTargetTotalAmount("1".equals(head.getSendTargetPrice()) ? head.getTargetTotalAmount() : null);
            saleHead.setStartTotalAmount("1".equals(head.getSetStartPrice()) ? head.getStartTotalAmount() : null);
            // When needEcho is "1", suppliers must reply first, so the head starts in WAIT_REPLY.
            // Otherwise it goes straight to WAIT_BIDDING.
            saleHead.setEbiddingStatus("1".equals(head.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());
            saleHeadList.add(saleHead);
        }
        // The items and confirms published next are attached to these head ids, so the heads are
        // inserted before the other two services run.
        this.saveBatch(saleHeadList, 2000);
        Map<String, String> idMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, ParentEntity::getId));
        // Items are published before confirms. Both use the account-to-head map, so each
        // supplier's rows land under that supplier's own head.
        saleEbiddingItemService.publish(head, itemList, idMap);
        saleEbiddingConfirmService.publish(head, confirmList, idMap);
        return idMap;
    }

    /**
     * Records a supplier's reply. The sale head becomes ALREADY_REPLY when confirm answers were
     * sent and WAIT_BIDDING when none were, and the tax fields from the form are stored. The
     * supplier row is marked HAS_REPLY with the current time and the purchase head's reply counter
     * rises by one. Attachments, lines and confirms are then saved, the files are forwarded to the
     * purchaser, and a message goes to the purchaser's account.
     */
    @Override
    public void acceptResponse(SaleEbiddingHeadVO webVO) {
        List<SaleEbiddingConfirmVO> confirmList = webVO.getPurchaseEbiddingConfirmList();
        SaleEbiddingHead saleHead = new SaleEbiddingHead();
        saleHead.setId(webVO.getId());
        // CollectionUtil.isEmpty treats null and an empty list alike, so a reply without confirm
        // answers moves straight to WAIT_BIDDING.
        saleHead.setEbiddingStatus(CollectionUtil.isEmpty(confirmList) ? EbiddingStatusEnum.WAIT_BIDDING.getValue() : EbiddingStatusEnum.ALREADY_REPLY.getValue());
        saleHead.setTaxCode(webVO.getTaxCode());
        saleHead.setTaxRate(webVO.getTaxRate());
        // The entity holds only the id, the status and the two tax fields taken from the form.
        baseMapper.updateById(saleHead);

        PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
        supplier.setId(webVO.getSupplierListId());
        supplier.setReplyTime(new Date());
        supplier.setReplyStatus(EbiddingReplyStatusEnum.HAS_REPLY.getValue());
        // The supplier entry is addressed through the supplierListId carried by the form, which
        // publish filled from the supplier row's id.
        purchaseEbiddingSupplierService.updateById(supplier);

        PurchaseEbiddingHead dbPurchaseHead = purchaseEbiddingHeadMapper.selectById(webVO.getRelationId());
        // Read, add one, write back: a null counter counts as zero, so the first reply stores 1
        // and a counter of 3 becomes 4.
        Integer replyQuantity = dbPurchaseHead.getReplyQuantity() == null ? 1 : dbPurchaseHead.getReplyQuantity() + 1;
        dbPurchaseHead.setReplyQuantity(replyQuantity);
        purchaseEbiddingHeadMapper.updateById(dbPurchaseHead);

        // Only a reply that lands in WAIT_BIDDING can make the whole event ready, and the check
        // then looks at every supplier head of the purchase head.
        if (EbiddingStatusEnum.WAIT_BIDDING.getValue().equals(saleHead.getEbiddingStatus())) {
            this.updatePurchaseWaiteEbidding(webVO.getRelationId());
        }

        List<SaleAttachmentDTO> attachmentList = webVO.getSaleAttachmentList();
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Attachment rows are updated only when the supplier sent some. The sendFile call
            // below always runs.
            SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
            saleAttachmentRpcService.updateAttachmentBatchById(attachmentList);
        }

        saleEbiddingItemService.acceptResponse(webVO);
        saleEbiddingConfirmService.acceptResponse(confirmList);

        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(webVO.getId());
        sendVO.setElsAccount(webVO.getElsAccount());
        // The send map pairs the purchase head id with the purchaser's account, so the files of
        // this sale head are forwarded to that head.
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(webVO.getRelationId(), webVO.getToElsAccount());
        sendVO.setToSend(toSend);
        SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        saleAttachmentRpcService.sendFile(sendVO);

        String purchaseElsAccount = dbPurchaseHead.getElsAccount();
        // The purchase head's own ELS account is both the sender account and the only receiver of
        // the message.
        super.sendMessage(purchaseElsAccount, "ebidding", "acceptResponse", dbPurchaseHead.getId(),
                "ebiddingBusDataServiceImpl", Arrays.asList(purchaseElsAccount));
    }

    /**
     * Builds a one-entry map from the given account to a list holding one sub-account. The
     * sub-account is the part of purchasePrincipal before the first underscore, or the literal
     * "1001" when the principal is blank. For example, "1002_abc" yields the account mapped to
     * ["1002"], and a principal without an underscore is used whole.
     */
    private Map<String, List<String>> getReceiveElsAccountMap(String elsAccount, String purchasePrincipal) {
        String subAccount = StrUtil.isBlank(purchasePrincipal) ? "1001" : purchasePrincipal.split("_")[0];
        List<String> subAccountList = new ArrayList<>();
        subAccountList.add(subAccount);

        Map<String, List<String>> receiveElsAccountMap = new HashMap<>();
        receiveElsAccountMap.put(elsAccount, subAccountList);
        return receiveElsAccountMap;
    }

    /**
     * Moves the purchase head to WAIT_BIDDING only once every supplier head of it is in
     * WAIT_BIDDING. With three heads, two waiting and one ALREADY_REPLY, the count is 2 of 3 and
     * nothing changes. With no sale heads, count and size are both 0 and the head is still
     * updated.
     */
    @Override
    public void updatePurchaseWaiteEbidding(String purchaseHeadId) {
        List<SaleEbiddingHead> dbHeadList = getByRelationId(purchaseHeadId);
        long waiteCount = dbHeadList.stream().filter(head -> EbiddingStatusEnum.WAIT_BIDDING.getValue().equals(head.getEbiddingStatus())).count();
        if (waiteCount == dbHeadList.size()) {
            PurchaseEbiddingHead update = new PurchaseEbiddingHead();
            update.setId(purchaseHeadId);
            // Only id and status are set, so this entity carries nothing else of the purchase
            // head.
            update.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
            purchaseEbiddingHeadMapper.updateById(update);
        }
    }

    /**
     * Handles a supplier declining. The passed head itself is set to NOT_JOINING and saved. The
     * supplier entry gets REJECT and the reply time, and a message is sent from the head's
     * busAccount to the purchaser account held in toElsAccount.
     */
    @Override
    public void refuseResponse(SaleEbiddingHead dbHead) {
        dbHead.setEbiddingStatus(EbiddingStatusEnum.NOT_JOINING.getValue());
        baseMapper.updateById(dbHead);

        PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
        supplier.setId(dbHead.getSupplierListId());
        supplier.setReplyTime(new Date());
        supplier.setReplyStatus(EbiddingReplyStatusEnum.REJECT.getValue());
        // The supplier row is found through the supplierListId stored on the head, the same link
        // acceptResponse uses for HAS_REPLY.
        purchaseEbiddingSupplierService.updateById(supplier);

        PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
        BeanUtils.copyProperties(dbHead, messageVO);
        messageVO.setSupplierName(SysUtil.getLoginUser().getCompanyName());
        String purchaseElsAccount = dbHead.getToElsAccount();
        String url = "id=" + dbHead.getRelationId() + "&templateNumber=" + dbHead.getTemplateNumber() + "&=templateAccount" + dbHead.getTemplateAccount() +
                "&templateVersion=" + dbHead.getTemplateVersion();
        super.sendMessage(dbHead.getBusAccount(), "ebidding", "refuseResponse", dbHead.getId(),
                "ebiddingBusDataServiceImpl", Arrays.asList(purchaseElsAccount));
    }

    /**
     * Opens bidding for all suppliers of the purchase head, copying the current item, times and
     * delay count from it. The status filter limits the change to heads still in WAIT_BIDDING, so
     * suppliers that refused or have not replied keep their status. The ids given are purchase
     * line ids, matched against each sale line's relationId, and those lines move to BIDDING.
     */
    @Override
    public void startEbidding(PurchaseEbiddingHead dbHead, List<String> itemIdList) {
        SaleEbiddingHead saleHead = new SaleEbiddingHead();
        saleHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        saleHead.setCurrentItemNumber(dbHead.getCurrentItemNumber());
        saleHead.setCurrentMaterialDesc(dbHead.getCurrentMaterialDesc());
        saleHead.setBeginTime(dbHead.getBeginTime());
        saleHead.setStartTime(dbHead.getStartTime());
        saleHead.setEndTime(dbHead.getEndTime());
        saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
        this.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, dbHead.getId())
                .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.WAIT_BIDDING.getValue()));
        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                .in(SaleEbiddingItem::getRelationId, itemIdList)
                .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
    }

    /**
     * Counterpart of startEbidding for closing. The status the purchase head already carries is
     * copied onto heads still in BIDDING, together with the times, the delay count and the quote
     * flag, and the listed lines become BIDDING_END. Heads in any other status keep it.
     */
    @Override
    public void endEbidding(PurchaseEbiddingHead dbHead, List<String> itemIdList) {
        SaleEbiddingHead saleHead = new SaleEbiddingHead();
        saleHead.setEbiddingStatus(dbHead.getEbiddingStatus());
        saleHead.setCurrentItemNumber(dbHead.getCurrentItemNumber());
        saleHead.setCurrentMaterialDesc(dbHead.getCurrentMaterialDesc());
        saleHead.setBeginTime(dbHead.getBeginTime());
        saleHead.setStartTime(dbHead.getStartTime());
        saleHead.setEndTime(dbHead.getEndTime());
        saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
        saleHead.setQuoteFlag(dbHead.getQuoteFlag());
        this.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, dbHead.getId())
                .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));
        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                .in(SaleEbiddingItem::getRelationId, itemIdList)
                .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));
    }

    /**
     * Returns the best existing price among the given purchase rows, which hold every supplier's
     * line for one item number. SINGLE and DISPOSABLE compare unit prices and the other ways
     * compare total amounts. Tax-inclusive quoting reads price or totalAmount, any other quote
     * type the net field. A forward bid keeps the maximum and a reverse bid the minimum. Null
     * values are skipped, and an empty list yields null. Example: reverse bid with unit prices
     * 120, null and 95 gives 95.
     */
    private BigDecimal getPrice(String ebiddingType, String ebiddingWay, String quoteType, List<PurchaseEbiddingItem> purchaseItemList) {
        BigDecimal resultPrice = null;
        if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay) || EbiddingWayEnum.DISPOSABLE.getValue().equals(ebiddingWay)) {
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(ebiddingType)) {
                for (PurchaseEbiddingItem item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getPrice() : item.getNetPrice();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) > 0)) {
                        resultPrice = price;
                    }
                }
            } else {
                for (PurchaseEbiddingItem item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getPrice() : item.getNetPrice();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) < 0)) {
                        resultPrice = price;
                    }
                }
            }
        } else {
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(ebiddingType)) {
                for (PurchaseEbiddingItem item : purchaseItemList) {
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType) ? item.getTotalAmount() : item.getNetTotalAmount();
                    if (price != null && (resultPrice == null || price.compareTo(resultPrice) > 0)) {
                        resultPrice = price;
                    }
                }
            } else {
                for (PurchaseEbiddingItem item : purchaseItemList) {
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
     * Checks a quote against the start price only when setStartPrice is "1". A null or zero start
     * price turns the check off. Otherwise a forward bid needs the quote to be at least the start
     * price, and a reverse bid needs it to be at most the start price. Example: reverse bid, start
     * 500, a quote of 520 fails and a quote of 500 passes.
     */
    private void checkStartPrice(SaleEbiddingHead dbHead, String ebiddingType, BigDecimal startPrice, BigDecimal webPrice) {
        if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(ebiddingType) && "1".equals(dbHead.getSetStartPrice())) {
            boolean flag = startPrice == null || startPrice.compareTo(BigDecimal.ZERO) == 0 || startPrice.compareTo(webPrice) <= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8","正向竞价，报价必须大于等于起拍价"));
        }
        if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(ebiddingType) && "1".equals(dbHead.getSetStartPrice())) {
            boolean flag = startPrice == null || startPrice.compareTo(BigDecimal.ZERO) == 0 || startPrice.compareTo(webPrice) >= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6","反向竞价，报价必须小于等于起拍价"));
        }
    }

    /**
     * Validates a supplier quote before anything is written. The auction must still be running and
     * in BIDDING, a reply is required first when needEcho is "1", and no line may have an
     * effective date after its expiry date. Then, per bidding way, the amount is tested against
     * the start price and against a reference price with the allowed change range. The reference
     * is the best price among all suppliers when supplierShow contains the PRICE value, and this
     * supplier's own stored price otherwise.
     */
    private void checkQuote(SaleEbiddingHead dbSaleHead, List<SaleEbiddingItem> quoteList, Map<String, SaleEbiddingItem> dbItemMap, Date currentTime,
                            PurchaseEbiddingSupplier supplier, Map<String, List<PurchaseEbiddingItem>> purchaseMap) {
        // Uses the end time stored on this sale head, which autoDelay pushes back, compared with
        // the single request time taken in quotePrice.
        Assert.isTrue(dbSaleHead.getEndTime().after(currentTime), I18nUtil.translate("i18n_alert_OuyWKIIuWxOsuW_f1045134","竞价结束时间已到，不能报价！"));
        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuszEnqsu_10a99734","只有竞价中状态才可报价"));
        if ("1".equals(dbSaleHead.getNeedEcho())) {
            Assert.isTrue(EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus()), I18nUtil.translate("i18n_alert_dBSnqsu_7140f4af","应标后才可报价"));
        }
        for (SaleEbiddingItem quoteItem : quoteList) {
            // Only lines carrying both dates are compared, and the first line with the dates in
            // the wrong order aborts the whole quote.
            if (quoteItem.getExpiryDate() != null && quoteItem.getEffectiveDate() != null && quoteItem.getEffectiveDate().after(quoteItem.getExpiryDate())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOfUKXBAW_70448216","生效日期不能大于失效日期！"));
            }
        }

        String ebiddingType = dbSaleHead.getEbiddingType();
        // A null show setting becomes an empty string, so every contains check below is simply
        // false.
        String supplierShow = dbSaleHead.getSupplierShow() == null ? "" : dbSaleHead.getSupplierShow();
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // 单品报价（只校验第一条报价）
            SaleEbiddingItem quoteItem = quoteList.get(0);
            // The stored line is found by item number, and the submitted line must be the item
            // currently being bid on, or the quote is refused.
            SaleEbiddingItem currentItem = dbItemMap.get(quoteItem.getItemNumber());
            Assert.isTrue(quoteItem.getItemNumber().equals(dbSaleHead.getCurrentItemNumber()), I18nUtil.translate("i18n_alert_rSLxqsu_4c371469","该物料不可报价"));
            // 报价
            BigDecimal webPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getPrice() : quoteItem.getNetPrice();
            // The field read just above depends on quoteType: price for tax-inclusive quoting,
            // netPrice otherwise. A missing value stops the quote before the start-price and range
            // checks use it.
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            // 校验起拍价
            checkStartPrice(dbSaleHead, ebiddingType, currentItem.getStartPrice(), webPrice);
            // 最新价
            BigDecimal dbPrice;
            // When prices are shown, the reference is the best price among all suppliers for this
            // item number, read from purchase-side rows. Otherwise it is this supplier's stored
            // price. A null reference later skips the range check.
            if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                dbPrice = getPrice(ebiddingType, EbiddingWayEnum.SINGLE.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get(quoteItem.getItemNumber()));
            } else {
                dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getPrice() : currentItem.getNetPrice();
            }
            // Single mode checks the range of only the first submitted line, and compute also
            // prices only that line.
            checkChangeRange(dbSaleHead, ebiddingType, dbPrice, webPrice);
        } else if (EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // 整包报价（只校验第一条报价）
            SaleEbiddingItem quoteItem = quoteList.get(0);
            // Package bids are held on item number "1", so the stored line and the all-supplier
            // reference both use that key, and amounts are compared as totals rather than unit
            // prices.
            SaleEbiddingItem currentItem = dbItemMap.get("1");
            // 报价
            BigDecimal webPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getTotalAmount() : quoteItem.getNetTotalAmount();
            // Package and batch ways test the head's startTotalAmount, while single and disposable
            // test the line's own startPrice.
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            // 校验起拍价
            checkStartPrice(dbSaleHead, ebiddingType, dbSaleHead.getStartTotalAmount(), webPrice);
            // 最新价
            BigDecimal dbPrice;
            if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                // getPrice receives PACKAGE here, so it compares totalAmount or netTotalAmount
                // across the suppliers' item "1" rows.
                dbPrice = getPrice(ebiddingType, EbiddingWayEnum.PACKAGE.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get("1"));
            } else {
                dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getTotalAmount() : currentItem.getNetTotalAmount();
            }
            checkChangeRange(dbSaleHead, ebiddingType, dbPrice, webPrice);
        } else if (EbiddingWayEnum.DISPOSABLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // 一次性报价（报价可以有多条）
            for (SaleEbiddingItem quoteItem : quoteList) {
                // Disposable quotes may carry several lines. Each is checked on its own against
                // its line's start price and reference, and the first failing line aborts the
                // quote.
                SaleEbiddingItem currentItem = dbItemMap.get(quoteItem.getItemNumber());
                // 报价
                BigDecimal webPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getPrice() : quoteItem.getNetPrice();
                Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
                // 校验起拍价
                checkStartPrice(dbSaleHead, ebiddingType, currentItem.getStartPrice(), webPrice);
                // 最新价
                BigDecimal dbPrice;
                if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                    // The reference is looked up per submitted item number, so each line is
                    // compared only with other suppliers' prices for that same item.
                    dbPrice = getPrice(ebiddingType, EbiddingWayEnum.DISPOSABLE.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get(quoteItem.getItemNumber()));
                } else {
                    dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getPrice() : currentItem.getNetPrice();
                }
                checkChangeRange(dbSaleHead, ebiddingType, dbPrice, webPrice);
            }
        } else {
            // 批量报价（按行汇总报价金额）
            SaleEbiddingItem currentItem = dbItemMap.get("1");
            // 报价金额
            BigDecimal quotePrice = BigDecimal.ZERO;
            for (SaleEbiddingItem quoteItem : quoteList) {
                BigDecimal itemPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? quoteItem.getPrice() : quoteItem.getNetPrice();
                Assert.notNull(itemPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
                BigDecimal requireQuantity = quoteItem.getRequireQuantity() == null ? BigDecimal.ONE : quoteItem.getRequireQuantity();
                quotePrice = quotePrice.add(itemPrice.multiply(requireQuantity));
            }
            // 报价
            BigDecimal webPrice = quotePrice;
            // 校验起拍价
            checkStartPrice(dbSaleHead, ebiddingType, dbSaleHead.getStartTotalAmount(), webPrice);
            // 最新价
            BigDecimal dbPrice;
            if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                // Passing BATCH makes getPrice compare total amounts, so the sum above is compared
                // with another supplier's total and not with a unit price.
                dbPrice = getPrice(ebiddingType, EbiddingWayEnum.BATCH.getValue(), dbSaleHead.getQuoteType(), purchaseMap.get("1"));
            } else {
                dbPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType()) ? currentItem.getTotalAmount() : currentItem.getNetTotalAmount();
            }
            checkChangeRange(dbSaleHead, ebiddingType, dbPrice, webPrice);
        }
    }

    /**
     * Enforces the minimum step, and if set the maximum step, between the reference price and the
     * new quote. With no reference price nothing is checked. In PERCENT units both steps become
     * amounts of the reference, after a half-up divide to six places. Example: reference 200,
     * range 5 percent, upper 20 percent. A forward bid gets a step of 10 and a cap of 40, so a
     * quote must be at least 210 and below 240. A reverse bid needs at most 190 and more than 160.
     */
    private void checkChangeRange(SaleEbiddingHead dbSaleHead, String ebiddingType, BigDecimal dbPrice, BigDecimal webPrice) {
        // 校验竞价幅度（最低值）
        if (dbPrice != null) {
            BigDecimal changeRange = dbSaleHead.getChangeRange();
            String rangeUnit = dbSaleHead.getRangeUnit();
            if (EbiddingRangeUnitEnum.PERCENT.getValue().equals(rangeUnit)) {
                // In any other unit the configured range is used as it is, as an absolute amount.
                changeRange = dbPrice.multiply(changeRange.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP));
            }
            // Forward: the quote minus the step must still reach the reference. Reverse: the quote
            // plus the step must not pass above it.
            boolean flag = EbiddingTypeEnum.FORWARD_BID.getValue().equals(ebiddingType) ? webPrice.subtract(changeRange).compareTo(dbPrice) >= 0 : webPrice.add(changeRange).compareTo(dbPrice) <= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APsuxBnOuBzWVVVsuW_6e488384","当前报价不符合竞价幅度，请重新报价！"));
            // 校验竞价幅度上限
            BigDecimal changeRangeUpper = dbSaleHead.getChangeRangeUpper();
            // A null or zero upper limit means no ceiling on how far one quote may move.
            if (changeRangeUpper != null && changeRangeUpper.compareTo(BigDecimal.ZERO) != 0) {
                if (EbiddingRangeUnitEnum.PERCENT.getValue().equals(rangeUnit)) {
                    changeRangeUpper = dbPrice.multiply(changeRangeUpper.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP));
                }
                // The ceiling is strict. A forward quote exactly at reference plus cap, for
                // example 240 in the example above, is refused.
                boolean upperFlag = EbiddingTypeEnum.FORWARD_BID.getValue().equals(ebiddingType) ? webPrice.subtract(changeRangeUpper).compareTo(dbPrice) < 0 : webPrice.add(changeRangeUpper).compareTo(dbPrice) > 0;
                Assert.isTrue(upperFlag, I18nUtil.translate("i18n_alert_APsuBRBzXWWVVVsuW_d9dc1bcc","当前报价超过幅度上限，请重新报价！"));
            }
        }
    }

    /**
     * Pushes back the end time of every supplier head and of the purchase head by delayMinute (1
     * when unset), raises the delay count by one and moves the scheduled end job. The lock key
     * combines the purchase head id with the current end time and is requested with an expiry
     * argument of 10 × 60 × 1000. Among quotes that hit the same window, only the first extends it
     * and the others return. Example: an end of 10:00:00 with delayMinute 2 becomes 10:02:00, and
     * the count goes from 0 to 1.
     */
    private void autoDelay(SaleEbiddingHead dbSaleHead) {
        String endTimeStr = DateUtil.formatDateTime(dbSaleHead.getEndTime());
        if (!redis.tryGetDistributedLock(dbSaleHead.getRelationId() + ":" + endTimeStr, endTimeStr, 10 * 60 * 1000L)) {
            return;
        }
        int delayMinute = dbSaleHead.getDelayMinute() == null ? 1 : dbSaleHead.getDelayMinute();
        Date endTime = DateUtil.offsetMinute(dbSaleHead.getEndTime(), delayMinute);
        SaleEbiddingHead updateSaleHead = new SaleEbiddingHead();
        updateSaleHead.setEndTime(endTime);
        int currentDelayCount = dbSaleHead.getCurrentDelayCount() == null ? 0 : dbSaleHead.getCurrentDelayCount();
        updateSaleHead.setCurrentDelayCount(currentDelayCount + 1);
        // The new end time goes to every sale head with this relationId whatever its status, so
        // all suppliers see the same end.
        baseMapper.update(updateSaleHead, new LambdaUpdateWrapper<SaleEbiddingHead>().eq(SaleEbiddingHead::getRelationId, dbSaleHead.getRelationId()));

        PurchaseEbiddingHead purchaseHead = new PurchaseEbiddingHead();
        purchaseHead.setId(dbSaleHead.getRelationId());
        purchaseHead.setEndTime(endTime);
        // The purchase head receives the same end time and count that were just written to the
        // sale heads.
        purchaseHead.setCurrentDelayCount(updateSaleHead.getCurrentDelayCount());
        purchaseEbiddingHeadMapper.updateById(purchaseHead);
        // 修改定时任务
        EbiddingJobUtil.updateEndJob(dbSaleHead, endTime);
    }

    /**
     * Calls autoDelay when a quote arrives within beforeEndMinute (1 when unset) of the end and
     * the rule allows delays. Under LIMIT_DELAY_COUNT the extension happens only while
     * currentDelayCount (0 when unset) is below delayCount (1 when unset). Any other rule except
     * NOT_ALLOW_DELAY extends without limit. Example: end at 11:00 with beforeEndMinute 3. A quote
     * at 10:58 gives 11:01, which is past the end, so the auction is extended. A quote at 10:56
     * gives 10:59, so it is not.
     */
    private void checkDelay(SaleEbiddingHead dbSaleHead, Date currentTime) {
        String delayRule = dbSaleHead.getDelayRule();
        if (!EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(delayRule)) {
            int beforeEndMinute = dbSaleHead.getBeforeEndMinute() == null ? 1 : dbSaleHead.getBeforeEndMinute();
            Date endTime = dbSaleHead.getEndTime();
            Date checkDate = DateUtil.offsetMinute(currentTime, beforeEndMinute);
            // The comparison is strict, so a quote exactly beforeEndMinute before the end does not
            // trigger a delay.
            if (checkDate.compareTo(endTime) > 0) {
                if (EbiddingDelayRuleEnum.LIMIT_DELAY_COUNT.getValue().equals(delayRule)) {
                    int delayCount = dbSaleHead.getDelayCount() == null ? 1 : dbSaleHead.getDelayCount();
                    int currentDelayCount = dbSaleHead.getCurrentDelayCount() == null ? 0 : dbSaleHead.getCurrentDelayCount();
                    // Example: delayCount 2 with currentDelayCount 2 allows no further extension,
                    // while 1 of 2 allows one more.
                    if (delayCount > currentDelayCount) {
                        this.autoDelay(dbSaleHead);
                    }
                } else {
                    this.autoDelay(dbSaleHead);
                }
            }
        }
    }

    /**
     * Fills the derived money fields of the submitted lines from the one price the supplier typed.
     * It uses the tax rate and quantity of the stored line, with quantity 1 when missing. The
     * tax-type enum's computeOtherPrice converts a tax-inclusive value to net or the reverse.
     * taxAmount receives the tax-inclusive price times quantity and netAmount the net price times
     * quantity. Afterwards every line gets the head id, quote time, quote count and client IP.
     */
    private void compute(SaleEbiddingHead dbSaleHead, List<SaleEbiddingItem> quoteList, Map<String, SaleEbiddingItem> dbItemMap, Date currentTime) {
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // 金额计算
            for (SaleEbiddingItem quoteItem : quoteList) {
                SaleEbiddingItem currentItem = dbItemMap.get(quoteItem.getItemNumber());
                // Quantity is taken from the stored line rather than the submitted one, unlike the
                // sum in checkQuote's batch branch.
                BigDecimal requireQuantity = currentItem.getRequireQuantity() == null ? BigDecimal.ONE : currentItem.getRequireQuantity();
                if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType())) {
                    // 含税单价 => 不含税单价、税额、不含税金额
                    BigDecimal price = quoteItem.getPrice();
                    BigDecimal netPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(currentItem.getTaxRate(), price);
                    quoteItem.setNetPrice(netPrice);
                    quoteItem.setTaxAmount(price.multiply(requireQuantity));
                    quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                } else {
                    // 不含税单价 => 含税单价、税额、不含税金额
                    BigDecimal netPrice = quoteItem.getNetPrice();
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(currentItem.getTaxRate(), netPrice);
                    quoteItem.setPrice(price);
                    quoteItem.setTaxAmount(price.multiply(requireQuantity));
                    quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                }
                // Single mode prices only the first line, matching checkQuote, which also
                // validates only the first.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
                    // 单品只计算第一条
                    break;
                }
            }
        } else if (EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            // Package mode works on total amounts only. Unit prices and per-line amounts stay as
            // submitted.
            SaleEbiddingItem quoteItem = quoteList.get(0);
            SaleEbiddingItem currentItem = dbItemMap.get(quoteItem.getItemNumber());
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType())) {
                // 含税金额 => 不含税金额
                BigDecimal totalAmount = quoteItem.getTotalAmount();
                BigDecimal netTotalAmount = EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(currentItem.getTaxRate(), totalAmount);
                quoteItem.setNetTotalAmount(netTotalAmount);
            } else {
                // 不含税金额 => 含税金额
                BigDecimal netTotalAmount = quoteItem.getNetTotalAmount();
                BigDecimal totalAmount = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(currentItem.getTaxRate(), netTotalAmount);
                quoteItem.setTotalAmount(totalAmount);
            }
        } else {
            // Batch mode sums the per-line amounts into totals that are then copied onto every
            // line. Example: tax-inclusive prices 10 with quantity 3 and 5 with quantity 2 give
            // taxAmount 30 and 10, so every line gets totalAmount 40 and the matching net sum.
            BigDecimal totalAmount = BigDecimal.ZERO;
            BigDecimal netTotalAmount = BigDecimal.ZERO;
            for (SaleEbiddingItem quoteItem : quoteList) {
                SaleEbiddingItem currentItem = dbItemMap.get(quoteItem.getItemNumber());
                BigDecimal requireQuantity = currentItem.getRequireQuantity() == null ? BigDecimal.ONE : currentItem.getRequireQuantity();
                if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbSaleHead.getQuoteType())) {
                    // 含税单价 => 不含税单价、税额、不含税金额
                    BigDecimal price = quoteItem.getPrice();
                    BigDecimal netPrice = EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(currentItem.getTaxRate(), price);
                    quoteItem.setNetPrice(netPrice);
                    quoteItem.setTaxAmount(price.multiply(requireQuantity));
                    totalAmount = totalAmount.add(quoteItem.getTaxAmount());
                    quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                    netTotalAmount = netTotalAmount.add(quoteItem.getNetAmount());
                } else {
                    // 不含税单价 => 含税单价、税额、不含税金额
                    BigDecimal netPrice = quoteItem.getNetPrice();
                    BigDecimal price = EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(currentItem.getTaxRate(), netPrice);
                    quoteItem.setPrice(price);
                    quoteItem.setTaxAmount(price.multiply(requireQuantity));
                    totalAmount = totalAmount.add(quoteItem.getTaxAmount());
                    quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                    netTotalAmount = netTotalAmount.add(quoteItem.getNetAmount());
                }
            }
            for (SaleEbiddingItem quoteItem : quoteList) {
                quoteItem.setTotalAmount(totalAmount);
                quoteItem.setNetTotalAmount(netTotalAmount);
            }
        }

        // 其它数据
        for (SaleEbiddingItem quoteItem : quoteList) {
            SaleEbiddingItem currentItem = dbItemMap.get(quoteItem.getItemNumber());
            // The head id is set from the stored sale head, which is what the update branches and
            // history service rely on.
            quoteItem.setHeadId(dbSaleHead.getId());
            quoteItem.setQuoteTime(currentTime);
            // The count is one more than the stored line's count, or 1 on the first quote, and the
            // IP is read from the current request.
            quoteItem.setQuoteCount(currentItem.getQuoteCount() == null ? 1 : currentItem.getQuoteCount() + 1);
            quoteItem.setQuoteIp(IPUtils.getIpAddr());
        }
    }

    /**
     * Handles one supplier submission inside an SrmTransaction with rollbackFor RuntimeException,
     * and a failed Spring Assert throws IllegalArgumentException, which is one. The order matters.
     * Validation runs before the delay check, so a refused quote never extends the auction, and
     * amounts are computed only after both. The rows are then written per bidding way, history is
     * stored and the purchase head id is published on the Redis topic.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void quotePrice(SaleEbiddingHeadVO saleHeadVO) {
        // One timestamp serves the end-time check, the delay window and the quote time written on
        // the lines.
        Date currentTime = new Date();
        // Submitted lines flagged notQuote "1" are dropped. Stored lines are keyed by item number,
        // and on a duplicate number the merge function returns its second argument, so the later
        // row wins. purchaseMap groups every supplier's purchase rows of the event by item number
        // for the shared reference price in checkQuote.
        SaleEbiddingHead dbSaleHead = baseMapper.selectById(saleHeadVO.getId());
        // 要报价的物料
        List<SaleEbiddingItem> quoteList
                = saleHeadVO.getPurchaseEbiddingItemList().stream().filter(item -> !"1".equals(item.getNotQuote())).collect(Collectors.toList());
        // 获取报价物料信息
        Map<String, SaleEbiddingItem> dbItemMap = saleEbiddingItemService.selectByMainId(saleHeadVO.getId()).stream().collect(
                Collectors.toMap(SaleEbiddingItem::getItemNumber, Function.identity(), (newVal, oldVal) -> oldVal));
        // 供应商信息
        PurchaseEbiddingSupplier supplier = purchaseEbiddingSupplierService.getById(dbSaleHead.getSupplierListId());
        // 最新价
        Map<String, List<PurchaseEbiddingItem>> purchaseMap = purchaseEbiddingItemMapper.selectByMainId(dbSaleHead.getRelationId())
                .stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
        // 报价校验
        checkQuote(dbSaleHead, quoteList, dbItemMap, currentTime, supplier, purchaseMap);
        // 延时规则
        checkDelay(dbSaleHead, currentTime);
        // 金额计算
        compute(dbSaleHead, quoteList, dbItemMap, currentTime);

        // Single mode writes only the first line, and an update count of 0 stops the quote with
        // the assert. itemStatus is cleared on both copies so the status held in the submitted
        // data is not written.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            SaleEbiddingItem quoteItem = quoteList.get(0);
            quoteItem.setItemStatus(null);
            int count = saleEbiddingItemMapper.updateById(quoteItem);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
            PurchaseEbiddingItem purchaseItem = getPurchaseItemByQuote(dbSaleHead, quoteItem);
            purchaseItem.setItemStatus(null);
            purchaseEbiddingItemMapper.updateById(purchaseItem);
        } else if (EbiddingWayEnum.PACKAGE.getValue().equals(dbSaleHead.getEbiddingWay())) {
            SaleEbiddingItem quoteItem = quoteList.get(0);
            saleEbiddingItemMapper.quotePriceByHeadId(quoteItem);
            PurchaseEbiddingItem purchaseItem = getPurchaseItemByQuote(dbSaleHead, quoteItem);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
        } else {
            // Disposable and batch modes write every submitted line and its purchase twin by id in
            // two batch updates.
            List<PurchaseEbiddingItem> purchaseList = new ArrayList<>();
            for (SaleEbiddingItem quoteItem : quoteList) {
                PurchaseEbiddingItem purchaseItem = getPurchaseItemByQuote(dbSaleHead, quoteItem);
                purchaseList.add(purchaseItem);
                quoteItem.setItemStatus(null);
                purchaseItem.setItemStatus(null);
            }
            saleEbiddingItemService.updateBatchById(quoteList);
            purchaseEbiddingItemService.updateBatchById(purchaseList);
            // 一次性报价，需要把未报价的物料notQuote设置为1
            if (EbiddingWayEnum.DISPOSABLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
                List<SaleEbiddingItem> otherList = new ArrayList<>();
                // Disposable mode: stored lines whose item number is not in this submission are
                // flagged notQuote "1". They come from dbItemMap, so full stored entities are
                // saved back.
                List<String> quoteItemNumberList = quoteList.stream().map(SaleEbiddingItem::getItemNumber).distinct().collect(Collectors.toList());
                dbItemMap.forEach((key, value) -> {
                    if (!quoteItemNumberList.contains(key)) {
                        otherList.add(value);
                    }
                });
                if (!otherList.isEmpty()) {
                    otherList.forEach(i -> {
                        i.setNotQuote("1");
                    });
                    saleEbiddingItemService.updateBatchById(otherList);
                }
            }
        }

        // 历史记录
        saleEbiddingItemHisService.save(dbSaleHead, quoteList, supplier);
        // 发布报价消息
        redis.publish("quote-price-topic", dbSaleHead.getRelationId());
    }

    /**
     * Turns a sale line into its purchase-side twin. Fields are copied, then the ids swap roles:
     * the sale line's relationId becomes the purchase row id and the sale id becomes the purchase
     * relationId. The head becomes the purchase head and the two accounts are exchanged.
     */
    private PurchaseEbiddingItem getPurchaseItemByQuote(SaleEbiddingHead dbSaleHead, SaleEbiddingItem quoteItem) {
        PurchaseEbiddingItem purchaseItem = new PurchaseEbiddingItem();
        BeanUtils.copyProperties(quoteItem, purchaseItem);
        purchaseItem.setId(quoteItem.getRelationId());
        purchaseItem.setHeadId(dbSaleHead.getRelationId());
        purchaseItem.setRelationId(quoteItem.getId());
        purchaseItem.setToElsAccount(dbSaleHead.getElsAccount());
        purchaseItem.setElsAccount(dbSaleHead.getToElsAccount());
        return purchaseItem;
    }

    /**
     * Pushes the purchaser's award to the suppliers. Single mode updates each sale line by the id
     * held in the purchase line's relationId. Other modes match lines through
     * updateBidResultByNumber on ebidding number, swapped accounts and round. Each supplier head
     * then takes the bidding status of its supplier entry, matched by relationId and account.
     */
    @Override
    public void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> purchaseItemList, List<PurchaseEbiddingSupplier> supplierList) {
        List<SaleEbiddingItem> saleItemList = new ArrayList<>();
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            for (PurchaseEbiddingItem item : purchaseItemList) {
                SaleEbiddingItem saleItem = new SaleEbiddingItem();
                saleItem.setId(item.getRelationId());
                saleItem.setItemStatus(item.getItemStatus());
                saleItem.setQuota(item.getQuota());
                saleItemList.add(saleItem);
            }
            // Only status and quota are set on these entities, so prices on the sale lines are not
            // part of this update.
            saleEbiddingItemService.updateBatchById(saleItemList);
        } else {
            for (PurchaseEbiddingItem item : purchaseItemList) {
                SaleEbiddingItem saleItem = new SaleEbiddingItem();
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
        List<SaleEbiddingHead> updateHeadList = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            SaleEbiddingHead head = new SaleEbiddingHead();
            head.setRelationId(dbHead.getId());
            head.setElsAccount(supplier.getToElsAccount());
            head.setEbiddingStatus(supplier.getBiddingStatus());
            updateHeadList.add(head);
        }
        // The update list is matched by relationId and elsAccount, so one entry per supplier entry
        // is enough.
        baseMapper.updateBidResultByRelationId(updateHeadList);
    }

    /**
     * Does what priced does, but on history rows, so the per-quote records receive the award
     * status and quota too.
     */
    @Override
    public void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> purchaseItemList, List<PurchaseEbiddingSupplier> supplierList) {
        List<SaleEbiddingItemHis> saleItemList = new ArrayList<>();
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            for (PurchaseEbiddingItemHis item : purchaseItemList) {
                SaleEbiddingItemHis saleItem = new SaleEbiddingItemHis();
                saleItem.setId(item.getRelationId());
                saleItem.setItemStatus(item.getItemStatus());
                saleItem.setQuota(item.getQuota());
                saleItemList.add(saleItem);
            }
            saleEbiddingItemHisService.updateBatchById(saleItemList);
        } else {
            for (PurchaseEbiddingItemHis item : purchaseItemList) {
                SaleEbiddingItemHis saleItem = new SaleEbiddingItemHis();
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
        List<SaleEbiddingHead> updateHeadList = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            SaleEbiddingHead head = new SaleEbiddingHead();
            head.setRelationId(dbHead.getId());
            head.setElsAccount(supplier.getToElsAccount());
            head.setEbiddingStatus(supplier.getBiddingStatus());
            updateHeadList.add(head);
        }
        baseMapper.updateBidResultByRelationId(updateHeadList);
    }

    /**
     * Puts every supplier head of the event into REGRET, then sets REGRET on all lines whose head
     * id is one of those heads.
     */
    @Override
    public void regret(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList) {
        List<SaleEbiddingHead> dbHeadList = baseMapper.selectByMainId(dbHead.getId());
        dbHeadList.forEach(head -> head.setEbiddingStatus(EbiddingStatusEnum.REGRET.getValue()));
        this.updateBatchById(dbHeadList);
        // Head ids are collected after the batch update, so the line update covers the same heads
        // that were just changed.
        List<String> headIdList = dbHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().in(SaleEbiddingItem::getHeadId, headIdList)
                .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.REGRET.getValue()));
    }

    /**
     * Marks every supplier head of the purchase head as BID_FAILED. Lines keep their status.
     */
    @Override
    public void failed(PurchaseEbiddingHead dbHead) {
        List<SaleEbiddingHead> dbHeadList = baseMapper.selectByMainId(dbHead.getId());
        dbHeadList.forEach(head -> head.setEbiddingStatus(EbiddingStatusEnum.BID_FAILED.getValue()));
        this.updateBatchById(dbHeadList);
    }

    /**
     * The purchaser accepts one quote. The Dutch branch checks quantities, rewrites remaining and
     * bid numbers on both sides, then either opens the next round or ends the item or the event.
     * For other methods the history row is accepted. A reverse bid with an acceptPrice of zero or
     * less ends the bidding. Otherwise, with purchaser auto quoting on and a positive price, the
     * next purchaser quote is placed. The event id is published on the Redis topic either way.
     */
    @Override
    @SrmTransaction
    public void quoteAccept(SaleEbiddingHead dbHead, SaleEbiddingItemHis dbItemHis, SaleEbiddingItem quoteItem, BigDecimal acceptPrice) {
        // 接受报价
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // Remaining quantity must be positive and cover the quoted bid number, and when the
            // two are equal the acceptance uses up everything left. Example: remaining 100 with
            // bid 30 leaves 70 and another round is possible; remaining 30 with bid 30 leaves
            // nothing.
            if (quoteItem.getRemainingQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_bUeBWRL0xqsu_bb4735b8","剩余投标数量为0，不可报价！"));
            }
            if (quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) < 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_suWRfUbUeBWRVVVHcsu_2caea7b7","报价数量大于剩余投标数量，请重新进行报价！"));
            }
            boolean hasNextQuote;
            if (quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) == 0) {
                hasNextQuote = false;
            } else {
                hasNextQuote = true;
            }

            // These are the ids of all supplier heads of this event. Single mode then narrows the
            // lines to the current item number, so only that item's quantities change.
            List<String> headIdList = getByRelationId(dbHead.getRelationId()).stream().map(ParentEntity::getId).collect(Collectors.toList());
            List<SaleEbiddingItem> saleEbiddingItemList;
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                List<SaleEbiddingItem> dbItem = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIdList);
                saleEbiddingItemList = dbItem.stream().filter(i -> dbHead.getCurrentItemNumber().equals(i.getItemNumber())).collect(Collectors.toList());
            } else {
                saleEbiddingItemList = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIdList);
            }

            List<String> itemIdList = saleEbiddingItemList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            // The purchaser's bid number is read below from the first purchase row linked to those
            // sale lines, and without any linked row the acceptance fails.
            List<PurchaseEbiddingItem> purchaseEbiddingItemList = purchaseEbiddingItemService.selectWithoutElsAccountByRelationId(itemIdList);
            if (purchaseEbiddingItemList == null || purchaseEbiddingItemList.size() == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SMxuIdjnRXjOucVH_c0e7408b","获取不到对应的采购商的竞价行信息！"));
            }

            // 修改数据状态
            processDataStatus(dbHead, dbItemHis, quoteItem, true);
            // 实现剩余投标数量逻辑
            calculateRemainingQuantity(dbHead, quoteItem, headIdList);
            // 实现投标数量逻辑 投标数量扣减
            BigDecimal purchaseBidNumber = purchaseEbiddingItemList.get(0).getBidNumber();
            // Writes purchaseBidNumber minus the quoted bid number to every line involved. The
            // comparison that follows still uses the unchanged purchaseBidNumber. Example:
            // purchaser 50 and quote 20 writes 30.
            calculateBidNumber(dbHead, quoteItem, headIdList, purchaseEbiddingItemList, purchaseBidNumber);
            // 实现投标数量超出提示逻辑
            if (quoteItem.getBidNumber().compareTo(purchaseBidNumber) > 0) {
                // When the quote asks for more than the purchaser offers, pending history rows are
                // set to the purchaser's number on the executor's thread, and this call then
                // aborts with both numbers in the message.
                srmPoolTaskExecutor.execute(() -> updateQuoteSaleBidNumber(dbHead, purchaseBidNumber));
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXeBWR0fUnRXjeBWR1VVVHcsu_32df13af","供应商投标数量${0}大于采购商的投标数量${1}，请重新进行报价！",
                        new String[]{String.valueOf(quoteItem.getBidNumber()), String.valueOf(purchaseBidNumber)}));
            }
            // An exact match uses up the purchaser's bid number for this round. If quantity
            // remains, pending quotes are closed as not accepted and a new round starts; otherwise
            // the item or event ends. A smaller quote leaves part for others, and a new round
            // starts only once no pending quote remains.
            if (quoteItem.getBidNumber().compareTo(purchaseBidNumber) == 0) {
                if (hasNextQuote) {
                    // 判断是否还有下一分量（投标数量扣减后剩余投标数量不为0）
                    updateEbiddingHisItemNotAccept(dbHead);
                    dutchHasNextQuote(dbHead);
                } else {
                    // 没有下一分量，竞价结束，更新物料为【竞价结束】
                    endEbiddingByDutch(dbHead, headIdList);
                }
            } else {
                // 投标数量未扣完，待其他报价都处理后开启下一轮
                dutchHasNextQuoteByAccept(dbHead);
            }
            // Pending history rows get the purchaser's leftover as their bid number. Example:
            // purchaser 50 and accepted 20, so open quotes now show 30.
            updateQuoteSaleBidNumber(dbHead, purchaseBidNumber.subtract(quoteItem.getBidNumber()));
            // 标记已有报价
            SaleEbiddingHead saleHead = new SaleEbiddingHead();
            saleHead.setHasQuote("1");
            // Flags that a quote exists, on every supplier head still in BIDDING and on the
            // purchase head.
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                    .eq(SaleEbiddingHead::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));
            PurchaseEbiddingHead head = new PurchaseEbiddingHead();
            head.setId(dbHead.getRelationId());
            head.setHasQuote("1");
            this.purchaseEbiddingHeadMapper.updateById(head);
        } else {
            processDataStatus(dbHead, dbItemHis, quoteItem, true);

            // Japan and other methods: the history row is accepted first, and the head ids are
            // only needed on the ending path.
            List<String> headIdList = getByRelationId(dbHead.getRelationId()).stream().map(ParentEntity::getId).collect(Collectors.toList());
            // For a reverse bid, an accepted price of zero or less ends the bidding at once
            // instead of starting another round.
            if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType()) && acceptPrice.compareTo(BigDecimal.ZERO) <= 0) {
                // 结束竞价
                endEbiddingByJapan(dbHead, quoteItem, headIdList);
            } else {
                // 开启下一轮
                if ("1".equals(dbHead.getPurchaseAutoQuote()) && acceptPrice.compareTo(BigDecimal.ZERO) > 0) {
                    // 自动报价找对应的物料
                    autoQuotePrice(dbHead.getRelationId(), quoteItem.getRelationId());
                }
            }
        }
        // 发布报价消息
        redis.publish("quote-price-topic", dbHead.getRelationId());
    }

    // 更新未接受报价记录的投标数量
    private void updateQuoteSaleBidNumber(SaleEbiddingHead dbHead, BigDecimal purchaseBidNumber) {
        // Resets the bid number of every supplier history row of the event that still has a blank
        // accept value to the given amount. Purchase history rows whose relationId is one of those
        // ids get the same amount.
        SaleEbiddingItemHisService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        List<SaleEbiddingHead> saleEbiddingHeadList = baseMapper.selectByMainId(dbHead.getRelationId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StrUtil.isBlank(item.getAccept())).collect(Collectors.toList());
        if (saleEbiddingItemHisList != null && saleEbiddingItemHisList.size() > 0) {
            for (SaleEbiddingItemHis itemHis : saleEbiddingItemHisList) {
                SaleEbiddingItemHis his = new SaleEbiddingItemHis();
                his.setId(itemHis.getId());
                his.setBidNumber(purchaseBidNumber);
                saleEbiddingItemHisService.updateById(his);
            }
            List<String> itemIdList = saleEbiddingItemHisList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            purchaseEbiddingItemHisMapper.update(null, new LambdaUpdateWrapper<PurchaseEbiddingItemHis>()
                    .in(PurchaseEbiddingItemHis::getRelationId, itemIdList)
                    .set(PurchaseEbiddingItemHis::getBidNumber, purchaseBidNumber));
        }
    }

    /**
     * Applies the same quantity rules as the start of the Dutch branch in quoteAccept. It throws
     * when remaining is zero or less, or smaller than the bid number, and returns true only when
     * some quantity would remain.
     */
    private boolean checkQuoteQuantity(SaleEbiddingItem quoteItem) {
        if (quoteItem.getRemainingQuantity().compareTo(BigDecimal.ZERO) <= 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_bUeBWRL0xqsu_bb4735b8","剩余投标数量为0，不可报价！"));
        }
        if (quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) < 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_suWRfUbUeBWRVVVHcsu_2caea7b7","报价数量大于剩余投标数量，请重新进行报价！"));
        }
        boolean hasNextQuote;
        if (quoteItem.getRemainingQuantity().compareTo(quoteItem.getBidNumber()) == 0) {
            hasNextQuote = false;
        } else {
            hasNextQuote = true;
        }
        return hasNextQuote;
    }

    /**
     * Settles one history row, accepted when isFirst is true and rejected otherwise. It then
     * writes the quote line with the caller's IP to both sides: by id in single mode and through
     * quotePriceByHeadId otherwise. isFirst is unboxed, so a null argument throws
     * NullPointerException.
     */
    @Override
    @SrmTransaction
    public void processDataStatus(SaleEbiddingHead dbHead, SaleEbiddingItemHis dbItemHis, SaleEbiddingItem quoteItem, Boolean isFirst) {
        // The history service is taken from the Spring context by implementation class rather than
        // through the injected field.
        SaleEbiddingItemHisService hisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        if (isFirst) {
            // 接受报价记录
            hisService.quoteAccept(dbItemHis);
        } else {
            // 拒绝报价记录
            hisService.quoteReject(dbItemHis);
        }
        // 更新报价物料
        quoteItem.setQuoteIp(IPUtils.getIpAddr());
        // Single mode updates the one sale line and its purchase twin by id, while the other ways
        // use the head-level mapper call with the same line.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            saleEbiddingItemService.updateById(quoteItem);
            PurchaseEbiddingItem item = getPurchaseItemByQuote(dbHead, quoteItem);
            purchaseEbiddingItemService.updateById(item);
        } else {
            saleEbiddingItemMapper.quotePriceByHeadId(quoteItem);
            PurchaseEbiddingItem purchaseItem = getPurchaseItemByQuote(dbHead, quoteItem);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
        }
    }

    /**
     * Subtracts the quoted bid number from the line's remaining quantity and stores the result on
     * both sides. Single mode changes only the current item number across all supplier heads, plus
     * the purchase rows linked to those sale lines. Other modes first write the quote through
     * quotePriceByHeadId on a copy, then set the same remaining quantity on every line of every
     * supplier head and every purchase line of the event. Example: remaining 100 with bid 30
     * stores 70.
     */
    public void calculateRemainingQuantity(SaleEbiddingHead dbHead, SaleEbiddingItem quoteItem, List<String> headIdList) {
        BigDecimal remainingQuantity = quoteItem.getRemainingQuantity().subtract(quoteItem.getBidNumber());
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            //更新剩余投标数量   扣减本次出价数量   只更新当前物料
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .in(SaleEbiddingItem::getHeadId, headIdList).eq(SaleEbiddingItem::getItemNumber, dbHead.getCurrentItemNumber()).set(SaleEbiddingItem::getRemainingQuantity, remainingQuantity));
            PurchaseEbiddingItem item = getPurchaseItemByQuote(dbHead, quoteItem);
            item.setRemainingQuantity(remainingQuantity);
            List<SaleEbiddingItem> saleEbiddingItemList = saleEbiddingItemService.selectWithoutElsAccountByHeadId(headIdList);
            List<SaleEbiddingItem> dbItem = saleEbiddingItemList.stream().filter(i -> dbHead.getCurrentItemNumber().equals(i.getItemNumber())).collect(Collectors.toList());
            List<String> itemIdList = dbItem.stream().map(ParentEntity::getId).collect(Collectors.toList());
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .in(PurchaseEbiddingItem::getRelationId, itemIdList).eq(PurchaseEbiddingItem::getItemNumber, dbHead.getCurrentItemNumber())
                    .set(PurchaseEbiddingItem::getRemainingQuantity, remainingQuantity));
        } else {
            SaleEbiddingItem saleEbiddingItem = new SaleEbiddingItem();
            // A copy is written so the caller's quoteItem is left as it was for the steps that
            // follow in quoteAccept.
            BeanUtils.copyProperties(quoteItem, saleEbiddingItem);
            saleEbiddingItemMapper.quotePriceByHeadId(saleEbiddingItem);
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().in(SaleEbiddingItem::getHeadId, headIdList).set(SaleEbiddingItem::getRemainingQuantity, remainingQuantity));
            PurchaseEbiddingItem purchaseItem = getPurchaseItemByQuote(dbHead, saleEbiddingItem);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);

            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getHeadId, dbHead.getRelationId())
                    .set(PurchaseEbiddingItem::getRemainingQuantity, remainingQuantity));
        }
    }

    /**
     * Has the same shape as calculateRemainingQuantity, but for the bid number. The stored value
     * becomes purchaseBidNumber minus the quoted number. In single mode this covers the current
     * item's lines, with purchase rows updated one by one by id. In other modes it covers every
     * line of the event.
     */
    private void calculateBidNumber(SaleEbiddingHead dbHead, SaleEbiddingItem quoteItem, List<String> headIdList, List<PurchaseEbiddingItem> purchaseEbiddingItemList, BigDecimal purchaseBidNumber) {
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            //更新投标数量   扣减本次出价数量   只更新当前物料
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .in(SaleEbiddingItem::getHeadId, headIdList).eq(SaleEbiddingItem::getItemNumber, dbHead.getCurrentItemNumber()).set(SaleEbiddingItem::getBidNumber, purchaseBidNumber.subtract(quoteItem.getBidNumber())));
            for (PurchaseEbiddingItem item : purchaseEbiddingItemList) {
                purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                        .eq(ParentEntity::getId, item.getId()).set(PurchaseEbiddingItem::getBidNumber, purchaseBidNumber.subtract(quoteItem.getBidNumber())));
            }
        } else {
            //更新投标数量   扣减本次出价数量   (批量扣减)
            SaleEbiddingItem saleEbiddingItem = new SaleEbiddingItem();
            BeanUtils.copyProperties(quoteItem, saleEbiddingItem);
            BigDecimal subtract = purchaseBidNumber.subtract(quoteItem.getBidNumber());
            saleEbiddingItemMapper.quotePriceByHeadId(saleEbiddingItem);
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().in(SaleEbiddingItem::getHeadId, headIdList).set(SaleEbiddingItem::getBidNumber, subtract));
            PurchaseEbiddingItem purchaseItem = getPurchaseItemByQuote(dbHead, saleEbiddingItem);
            purchaseEbiddingItemMapper.quotePriceByHeadId(purchaseItem);
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getHeadId, dbHead.getRelationId()).set(PurchaseEbiddingItem::getBidNumber, subtract));
        }
    }

    /**
     * Ends the Dutch round once the purchaser's quantity is used up. Single mode closes the
     * current item and moves to the next item number, or ends the event when there is none. Other
     * modes end every head and line of the event at once, where only heads still in BIDDING change
     * status. In both cases the scheduled Dutch quote job is removed.
     */
    private void endEbiddingByDutch(SaleEbiddingHead dbHead, List<String> headIdList) {
        // 判断是单品报价还是其他报价 【供应商和采购商】全部处理
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            String currentItemNumber = dbHead.getCurrentItemNumber();
            // Item numbers are treated as consecutive integers, so "2" is followed by "3", and a
            // non-numeric number throws NumberFormatException. The next line is looked up under
            // this supplier head only.
            String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
            SaleEbiddingItem nextItem = saleEbiddingItemService.selectOneByMainIdAndItemNumber(dbHead.getId(), nextItemNumber);
            String updateItemNumber = nextItem != null ? nextItemNumber : "";
            String updateMaterialDesc = nextItem != null ? nextItem.getMaterialDesc() : "";
            // Empty strings are written when no next item exists, which clears the current item on
            // both heads.
            String updateEbiddingStatus = nextItem != null ? EbiddingStatusEnum.WAIT_BIDDING.getValue() : EbiddingStatusEnum.BIDDING_END.getValue();
            //更新供应商状态
            SaleEbiddingHead saleHead = new SaleEbiddingHead();
            saleHead.setCurrentItemNumber(updateItemNumber);
            saleHead.setCurrentMaterialDesc(updateMaterialDesc);
            saleHead.setEbiddingStatus(updateEbiddingStatus);
            // Only BIDDING heads move on. Heads that refused or already ended keep their status.
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                    .eq(SaleEbiddingHead::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

            //更新采购商状态
            PurchaseEbiddingHead head = new PurchaseEbiddingHead();
            head.setId(dbHead.getRelationId());
            head.setCurrentItemNumber(updateItemNumber);
            head.setCurrentMaterialDesc(updateMaterialDesc);
            head.setEbiddingStatus(updateEbiddingStatus);
            // A new item starts with no delays used. ebiddingNumber and elsAccount are set because
            // this object is passed to the job helper below.
            head.setCurrentDelayCount(0);
            head.setEbiddingNumber(dbHead.getEbiddingNumber());
            head.setElsAccount(dbHead.getBusAccount());
            purchaseEbiddingHeadMapper.updateById(head);

            //更新供应商物料状态
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .in(SaleEbiddingItem::getHeadId, headIdList).eq(SaleEbiddingItem::getItemNumber, currentItemNumber)
                    .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));
            //更新采购商物料状态
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getHeadId, dbHead.getRelationId()).eq(PurchaseEbiddingItem::getItemNumber, currentItemNumber)
                    .set(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));
            // With a next item, the purchase head waits intervalMinute, converted by
            // SysUtil.minuteToSecond, before the start job fires, and the quote flag is reset on
            // both sides.
            if (nextItem != null) {
                head.setQuoteFlag("0");
                head.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                head.setBeginTime(new Date());
                head.setEndTime(DateUtil.offsetSecond(head.getBeginTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                purchaseEbiddingHeadMapper.updateById(head);
                EbiddingJobUtil.createStartJob(head, head.getEndTime());
                saleHead.setQuoteFlag("0");
            }
            EbiddingJobUtil.deleteDutchQuoteJob(head);

            //同步供应商竞价抬头主信息
            saleHead.setBeginTime(head.getBeginTime());
            // This second update matches WAIT_BIDDING, which includes the heads just moved there,
            // so they receive the new times. When the event ended, the first update set
            // BIDDING_END, so those heads are not matched here.
            saleHead.setStartTime(dbHead.getStartTime());
            saleHead.setEndTime(head.getEndTime());
            saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                    .eq(SaleEbiddingHead::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.WAIT_BIDDING.getValue()));

            //将尚未处理的报价记录标记为未接受
            updateEbiddingHisItemNotAccept(dbHead);
        } else {
            // In non-single modes the sale heads' current description is cleared, while the
            // purchase head receives the description this sale head carried.
            SaleEbiddingHead saleHead = new SaleEbiddingHead();
            saleHead.setCurrentMaterialDesc("");
            saleHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
            this.baseMapper.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                    .eq(SaleEbiddingHead::getRelationId, dbHead.getRelationId())
                    .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

            PurchaseEbiddingHead head = new PurchaseEbiddingHead();
            head.setId(dbHead.getRelationId());
            head.setCurrentMaterialDesc(dbHead.getCurrentMaterialDesc());
            head.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
            purchaseEbiddingHeadMapper.updateById(head);

            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .in(SaleEbiddingItem::getHeadId, headIdList)
                    .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getHeadId, dbHead.getRelationId())
                    .set(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));
            // The job helper needs ebiddingNumber and elsAccount, so they are set on the purchase
            // head object after its database update.
            head.setEbiddingNumber(dbHead.getEbiddingNumber());
            head.setElsAccount(dbHead.getBusAccount());
            EbiddingJobUtil.deleteDutchQuoteJob(head);
        }
    }

    /**
     * Closes every pending quote of the event. Supplier history rows with a blank accept value get
     * "3", and so do their purchase-side twins, found through relationId.
     */
    private void updateEbiddingHisItemNotAccept(SaleEbiddingHead dbHead) {
        SaleEbiddingItemHisService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        List<SaleEbiddingHead> saleEbiddingHeadList = baseMapper.selectByMainId(dbHead.getRelationId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StrUtil.isBlank(item.getAccept())).collect(Collectors.toList());
        for (SaleEbiddingItemHis itemHis : saleEbiddingItemHisList) {
            itemHis.setAccept("3");
            saleEbiddingItemHisService.updateById(itemHis);
            PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
            purchaseHis.setId(itemHis.getRelationId());
            purchaseHis.setAccept("3");
            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
        }
    }

    /**
     * The purchaser rejects one quote, and the history service returns a reject count. Under the
     * Japan method, while the count is below quoteRejections (5 when unset) and the rejected price
     * is positive, the next purchaser quote may be placed automatically; otherwise the event ends
     * through endEbiddingByJapan. Under the Dutch method a new round starts once no pending quotes
     * remain. Example: limit 5 and price 80, a count of 3 continues and a count of 5 ends.
     */
    @Override
    @SrmTransaction
    public void quoteReject(SaleEbiddingHead dbHead, SaleEbiddingItemHis dbItemHis, SaleEbiddingItem quoteItem) {
        SaleEbiddingItemHisService hisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        long rejectCount = hisService.quoteReject(dbItemHis);
        // Package quotes are judged by their total amount, and the other ways by unit price.
        BigDecimal price = dbHead.getEbiddingWay().equals(EbiddingWayEnum.PACKAGE.getValue()) ? dbItemHis.getTotalAmount() : dbItemHis.getPrice();
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
            int quoteRejections = dbHead.getQuoteRejections() == null ? 5 : dbHead.getQuoteRejections();
            if (quoteRejections > rejectCount && BigDecimal.ZERO.compareTo(price) < 0) {
                // 开启下一轮
                if ("1".equals(dbHead.getPurchaseAutoQuote())) {
                    autoQuotePrice(dbHead.getRelationId(), quoteItem.getRelationId());
                }
            } else {
                // 结束竞价
                List<String> headIdList = getByRelationId(dbHead.getRelationId()).stream().map(ParentEntity::getId).collect(Collectors.toList());
                endEbiddingByJapan(dbHead, quoteItem, headIdList);
            }
        } else if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            dutchHasNextQuoteByAccept(dbHead);
        }
        // 发布报价消息
        redis.publish("quote-price-topic", dbHead.getRelationId());
    }

    /**
     * Starts the next Dutch round only when no history row of the event is still waiting for an
     * accept value.
     */
    private void dutchHasNextQuoteByAccept(SaleEbiddingHead dbHead) {
        SaleEbiddingItemHisService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        List<SaleEbiddingHead> saleEbiddingHeadList = baseMapper.selectByMainId(dbHead.getRelationId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StrUtil.isBlank(item.getAccept())).collect(Collectors.toList());
        if (saleEbiddingItemHisList.isEmpty()) {
            dutchHasNextQuote(dbHead);
        }
    }

    /**
     * Opens a new Dutch round. The old quote job is removed, and the purchase head gets begin now,
     * end keepMinute later and quoteFlag "0", which all BIDDING supplier heads copy. When the
     * purchaser auto-quotes, lines of the current item (or "1" when blank) are quoted. On success
     * the times are set again, quoteFlag becomes "1", a quote job is scheduled for the new end,
     * supplier heads are synced again and the bid number is set. Supplier sockets are notified at
     * the end.
     */
    private void dutchHasNextQuote(SaleEbiddingHead dbHead) {
        PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadMapper.selectWithoutElsAccountById(dbHead.getRelationId());
        EbiddingJobUtil.deleteDutchQuoteJob(purchaseEbiddingHead);
        purchaseEbiddingHead.setQuoteFlag("0");
        purchaseEbiddingHead.setBeginTime(new Date());
        purchaseEbiddingHead.setEndTime(DateUtil.offsetSecond(purchaseEbiddingHead.getBeginTime(), SysUtil.minuteToSecond(purchaseEbiddingHead.getKeepMinute(), 1)));
        purchaseEbiddingHeadMapper.updateById(purchaseEbiddingHead);

        SaleEbiddingHead saleHead = new SaleEbiddingHead();
        saleHead.setBeginTime(purchaseEbiddingHead.getBeginTime());
        saleHead.setStartTime(purchaseEbiddingHead.getStartTime());
        saleHead.setEndTime(purchaseEbiddingHead.getEndTime());
        saleHead.setCurrentDelayCount(purchaseEbiddingHead.getCurrentDelayCount());
        saleHead.setQuoteFlag("0");
        SaleEbiddingHeadService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
        saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, purchaseEbiddingHead.getId())
                .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

        // 荷兰拍开启下一轮，采购商开启自动报价时自动报价
        if ("1".equals(purchaseEbiddingHead.getPurchaseAutoQuote())) {
            PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
            PurchaseEbiddingItemService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemServiceImpl.class);
            List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(purchaseEbiddingHead.getId());
            String itemNumber = StrUtil.isNotBlank(purchaseEbiddingHead.getCurrentItemNumber()) ? purchaseEbiddingHead.getCurrentItemNumber() : "1";
            List<PurchaseEbiddingItem> quoteList = dbItemList.stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
            // The times are taken again after a successful quote, so the round's length counts
            // from the moment of that quote.
            boolean successQuotePrice = purchaseEbiddingHeadService.autoQuotePricePublic(purchaseEbiddingHead, quoteList);
            if (successQuotePrice) {
                purchaseEbiddingHead.setBeginTime(new Date());
                purchaseEbiddingHead.setEndTime(DateUtil.offsetSecond(purchaseEbiddingHead.getBeginTime(), SysUtil.minuteToSecond(purchaseEbiddingHead.getKeepMinute(), 1)));
                purchaseEbiddingHead.setQuoteFlag("1");
                purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);
                EbiddingJobUtil.createDutchQuoteJob(purchaseEbiddingHead, purchaseEbiddingHead.getEndTime());

                saleHead.setBeginTime(purchaseEbiddingHead.getBeginTime());
                saleHead.setStartTime(purchaseEbiddingHead.getStartTime());
                saleHead.setEndTime(purchaseEbiddingHead.getEndTime());
                saleHead.setCurrentDelayCount(purchaseEbiddingHead.getCurrentDelayCount());
                saleHead.setQuoteFlag("1");
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId, purchaseEbiddingHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

                // 采购商设置投标数量
                purchaseEbiddingHeadService.autoSetBindnumber(purchaseEbiddingHead, dbItemList, quoteList);
            }
        }
        // 推送消息到供应商端页面
        sendWsMsg(dbHead);
    }

    /**
     * Sends an event on "CHANNEL_EBIDDING" with code 210 to every connected client whose role is
     * "sale" and whose group equals the event id. A failing client is logged and the loop goes on
     * to the next one.
     */
    private void sendWsMsg(SaleEbiddingHead dbHead) {
        // 推送给当前竞价分组内的供应商端连接
        Map<String, Object> mapMsg = new HashMap<>();
        mapMsg.put("relationId", dbHead.getRelationId());
        mapMsg.put("time", new Date());
        mapMsg.put("code", 210);
        mapMsg.put("message", "[quotePriceTopic]监听到拒绝报价消息-供应商全部拒绝，竞价ID为[{" + dbHead.getRelationId() + "}]");
        List<SocketUserBo> clientAll = SocketClientUtil.getClientAll();
        List<SocketUserBo> collect = clientAll.stream().filter(user -> "sale".equals(user.getRole())).collect(Collectors.toList());
        for (SocketUserBo socketUserBo : collect) {
            if(dbHead.getRelationId().equals(socketUserBo.getGroup())){
                try {
                    socketUserBo.getClient().sendEvent("CHANNEL_EBIDDING", mapMsg);
                } catch (Exception e) {
                    log.error("发送websocket消息失败",e);
                }
            }
        }
    }

    private void endEbiddingByJapan(SaleEbiddingHead dbHead, SaleEbiddingItem quoteItem, List<String> headIdList) {
        // Ends bidding for one supplier under the Japan method, then decides whether the item or
        // the whole event is finished. Suppliers whose status is in NOT_JOINING_STATUS_LIST have
        // their lines closed as well. The purchase head ends only when every supplier head has a
        // status from END_STATUS_LIST.
        PurchaseEbiddingHead purchaseHead = purchaseEbiddingHeadMapper.selectById(dbHead.getRelationId());
        List<String> notJoiningStatusList = EbiddingConstant.NOT_JOINING_STATUS_LIST;
        // 判断是单品报价还是其他报价 【供应商和采购商】全部处理
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 当前物料结束
            String saleItemId = quoteItem.getId();
            String purchaseItemId = quoteItem.getRelationId();
            SaleEbiddingItem saleItem = new SaleEbiddingItem();
            saleItem.setId(saleItemId);
            saleItem.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue());
            saleEbiddingItemService.updateById(saleItem);
            PurchaseEbiddingItem purchaseItem = new PurchaseEbiddingItem();
            purchaseItem.setId(purchaseItemId);
            purchaseItem.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue());
            purchaseEbiddingItemMapper.updateById(purchaseItem);
            // With respectiveQuotations "1", each supplier head is ended on its own, and only once
            // all of its own lines are BIDDING_END.
            if ("1".equals(purchaseHead.getRespectiveQuotations())) {
                // 分别报价  结束未参与状态的抬头和行信息
                List<SaleEbiddingHead> dbHeadList = this.getByRelationId(dbHead.getRelationId());
                List<SaleEbiddingHead> needEndList = dbHeadList.stream().filter(head -> notJoiningStatusList.contains(head.getEbiddingStatus())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(needEndList)) {
                    List<String> endAccountList = needEndList.stream().map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
                    List<PurchaseEbiddingItem> endItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId())
                            .stream().filter(item -> endAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
                    endItemList.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue());
                    });
                    // Purchase rows' relationId values are the sale line ids, so the same set of
                    // lines is closed on both sides.
                    List<String> endItemIdList = endItemList.stream().map(PurchaseEbiddingItem::getRelationId).collect(Collectors.toList());
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                            .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue())
                            .in(ParentEntity::getId, endItemIdList));
                    purchaseEbiddingItemService.updateBatchById(endItemList);
                }
                // 判断是否所有物料都已结束
                List<SaleEbiddingItem> dbSaleItemList = saleEbiddingItemService.selectByMainId(dbHead.getId());
                // The sale lines are read after the updates above, so the count includes lines
                // closed just now.
                long endItemCount = dbSaleItemList.stream().filter(item -> EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).count();
                if (endItemCount == dbSaleItemList.size()) {
                    // 抬头结束
                    dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
                    dbHead.setEndTime(new Date());
                    this.updateById(dbHead);
                    // 判断采购商是否可以结束
                    List<SaleEbiddingHead> nowDbHeadList = this.getByRelationId(dbHead.getRelationId());
                    List<String> endCountStatusList = EbiddingConstant.END_STATUS_LIST;
                    long endHeadCount = nowDbHeadList.stream().filter(head -> endCountStatusList.contains(head.getEbiddingStatus())).count();
                    if (endHeadCount == nowDbHeadList.size()) {
                        // 采购商抬头结束
                        purchaseHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
                        purchaseHead.setEndTime(new Date());
                        purchaseEbiddingHeadMapper.updateById(purchaseHead);
                    }
                }
            } else {
                // 不分别报价
                String currentItemNumber = dbHead.getCurrentItemNumber() == null ? "1" : dbHead.getCurrentItemNumber();
                // 未参与的供应商，结束其当前物料
                List<SaleEbiddingHead> dbHeadList = this.getByRelationId(dbHead.getRelationId());
                // Without respectiveQuotations the event moves item by item. A missing current
                // item number counts as "1", and non-joining suppliers have only their line for
                // that item closed.
                List<String> endAccountList = dbHeadList.stream().filter(head -> notJoiningStatusList.contains(head.getEbiddingStatus())).map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(endAccountList)) {
                    List<PurchaseEbiddingItem> endItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId())
                            .stream().filter(item -> endAccountList.contains(item.getToElsAccount())).filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                    endItemList.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue());
                    });
                    List<String> endItemIdList = endItemList.stream().map(PurchaseEbiddingItem::getRelationId).collect(Collectors.toList());
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                            .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue())
                            .in(ParentEntity::getId, endItemIdList));
                    purchaseEbiddingItemService.updateBatchById(endItemList);
                }

                // 查询是否还有下一物料
                String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
                SaleEbiddingItem nextItem = saleEbiddingItemService.selectOneByMainIdAndItemNumber(dbHead.getId(), nextItemNumber);
                // No next item: this head ends and clears its current item, and the purchase head
                // ends too once every supplier head has an end status.
                if (nextItem == null) {
                    // 结束竞价
                    dbHead.setCurrentItemNumber("");
                    dbHead.setCurrentMaterialDesc("");
                    dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
                    dbHead.setEndTime(new Date());
                    this.updateById(dbHead);
                    // 判断采购商是否可以结束
                    List<SaleEbiddingHead> newDbHeadList = this.getByRelationId(dbHead.getRelationId());
                    List<String> endCountStatusList = EbiddingConstant.END_STATUS_LIST;
                    long endHeadCount = newDbHeadList.stream().filter(head -> endCountStatusList.contains(head.getEbiddingStatus())).count();
                    if (endHeadCount == newDbHeadList.size()) {
                        // 采购商抬头结束
                        purchaseHead.setCurrentItemNumber("");
                        purchaseHead.setCurrentMaterialDesc("");
                        purchaseHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
                        purchaseHead.setEndTime(new Date());
                        purchaseEbiddingHeadMapper.updateById(purchaseHead);
                    }
                } else {
                    // 判断本次物料是否都不参与或完成
                    dbHead.setEndTime(new Date());
                    this.updateById(dbHead);
                    // With a next item, the switch waits until every supplier's purchase line for
                    // the current number is BIDDING_END. Then all BIDDING heads, the purchase head
                    // and the next item's lines move to the next number together. With purchaser
                    // auto quoting, every purchase line of that number is quoted.
                    List<PurchaseEbiddingItem> currentItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId())
                            .stream().filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                    long endCount = currentItemList.stream().filter(item -> EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).count();
                    if (endCount == currentItemList.size()) {
                        this.update(new LambdaUpdateWrapper<SaleEbiddingHead>()
                                .eq(SaleEbiddingHead::getRelationId, dbHead.getRelationId())
                                .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue())
                                .set(SaleEbiddingHead::getCurrentItemNumber, nextItemNumber)
                                .set(SaleEbiddingHead::getCurrentMaterialDesc, nextItem.getMaterialDesc()));
                        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
                        head.setId(dbHead.getRelationId());
                        head.setCurrentItemNumber(nextItemNumber);
                        head.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                        head.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
                        head.setEndTime(new Date());
                        purchaseEbiddingHeadMapper.updateById(head);
                        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                                .in(SaleEbiddingItem::getHeadId, headIdList)
                                .eq(SaleEbiddingItem::getItemNumber, nextItemNumber)
                                .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
                        purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                                .eq(PurchaseEbiddingItem::getHeadId, dbHead.getRelationId())
                                .eq(PurchaseEbiddingItem::getItemNumber, nextItemNumber)
                                .set(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
                        if ("1".equals(dbHead.getPurchaseAutoQuote())) {
                            List<String> purchaseItemIdList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId())
                                    .stream().filter(item -> item.getItemNumber().equals(nextItemNumber)).map(ParentEntity::getId).collect(Collectors.toList());
                            autoQuotePrice(dbHead.getRelationId(), purchaseItemIdList);
                        }
                    } else {
                        // 当前物料还有供应商在竞价
                        dbHead.setCurrentItemNumber(nextItemNumber);
                        // Otherwise only this supplier head moves to the next item, while other
                        // suppliers are still bidding on the current one.
                        dbHead.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                        this.updateById(dbHead);
                    }
                }
            }
        } else {
            // 组合报价
            List<SaleEbiddingHead> dbHeadList = this.getByRelationId(dbHead.getRelationId());
            // Non-single ways: non-joining suppliers' lines are closed first. Then this head's
            // lines, the purchase lines addressed to this supplier's account and finally the head
            // itself are ended.
            List<String> endAccountList = dbHeadList.stream().filter(head -> notJoiningStatusList.contains(head.getEbiddingStatus())).map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(endAccountList)) {
                List<PurchaseEbiddingItem> endItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId())
                        .stream().filter(item -> endAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
                endItemList.forEach(item -> {
                    item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue());
                });
                List<String> endItemIdList = endItemList.stream().map(PurchaseEbiddingItem::getRelationId).collect(Collectors.toList());
                saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                        .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue())
                        .in(ParentEntity::getId, endItemIdList));
                purchaseEbiddingItemService.updateBatchById(endItemList);
            }
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .eq(SaleEbiddingItem::getHeadId, dbHead.getId())
                    .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getHeadId, dbHead.getRelationId())
                    .eq(PurchaseEbiddingItem::getToElsAccount, dbHead.getElsAccount())
                    .set(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING_END.getValue()));

            dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
            dbHead.setEndTime(new Date());
            this.updateById(dbHead);

            List<SaleEbiddingHead> newDbHeadList = this.getByRelationId(dbHead.getRelationId());
            List<String> endCountStatusList = EbiddingConstant.END_STATUS_LIST;
            long endHeadCount = newDbHeadList.stream().filter(head -> endCountStatusList.contains(head.getEbiddingStatus())).count();
            // The heads are read again after this head was saved, so its new end status is part of
            // the count.
            if (endHeadCount == newDbHeadList.size()) {
                // 采购商抬头结束
                purchaseHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());
                purchaseHead.setEndTime(new Date());
                purchaseEbiddingHeadMapper.updateById(purchaseHead);
            }
        }
    }

    // 自动报价单个行项目
    private void autoQuotePrice(PurchaseEbiddingHead purchaseDbHead, String purchaseItemId) {
        // Places one automatic purchaser quote for a line. A copy of the stored row goes to
        // queryAddQuoteSite, then the price read from the copy decides whether to quote: unit
        // price in single mode, total amount otherwise, and the net value when quoteType is
        // TAX_EXCLUDING. A null price skips the quote.
        PurchaseEbiddingItemService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemServiceImpl.class);
        PurchaseEbiddingItem dbItem = purchaseEbiddingItemService.getById(purchaseItemId);
        PurchaseEbiddingItemHisService purchaseEbiddingItemHisService = SpringContextUtils.getBean(PurchaseEbiddingItemHisServiceImpl.class);
        PurchaseEbiddingItem quoteItem = new PurchaseEbiddingItem();
        BeanUtils.copyProperties(dbItem, quoteItem);
        purchaseEbiddingItemHisService.queryAddQuoteSite(purchaseDbHead, quoteItem);

        BigDecimal quotePrice;
        // 单品取单价，其它取总金额
        if (EbiddingWayEnum.SINGLE.getValue().equals(purchaseDbHead.getEbiddingWay())) {
            quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(purchaseDbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
        } else {
            quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(purchaseDbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
        }
        if (quotePrice != null) {
            // 进行报价
            PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
            purchaseEbiddingHeadService.quote(purchaseDbHead, dbItem, quoteItem);
        }
    }
    // 自动报价多个行项目
    private void autoQuotePrice(String purchaseHeadId, List<String> purchaseItemIdList) {
        // Loads the purchase head once and quotes each listed line in order.
        PurchaseEbiddingHead purchaseDbHead = purchaseEbiddingHeadMapper.selectById(purchaseHeadId);
        for (String purchaseItemId : purchaseItemIdList) {
            autoQuotePrice(purchaseDbHead, purchaseItemId);
        }
    }
    // 按采购抬头ID自动报价单个行项目
    private void autoQuotePrice(String purchaseHeadId, String purchaseItemId) {
        // Loads the purchase head by id and places the quote for the one line.
        PurchaseEbiddingHead purchaseDbHead = purchaseEbiddingHeadMapper.selectById(purchaseHeadId);
        autoQuotePrice(purchaseDbHead, purchaseItemId);
    }

    /**
     * Returns every supplier head whose relationId is the given purchase head id.
     */
    @Override
    public List<SaleEbiddingHead> getByRelationId(String relationId) {
        return baseMapper.selectByMainId(relationId);
    }

    /**
     * Returns one supplier's head for the event, found by relationId and the supplier's ELS
     * account.
     */
    @Override
    public SaleEbiddingHead selectByAccount(String relationId, String elsAccount) {
        return baseMapper.selectByElsAccount(relationId, elsAccount);
    }

    /**
     * For Dutch events only, sets each supplier line's remaining quantity from its purchase line:
     * the required quantity, or 1 in package mode. Lines are matched through relationId equal to
     * the purchase line id, so every supplier's copy of that line is set.
     */
    @Override
    public void processRemainingQuantity(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList) {
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            //荷兰拍初始化供应商剩余投标数量
            for (PurchaseEbiddingItem item : dbItemList) {
                if (!EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                            .eq(SaleEbiddingItem::getRelationId, item.getId())
                            .set(SaleEbiddingItem::getRemainingQuantity, item.getRequireQuantity()));
                } else {
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                            .eq(SaleEbiddingItem::getRelationId, item.getId())
                            .set(SaleEbiddingItem::getRemainingQuantity, 1));
                }
            }
        }
    }

    /**
     * The supplier enters unit prices after an award, and the transaction rolls back on any
     * Exception. Price derivation must run before the check, because the check multiplies the
     * tax-inclusive price, which may exist only after it is derived from the net price.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void priceSubmission(SaleEbiddingHeadVO headVO) {
        List<SaleEbiddingItem> saleEbiddingItemList = headVO.getPurchaseEbiddingItemList();

        PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadMapper.selectById(headVO.getRelationId());
        // 处理供应商物料价格
        handleSaleItemPrice(headVO, saleEbiddingItemList);
        // 校验供应商物料价格
        checkTotalMaterialPrice(saleEbiddingItemList, purchaseEbiddingHead);
        // 修改竞价物料信息
        editEbiddingItemList(saleEbiddingItemList);
    }

    /**
     * Sums tax-inclusive price times required quantity over lines whose status is BID_WIN, and
     * requires the sum not to exceed the head's ebiddingAmount, since a compareTo below 1 means
     * "at most". Example: 10 × 3 + 20 × 2 = 70 passes for an amount of 70 and fails for 69.
     */
    private void checkTotalMaterialPrice(List<SaleEbiddingItem> saleEbiddingItemList, PurchaseEbiddingHead purchaseEbiddingHead) {
        // 中标物料总价
        BigDecimal totalMaterialPrice = saleEbiddingItemList.stream()
                .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .map(item -> item.getPrice().multiply(item.getRequireQuantity()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        Assert.isTrue(totalMaterialPrice.compareTo(purchaseEbiddingHead.getEbiddingAmount()) < 1, I18nUtil.translate("i18n_alert_SLxftuTVWRsBjfsu_23ceb937","物料（含税单价*需求数量）<=中标的打包价"));
    }

    /**
     * The purchase twins carry only id, price and net price, and they are found through each sale
     * line's relationId.
     */
    private void editEbiddingItemList(List<SaleEbiddingItem> saleEbiddingItemList) {
        // 组装采购商数据
        List<PurchaseEbiddingItem> purchaseEbiddingItems = saleEbiddingItemList.stream().map(item -> {
            PurchaseEbiddingItem purchaseItem = new PurchaseEbiddingItem();
            purchaseItem.setPrice(item.getPrice());
            purchaseItem.setNetPrice(item.getNetPrice());
            purchaseItem.setId(item.getRelationId());
            return purchaseItem;
        }).collect(Collectors.toList());

        saleEbiddingItemService.updateBatchById(saleEbiddingItemList);
        purchaseEbiddingItemService.updateBatchById(purchaseEbiddingItems);
    }

    /**
     * For each line, the missing price is derived from the other one using the line's tax rate,
     * and both must be non-empty before anything is saved.
     */
    private void handleSaleItemPrice(SaleEbiddingHeadVO headVO, List<SaleEbiddingItem> saleEbiddingItemList) {
        saleEbiddingItemList.forEach(saleItem -> {
            if (EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(headVO.getQuoteType())) {
                // 不含税单价 => 含税单价
                saleItem.setPrice(EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(saleItem.getTaxRate(), saleItem.getNetPrice()));
            } else {
                // 含税单价 => 不含税单价
                saleItem.setNetPrice(EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(saleItem.getTaxRate(), saleItem.getPrice()));
            }
            Assert.isTrue(!ObjectUtils.isEmpty(saleItem.getNetPrice()) && !ObjectUtils.isEmpty(saleItem.getPrice()), I18nUtil.translate("i18n_import_SLBjtuxObLumdWF_b116e581","物料没有单价，不能生成价格主数据"));
        });
    }
}
