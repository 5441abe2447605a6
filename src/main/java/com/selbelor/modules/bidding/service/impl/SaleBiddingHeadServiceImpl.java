/*
 * Handles the supplier side of a bidding document: recording whether a supplier takes part,
 * checking and saving its price quotes, copying those quotes onto the buyer's items, keeping the
 * buyer's copy of the supplier's attachments in step, and loading a document for display. A sale
 * head points to its purchase head through relationId and to the supplier's row in the bidding
 * supplier list through supplierListId, and every write below follows those two links.
 * replyBidding writes item reply flags, the supplier row and the purchase head's reply count.
 * quoteCheck only validates a submitted view object and writes nothing, while quoteBidding writes
 * items on both sides, the supplier row and attachments, then notifies the buyer.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.ReplyStatusEnum;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingItemMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.SaleBiddingHeadService;
import com.selbelor.modules.bidding.service.SaleBiddingItemService;
import com.selbelor.modules.bidding.vo.SaleBiddingHeadVO;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Apart from getById and updateById, which come from BaseServiceImpl and work on sale heads, every
 * read and write here goes through the mappers and services injected below.
 */
@Service
public class SaleBiddingHeadServiceImpl extends BaseServiceImpl<SaleBiddingHeadMapper, SaleBiddingHead> implements SaleBiddingHeadService {

    private static final Logger log = LoggerFactory.getLogger(SaleBiddingHeadServiceImpl.class);

    @Resource
    private SaleBiddingHeadMapper saleBiddingHeadMapper;

    @Resource
    private SaleBiddingItemMapper saleBiddingItemMapper;

    @Autowired
    private SaleBiddingItemService saleBiddingItemService;

    @Resource
    private BiddingSupplierMapper biddingSupplierMapper;

    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    @Lazy
    private PurchaseBiddingHeadService purchaseBiddingHeadService;

    /**
     * Records a supplier's per-item yes/no reply and derives the supplier-level reply status from
     * it. Any ELSBootException thrown here is unchecked, so the item writes made before the
     * partial-reply check fall under the RuntimeException rollback rule on this method.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void replyBidding(BiddingSupplier supplier, List<SaleBiddingItem> saleBiddingItemList) {
        // The incoming supplier's headId names the sale head; that field is overwritten with the
        // purchase head id before the supplier row is saved.
        String headId = supplier.getHeadId();
        SaleBiddingHead head = saleBiddingHeadMapper.selectById(headId);
        Date echoEndTime = head.getEchoEndTime();
        Date currentTime = new Date();
        log.error("查询出SaleBiddingHead" + JSONObject.toJSONString(head));
        log.error("查询出saleBiddingItemList" + JSONObject.toJSONString(saleBiddingItemList));
        // A cancelled document is refused before any time or status check runs.
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(head.getBiddingStatus()), I18nUtil.translate("", "单据已作废不允许操作！"));

        // The reply deadline is echoEndTime when it is set; otherwise replies close once bidding
        // opens at bidBeginTime.
        if (echoEndTime != null) {
            if (currentTime.after(echoEndTime)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_replyBidTimeOut", "应标截止时间已到，不能应标操作！"));
            }
        } else {
            Date bidBeginTime = head.getBidBeginTime();
            if (currentTime.after(bidBeginTime)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_replyBidQuoteStart", "投标开始时间已到，不能应标操作！"));
            }
        }
        // The supplier row is located through the head's supplierListId, not through any id
        // carried by the incoming supplier object.
        BiddingSupplier dbSupplier = biddingSupplierMapper.selectById(head.getSupplierListId());
        log.error("查询出supplier" + JSONObject.toJSONString(dbSupplier));
        // Only a supplier still in WAIT_REPLY or NOT_NEED may reply, so each supplier answers
        // once.
        if (!ReplyStatusEnum.WAIT_REPLY.getValue().equals(dbSupplier.getReplyStatus())) {
            if (!ReplyStatusEnum.NOT_NEED.getValue().equals(dbSupplier.getReplyStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_repeat_edit", "已经响应的单据不能再次操作！"));
            }
        }
        int replyCount = 0;
        int itemCount = saleBiddingItemList.size();
        List<SaleBiddingItem> batchUpdateSaleBiddingItemList = new ArrayList<>();
        for (SaleBiddingItem item : saleBiddingItemList) {
            String replyStatus = item.getReplyStatus();
            if ("1".equals(replyStatus)) {
                replyCount++;
            }
            // Each update entity carries only the id and the reply flag. Provided null fields are
            // left out of the update, the item's other columns are not touched.
            SaleBiddingItem updateItem = new SaleBiddingItem();
            updateItem.setId(item.getId());
            updateItem.setReplyStatus(replyStatus);
            batchUpdateSaleBiddingItemList.add(updateItem);
        }
        if (!batchUpdateSaleBiddingItemList.isEmpty()){
            // Items are written in batches of 2000.
            saleBiddingItemService.updateBatchById(batchUpdateSaleBiddingItemList,2000);
        }
        String partEcho = head.getPartEcho();
        // A mixed answer is allowed only when partEcho is "1". For example, 2 of 3 items at "1"
        // with partEcho "0" fails here, while 0 of 3 or 3 of 3 passes.
        if (!"1".equals(partEcho) && replyCount != itemCount && replyCount != 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_partsReply", "当前单据不允许部分应标！"));
        }
        // Worked example with 3 items: 3 replies give REPLYED, 0 give REJECT, and 2 give
        // PART_REPLYED. An empty list has 0 == 0, so the first branch wins and it counts as
        // REPLYED.
        String replyStatus = ReplyStatusEnum.WAIT_REPLY.getValue();
        if (replyCount == itemCount) {
            replyStatus = ReplyStatusEnum.REPLYED.getValue();
        } else if (replyCount == 0) {
            replyStatus = ReplyStatusEnum.REJECT.getValue();
        } else {
            replyStatus = ReplyStatusEnum.PART_REPLYED.getValue();
        }
        // The caller's supplier object is reused as the update entity: its id is forced to the
        // head's supplier row and its headId is moved to the purchase head.
        supplier.setReplyStatus(replyStatus);
        supplier.setId(head.getSupplierListId());
        supplier.setReplyTime(new Date());
        supplier.setHeadId(head.getRelationId());
        // If no row is updated, the supplier row is taken as stale and the whole reply is refused.
        int count = biddingSupplierMapper.updateById(supplier);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }

        //应标数量取整个应标人数
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(head.getRelationId());
        // The count covers every supplier of the purchase head whose reply has gone through,
        // including those that have already quoted. The supplier just saved is therefore counted
        // with its new status.
        long replyAllCount = biddingSupplierList.stream().filter(biddingSupplier -> ReplyStatusEnum.REPLYED.getValue().equals(biddingSupplier.getReplyStatus()) || ReplyStatusEnum.PART_REPLYED.getValue().equals(biddingSupplier.getReplyStatus()) || ReplyStatusEnum.QUOTE_BID.getValue().equals(biddingSupplier.getReplyStatus())).count();
        LambdaUpdateWrapper<PurchaseBiddingHead> updateWrapper = new LambdaUpdateWrapper<>();
        // The long count is turned into an int through its string form and written as the purchase
        // head's reply quantity.
        purchaseBiddingHeadService.update(updateWrapper.set(PurchaseBiddingHead::getReplyQuantity, Integer.parseInt(replyAllCount + "")).eq(PurchaseBiddingHead::getId, head.getRelationId()));
    }

    /**
     * Validates, without writing anything, that the current tenant may quote on this document now.
     * It checks, in order, the bidding window, quote permission, reply status, the negotiation
     * round, repeat quotes and required attachments.
     */
    @Override
    public void quoteCheck(SaleBiddingHeadVO headVO) {
        Date currentTime = new Date();
        Date bidBeginTime = headVO.getBidBeginTime();
        Date bidEndTime = headVO.getBidEndTime();
        // The window is inclusive at both ends, because only a start strictly after now or an end
        // strictly before now is refused.
        if (bidBeginTime.after(currentTime)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_quoteBidNotStart", "投标开始时间未到，不能投标"));
        }
        if (currentTime.after(bidEndTime)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_quoteBidTimeOut", "投标截止时间已过，不能投标"));
        }
        BiddingSupplier supplier = biddingSupplierMapper.selectById(headVO.getSupplierListId());
        // A bidQuote of "0" on the supplier row takes away the right to quote, whatever the reply
        // status is.
        if ("0".equals(supplier.getBidQuote())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_quoteBidByNotPermission", "没有投标权限，不能投标"));
        }
        if (ReplyStatusEnum.REJECT.getValue().equals(supplier.getReplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_quoteBidByRefuseReply", "已拒绝应标，不能投标"));
        }
        String needEcho = headVO.getNeedEcho();
        // When replying is required (needEcho "1"), a supplier still waiting to reply cannot
        // quote. When it is not required, a waiting supplier may quote.
        if ("1".equals(needEcho) && ReplyStatusEnum.WAIT_REPLY.getValue().equals(supplier.getReplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_quoteBidByNotReply", "当前单据没有应标，不能投标"));
        }
        // In TALK_PRICE status a quote is accepted only while enableTalkPrice is "1". quoteBidding
        // sets that flag back to "0" after each negotiated quote.
        if (BiddingStatusEnum.TALK_PRICE.getValue().equals(headVO.getBiddingStatus()) && !"1".equals(headVO.getEnableTalkPrice())) {
            throw new ELSBootException(I18nUtil.translate("", "当前轮次已报价，不可重复报价！"));
        }
        // A blank againQuote counts as "0". An already quoted supplier may quote again only during
        // negotiation or when againQuote is not "0".
        String againQuote = StrUtil.isBlank(headVO.getAgainQuote()) ? "0" : headVO.getAgainQuote();
        if (ReplyStatusEnum.QUOTE_BID.getValue().equals(supplier.getReplyStatus()) && !BiddingStatusEnum.TALK_PRICE.getValue().equals(headVO.getBiddingStatus()) && againQuote.equals("0")) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_repeat_offer", "已经报价，不可重复报价！"));
        }
        //检查必传的报价文件
        List<String> attachmentDemandList = headVO.getSaleAttachmentDemandList().stream()
                .filter(o -> StageTypeEnum.QUOTE.getValue().equals(o.getStageType()))
                .filter(o -> "1".equals(o.getRequired()))
                .map(SaleAttachmentDemandDTO::getFileType)
                .collect(Collectors.toList());
        // Only attachments uploaded by the current tenant count toward the required quote files,
        // so files uploaded by other accounts do not meet a requirement.
        List<SaleAttachmentDTO> saleAttachmentList = headVO.getSaleAttachmentList().stream()
                .filter(o -> o.getUploadElsAccount().equals(TenantContext.getTenant()))
                .collect(Collectors.toList());
        // Attachments are grouped by file type. For example, required types {A, B} with uploads of
        // types {A, C} fail on B.
        Map<String, List<SaleAttachmentDTO>> fileMap = saleAttachmentList.stream().collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (String fileType : attachmentDemandList) {
            if (!fileMap.containsKey(fileType)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_must_upload_file", "请按照要求上传对应类型的文件！"));
            }
        }
    }

    /**
     * Prices each submitted item and links it to its buyer-side item. With negotiation on, each
     * quote is stored as new linked sale and purchase rows for the current stage; otherwise the
     * existing rows on both sides are updated. It then marks the supplier as quoted, syncs
     * attachments and notifies the buyer.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void quoteBidding(SaleBiddingHead saleBiddingHead, List<SaleBiddingItem> saleBiddingItemList) {
        Date currentTime = new Date();
        // When no quote type is given, prices are taken as tax-excluding, so netPrice is the
        // required input.
        String quoteType = QuoteTypeEnum.TAX_EXCLUDING.getValue();
        if (StrUtil.isNotBlank(saleBiddingHead.getQuoteType())) {
            quoteType = saleBiddingHead.getQuoteType();
        }
        String needEcho = saleBiddingHead.getNeedEcho();
        // "1"--启用多轮报价
        boolean isTalkPrice = "1".equals(saleBiddingHead.getEnableTalkPrice());
        // The head is reloaded from storage for relationId, elsAccount, stage, status and
        // supplierListId. The flags needEcho, partEcho and enableTalkPrice are still read from the
        // submitted head.
        SaleBiddingHead newSaleHead = this.getById(saleBiddingHead.getId());
        List<PurchaseBiddingItem> bItemList = purchaseBiddingItemService.selectByMainId(newSaleHead.getRelationId());
        // Buyer items addressed to this supplier account are keyed by item number. If two share a
        // number, the first one is kept.
        Map<String, PurchaseBiddingItem> biddingItemMap = bItemList.stream().filter(purchaseItem -> newSaleHead.getElsAccount().equals(purchaseItem.getToElsAccount())).
                collect(Collectors.toMap(PurchaseBiddingItem::getItemNumber, Function.identity(), (existing, replacement) -> existing));
        // A blank stage counts as round 1, and a non-numeric stage makes Integer.valueOf throw.
        int talkPriceStage = StringUtils.isBlank(newSaleHead.getStage()) ? 1 : Integer.valueOf(newSaleHead.getStage());
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(newSaleHead.getBiddingStatus()), I18nUtil.translate("", "单据已作废不允许操作！"));
        List<SaleBiddingItem> addSaleBiddingItemList = new ArrayList<>();
        List<PurchaseBiddingItem> addPurchaseBiddingItemList = new ArrayList<>();
        List<PurchaseBiddingItem> batchUpdatePurchaseBiddingItemList = new ArrayList<>();
        for (SaleBiddingItem item : saleBiddingItemList) {
            // An item the supplier declined ("0") is skipped when replying or partial replying is
            // on; otherwise it is still priced and saved.
            if ("0".equals(item.getReplyStatus())) {
                if ("1".equals(needEcho) || "1".equals(saleBiddingHead.getPartEcho())) {
                    continue;
                }
            }
            String taxRateStr = item.getTaxRate();
            if (StrUtil.isBlank(taxRateStr)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notRate", "税率不能为空！"));
            }
            // The tax rate is a percentage held as text, and a non-numeric value makes the
            // BigDecimal constructor throw.
            BigDecimal taxRate = new BigDecimal(taxRateStr);
            //按报价类型计算含税价或不含税价
            if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(quoteType)) {
                BigDecimal netPrice = item.getNetPrice();
                if (netPrice == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notNetPrice", "不含税价不能为空！"));
                } else {
                    //含税价 = 不含税价*（1+税率%）
                    BigDecimal price = netPrice.multiply(new BigDecimal(1).add(taxRate.divide(new BigDecimal(100))));
                    // Example: netPrice 100 at tax rate 13 gives 100 × 1.13 = 113.00. The multiply
                    // is unrounded, so the scale grows with the inputs.
                    item.setPrice(price);
                }
            } else {
                BigDecimal price = item.getPrice();
                if (price == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notPrice", "含税价不能为空！"));
                } else {
                    //不含税价 = 含税价/(1+税率%)
                    BigDecimal netPrice = price.divide(new BigDecimal(1).add(taxRate.divide(new BigDecimal(100))), 6, 4);
                    item.setNetPrice(netPrice);
                }
            }
            if (item.getExpiryDate() == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_title_expiryDateCantBeEmpty", "失效日期不能为空！"));
            }
            if (item.getEffectiveDate() == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_title_effectiveDateCantBeEmpty", "生效日期不能为空！"));
            }
            // Equal effective and expiry dates are accepted; only an effective date later than the
            // expiry date is refused.
            if (item.getEffectiveDate().getTime() > item.getExpiryDate().getTime()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOfUKXBAW_70448216", "生效日期不能大于失效日期！"));
            }

            //不含税金额=不含税价*数量
            BigDecimal quantity = (item.getRequireQuantity() == null ? new BigDecimal(1) : item.getRequireQuantity());
            // A missing required quantity counts as 1. For example, netPrice 100 and price 113 for
            // quantity 5 give amounts of 500 and 565.
            item.setNetAmount(item.getNetPrice().multiply(quantity));
            //含税金额
            item.setTaxAmount(item.getPrice().multiply(quantity));
            //设置为投标报价
            item.setItemStatus(BiddingItemStatusEnum.BID_QUOTE.getValue());
            // The client IP and time are stamped per item at quote time.
            item.setQuoteIp(IPUtils.getIpAddr());
            item.setQuoteTime(new Date());
            //明细报价次数
            //1 更新报价明细项
            int quoteCount = 1;
            // The count comes from the stored row, not the submitted one. A stored count of 2
            // becomes 3, and a null count starts at 1.
            SaleBiddingItem dbItem = saleBiddingItemMapper.selectById(item.getId());
            if (dbItem.getQuoteCount() != null){
                quoteCount = dbItem.getQuoteCount() + 1;
            }
            item.setQuoteCount(quoteCount);
            item.setTalkPriceStage(talkPriceStage);
            // Every quote starts as not final; only the non-negotiation branch below marks it
            // final.
            item.setFinalPrice("0");

            //同步到采方
            PurchaseBiddingItem purchaseBiddingItem = new PurchaseBiddingItem();
            // The purchase item mirrors the sale item with the links reversed: its id is the sale
            // item's relationId, its relationId is the sale item's id, and the two account fields
            // are swapped.
            BeanUtils.copyProperties(item, purchaseBiddingItem);
            purchaseBiddingItem.setId(item.getRelationId());
            purchaseBiddingItem.setRelationId(item.getId());
            purchaseBiddingItem.setHeadId(saleBiddingHead.getRelationId());
            purchaseBiddingItem.setElsAccount(item.getToElsAccount());
            purchaseBiddingItem.setToElsAccount(item.getElsAccount());
            purchaseBiddingItem.setExpiryDate(item.getExpiryDate());
            purchaseBiddingItem.setEffectiveDate(item.getEffectiveDate());

            // The buyer item with the same item number supplies headItem, projectId and headName,
            // which are not carried on the sale item.
            PurchaseBiddingItem biddingItem = biddingItemMap.get(item.getItemNumber());
            purchaseBiddingItem.setHeadItem(biddingItem.getHeadItem());
            purchaseBiddingItem.setProjectId(biddingItem.getProjectId());
            purchaseBiddingItem.setHeadName(biddingItem.getHeadName());
            // With negotiation on, the quote becomes a new pair of rows for this stage. The
            // submitted sale item is left unchanged, and the new sale and purchase rows point at
            // each other through two freshly generated ids.
            if (isTalkPrice) {
                SaleBiddingItem saleBiddingItem = SysUtil.copyProperties(item, SaleBiddingItem.class);
                saleBiddingItem.setUpdateBy(null);
                saleBiddingItem.setUpdateBy(null);
                saleBiddingItem.setCreateBy(null);
                saleBiddingItem.setCreateTime(null);
                saleBiddingItem.setId(IdWorker.getIdStr());
                saleBiddingItem.setRelationId(IdWorker.getIdStr());

                saleBiddingItem.setTalkPrice("1");
                purchaseBiddingItem.setId(saleBiddingItem.getRelationId());
                purchaseBiddingItem.setRelationId(saleBiddingItem.getId());
                purchaseBiddingItem.setTalkPrice("1");
                purchaseBiddingItem.setUpdateBy(null);
                purchaseBiddingItem.setUpdateBy(null);
                purchaseBiddingItem.setCreateBy(null);
                purchaseBiddingItem.setCreateTime(null);
                addPurchaseBiddingItemList.add(purchaseBiddingItem);
                addSaleBiddingItemList.add(saleBiddingItem);
            } else {
                // Without negotiation, the existing rows on both sides are overwritten with a
                // final price at stage STATUS_YES, and the head is marked openPrice "1". That head
                // write repeats for every item that reaches this branch.
                purchaseBiddingItem.setTalkPrice("0");
                purchaseBiddingItem.setUpdateBy(null);
                purchaseBiddingItem.setUpdateBy(null);
                purchaseBiddingItem.setCreateBy(null);
                purchaseBiddingItem.setCreateTime(null);
                purchaseBiddingItem.setTalkPriceStage(CommonConstant.STATUS_YES);

                item.setTalkPrice("0");
                item.setTalkPriceStage(CommonConstant.STATUS_YES);
                item.setUpdateBy(null);
                item.setUpdateBy(null);
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setFinalPrice("1");

                purchaseBiddingItem.setFinalPrice("1");
                batchUpdatePurchaseBiddingItemList.add(purchaseBiddingItem);
                saleBiddingHead.setOpenPrice("1");
                updateById(saleBiddingHead);
            }
        }

        //多轮报价重置状态
        if (isTalkPrice) {
            // Negotiation is switched off again after a quote, so under TALK_PRICE quoteCheck
            // refuses another quote until enableTalkPrice is set to "1" again.
            LambdaUpdateWrapper<SaleBiddingHead> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.set(SaleBiddingHead::getEnableTalkPrice, "0");
            updateWrapper.eq(SaleBiddingHead::getId, saleBiddingHead.getId());
            baseMapper.update(null, updateWrapper);
            if (!CollectionUtils.isEmpty(addSaleBiddingItemList)) {
                Set<String> headIdSet = addSaleBiddingItemList.stream().map(SaleBiddingItem::getHeadId).collect(Collectors.toSet());
                // Rows already saved for the same stage and heads are deleted before the new ones
                // are saved, so resubmitting within a round replaces that round's quote rather
                // than adding to it.
                saleBiddingItemService.deleteSameTalkPriceStage(talkPriceStage, headIdSet);
                saleBiddingItemService.saveBatch(addSaleBiddingItemList);
            }
            if (!CollectionUtils.isEmpty(addPurchaseBiddingItemList)) {
                Set<String> headIdSet = addPurchaseBiddingItemList.stream().map(PurchaseBiddingItem::getHeadId).collect(Collectors.toSet());
                // On the purchase side, the same-stage delete is also limited to the current
                // tenant.
                purchaseBiddingItemService.deleteSameTalkPriceStage(TenantContext.getTenant(), talkPriceStage, headIdSet);
                purchaseBiddingItemService.saveBatch(addPurchaseBiddingItemList);
            }
        }

        //批量更新投标明细
        if (!saleBiddingItemList.isEmpty() && !isTalkPrice) {
            // The whole submitted list is written back, including items skipped above for being
            // declined, which keep whatever values they were submitted with.
            saleBiddingItemService.updateBatchById(saleBiddingItemList, 2000);
        }

        //批量更新采方投标明细
        if (!batchUpdatePurchaseBiddingItemList.isEmpty() && !isTalkPrice) {
            // These entries carry purchase-side ids taken from each sale item's relationId, so the
            // buyer's existing rows are overwritten in place.
            purchaseBiddingItemService.updateBatchById(batchUpdatePurchaseBiddingItemList);
        }
        //2 更新单据供应商列表的报价状态
        BiddingSupplier updateSupplier = new BiddingSupplier();
        // The supplier row is marked as quoted at the time captured when this method started. If
        // zero rows are updated, it is treated as stale data, as in replyBidding.
        updateSupplier.setId(newSaleHead.getSupplierListId());
        updateSupplier.setReplyStatus(ReplyStatusEnum.QUOTE_BID.getValue());
        updateSupplier.setReplyTime(currentTime);
        int count = biddingSupplierMapper.updateById(updateSupplier);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        //给采购方发送附件
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // The sale head's files are sent to the buyer account, keyed by the purchase head id.
        sendVO.setElsAccount(saleBiddingHead.getElsAccount());
        sendVO.setHeadId(saleBiddingHead.getId());
        Map<String, String> toSend = new HashMap<>();
        toSend.put(saleBiddingHead.getRelationId(), saleBiddingHead.getToElsAccount());
        sendVO.setToSend(toSend);

        // 当报价附件改变 同步采购方附件列表
        invokeBaseRpcService.sendSaleFile(sendVO);
        // After sending, the supplier's attachments and the buyer's copy are compared so that
        // files this supplier removed also disappear on the buyer side.
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(saleBiddingHead.getId());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(saleBiddingHead.getRelationId());
        // If the supplier now has no attachments, every buyer-side attachment uploaded by this
        // supplier account is deleted.
        if (CollectionUtil.isEmpty(saleAttachmentDTOList) && CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            List<PurchaseAttachmentDTO> needDeleteList = purchaseAttachmentDTOList.parallelStream()
                    .filter(attachment -> saleBiddingHead.getElsAccount().equals(attachment.getUploadElsAccount()))
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(needDeleteList)) {
                List<String> ids = needDeleteList.stream().map(BaseDTO::getId).distinct().collect(Collectors.toList());
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(ids);
            }
        } else if (CollectionUtil.isNotEmpty(saleAttachmentDTOList) && CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            // Otherwise a buyer-side attachment uploaded by this supplier is kept only when its id
            // is the relationId of a current sale attachment. For example, sale relationIds {p1}
            // with buyer copies {p1, p2} delete p2.
            List<String> relationIds = saleAttachmentDTOList.stream().map(SaleAttachmentDTO::getRelationId).distinct().collect(Collectors.toList());
            List<PurchaseAttachmentDTO> needDeleteList = purchaseAttachmentDTOList.parallelStream()
                    .filter(attachment -> saleBiddingHead.getElsAccount().equals(attachment.getUploadElsAccount()))
                    .filter(attachment -> !relationIds.contains(attachment.getId()))
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(needDeleteList)) {
                List<String> ids = needDeleteList.stream().map(BaseDTO::getId).distinct().collect(Collectors.toList());
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(ids);
            }
        }
        //发消息给采方
        this.sendMsg(saleBiddingHead, saleBiddingHead.getToElsAccount(), "quote");
    }

    /**
     * Notifies one account about an operation on the head. Any failure is logged and swallowed, so
     * a messaging error never interrupts the quote or reply that called it.
     */
    private void sendMsg(SaleBiddingHead head, String elsAccount, String operateType) {
        try {
            String url = "id=" + head.getRelationId();
            // The head's busAccount is passed as the sender and the sale head id as the business
            // id, with the given account as the only receiver.
            super.sendMessage(head.getBusAccount(), "bidding", operateType, head.getId(), "biddingBusDataServiceImpl", Arrays.asList(elsAccount));
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * Returns the sale heads whose relationId matches, meaning the supplier copies linked to that
     * purchase head.
     */
    @Override
    public List<SaleBiddingHead> selectByMainId(String relationId) {
        return baseMapper.selectByMainId(relationId);
    }

    /**
     * Returns null for an unknown id. Otherwise the view is wrapped in a Result so the dictionary
     * aspect can add display text, and the cast relies on that aspect having replaced the result
     * payload with a JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        SaleBiddingHeadVO saleBiddingHeadVO = getMessageById(id);
        if (saleBiddingHeadVO == null) {
            return null;
        }
        Result<?> result = Result.ok(saleBiddingHeadVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * Builds a view from the head and its sale items. The items are stored through
     * setPurchaseBiddingItemList even though they are sale items, so readers of this view find
     * them under that field.
     */
    private SaleBiddingHeadVO getMessageById(String id) {
        SaleBiddingHead saleHead = this.getById(id);
        if (saleHead == null) {
            return null;
        }
        SaleBiddingHeadVO saleHeadVO = new SaleBiddingHeadVO();
        BeanUtils.copyProperties(saleHead, saleHeadVO);
        List<SaleBiddingItem> saleItemList = saleBiddingItemMapper.selectByMainId(id);
        saleHeadVO.setPurchaseBiddingItemList(saleItemList);
        return saleHeadVO;
    }

    /**
     * Finds the sale head linked to a purchase head for one supplier account.
     */
    @Override
    public SaleBiddingHead selectByAccount(String relationId, String elsAccount) {
        return baseMapper.selectByAccount(relationId, elsAccount);
    }

    /**
     * Applies a status to the sale heads linked to a purchase head and returns the number of rows
     * the mapper reports.
     */
    @Override
    public int updateByMainId(String relationId, String status) {
        return baseMapper.updateByMainId(relationId, status);
    }


}
