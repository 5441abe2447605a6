/*
 * Mirrors a purchase-side enquiry into one sale-side head per supplier, with sale items linked to
 * those heads, and keeps both sides in step as the enquiry moves through quoting, early bid
 * opening, re-quoting, pricing, cancelling and regret. Purchase and sale rows point at each other:
 * a sale row's id is the purchase row's relationId and the reverse, and elsAccount and
 * toElsAccount are swapped between the sides. Each state change first writes the sale heads and
 * items, then forwards the same data to EnquirySubstituteHeadService. The supplier's quote path
 * also prices each line, writes the result back to the purchase items, replaces attachments
 * through the RPC service and reconciles the purchase-side copies of those attachments.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteTypeEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.SaleEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.EnquirySubstituteHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemHisService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 销售平台-询价单
 */
@Service
public class SaleEnquiryHeadServiceImpl extends BaseServiceImpl<SaleEnquiryHeadMapper, SaleEnquiryHead> implements SaleEnquiryHeadService {

    private static final Logger log = LoggerFactory.getLogger(SaleEnquiryHeadServiceImpl.class);

    /**
     * Used only by quote, to write quoted sale lines back onto their purchase rows.
     */
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * Receives a history row set for each submitted quote, limited to the lines that were actually
     * priced.
     */
    @Autowired
    private SaleEnquiryItemHisService saleEnquiryItemHisService;
    /**
     * Every state-changing method here ends by calling the method of the same name on this
     * service, after its own head and item writes.
     */
    @Autowired
    private EnquirySubstituteHeadService enquirySubstituteHeadService;

    /**
     * All attachment reads, deletes, inserts and file sending go through this RPC service rather
     * than a local mapper.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<SaleEnquiryHead> selectByMainId(String relationId) {
        // Callers in this class pass the purchase head id and get back the sale heads related to
        // it.
        return baseMapper.selectByMainId(relationId);
    }

    @Override
    public SaleEnquiryHead selectByElsAccount(String relationId, String elsAccount) {
        return baseMapper.selectByElsAccount(relationId, elsAccount);
    }

    @Override
    public Map<String, SaleEnquiryHead> add(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, String enterpriseName, LoginUser loginUser) {
        // 新增销售头
        List<SaleEnquiryHead> saleHeadList = new ArrayList<>();
        for (EnquirySupplierList supplier : supplierList) {
            SaleEnquiryHead saleHead = new SaleEnquiryHead();
            // Bean properties are copied first and system parameters applied after, so the
            // explicit setters below override whatever both of them set.
            BeanUtils.copyProperties(head, saleHead);
            SysUtil.setSysParam(saleHead, head);
            // The copied purchase head id is cleared so each sale head is inserted as a new row
            // with its own id.
            saleHead.setId(null);
            saleHead.setRelationId(head.getId());
            // The sale head is owned by the supplier's account, and its counterpart account is the
            // purchaser's.
            saleHead.setElsAccount(supplier.getToElsAccount());
            saleHead.setToElsAccount(supplier.getElsAccount());
            saleHead.setPurchaseName(enterpriseName);  // 采购商名称
            saleHead.setSupplierName(supplier.getSupplierName());
            saleHead.setSupplierListId(supplier.getId());
            saleHead.setEnquiryStatus(head.getEnquiryStatus());
            saleHead.setCreateBy(loginUser.getSubAccount());
            saleHead.setCreateById(loginUser.getId());
            saleHead.setUpdateBy(loginUser.getSubAccount());
            saleHead.setUpdateById(loginUser.getId());
            // The flag follows the quoteConfirmTime copied from the purchase head: "1" when no
            // time is set, "0" when one is.
            saleHead.setQuoteConfirmFlag(saleHead.getQuoteConfirmTime() == null ? "1" : "0");
            saleHeadList.add(saleHead);
        }
        // Heads are saved before items are built because each item needs its head's id, which is
        // only present after the insert.
        this.saveBatch(saleHeadList, 2000);
        // 新增销售商品
        Map<String, SaleEnquiryHead> supplierMap = saleHeadList.parallelStream().collect(Collectors.toMap(SaleEnquiryHead::getElsAccount, Function.identity()));
        List<SaleEnquiryItem> saleItemList = new ArrayList<>();
        for (PurchaseEnquiryItem item : itemList) {
            SaleEnquiryItem saleItem = new SaleEnquiryItem();
            BeanUtils.copyProperties(item, saleItem);
            // 采购行的关联id作为销售行的id, 采购行的id作为销售行的关联id
            // 把供应商短号作为销售平台的主租户id，把采购平台的租户id作为销售平台的关联供应商租户id
            saleItem.setId(item.getRelationId());
            saleItem.setElsAccount(item.getToElsAccount());
            saleItem.setRelationId(item.getId());
            saleItem.setHeadId(supplierMap.get(item.getToElsAccount()).getId());
            saleItem.setToElsAccount(item.getElsAccount());
            saleItem.setCreateBy(loginUser.getSubAccount());
            saleItem.setCreateById(loginUser.getId());
            saleItem.setUpdateBy(loginUser.getSubAccount());
            saleItem.setUpdateById(loginUser.getId());
            saleItemList.add(saleItem);
        }
        this.saleEnquiryItemService.saveBatch(saleItemList, 2000);
        // The substitute service receives the heads and items after both batches are saved, so
        // their ids are populated.
        enquirySubstituteHeadService.add(saleHeadList, saleItemList, supplierList);
        return supplierMap;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void save(SaleEnquiryHead saleHead, List<SaleEnquiryItem> saleItemList, List<SaleAttachmentDTO> saleAttachmentDTOS) {
        if (CollectionUtil.isNotEmpty(saleItemList)) {
            // 只有报价时间未截止且允许报价的行可以暂存
            List<SaleEnquiryItem> updateList = getOptList(saleHead, saleItemList);
            if (CollectionUtil.isNotEmpty(updateList)) {
                this.saleEnquiryItemService.updateBatchById(updateList);
                // The copy is taken before the update, so the substitute service receives the head
                // exactly as the caller passed it, unaffected by anything the update writes back
                // into saleHead.
                SaleEnquiryHead newSaleHead = new SaleEnquiryHead();
                BeanUtils.copyProperties(saleHead, newSaleHead);
                baseMapper.updateById(saleHead);
                enquirySubstituteHeadService.save(newSaleHead, updateList);
            }
        }
        if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
            // 删除附件数据
            invokeBaseRpcService.deleteSaleAttachmentByMainId(saleHead.getId());
            // Builds a material-to-line-number lookup in which the later item wins on a duplicate
            // material; for example, items (M1, "10") and (M1, "20") map M1 to "20".
            Map<String, String> itemNumberMap = saleItemList.stream().collect(Collectors.toMap(SaleEnquiryItem::getMaterialNumber, SaleEnquiryItem::getItemNumber, (v1, v2) -> v2));
            for (SaleAttachmentDTO attachmentDTO : saleAttachmentDTOS) {
                // The id is cleared so each attachment is inserted as a new row.
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(saleHead.getId());
                SysUtil.setSysParam(attachmentDTO, saleHead);
                // Attachments without a source number take the enquiry number of the head.
                if (CharSequenceUtil.isEmpty(attachmentDTO.getSourceNumber())) {
                    attachmentDTO.setSourceNumber(saleHead.getEnquiryNumber());
                }
                // An attachment that names a material but no line number gets the line number of
                // the item carrying that material.
                if (CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            // 批量保存附件数据
            this.invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOS);
        }
    }

    /**
     * Picks the lines a supplier may still change. Every item must carry a quoteEndTime, and only
     * lines whose end time is later than now are kept. When the head is QUOTING, any such line
     * qualifies. Otherwise a line must also be in RE_QUOTE or QUOTING status. For example, under a
     * non-quoting head, a QUOTED line with a future end time is dropped.
     */
    private List<SaleEnquiryItem> getOptList(SaleEnquiryHead saleHead, List<SaleEnquiryItem> saleItemList) {
        List<SaleEnquiryItem> optList;
        if (EnquiryStatusEnum.QUOTING.getValue().equals(saleHead.getEnquiryStatus())) {  //询价单报价中
            optList = saleItemList.stream().filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList()); // 过滤报价时间已截止的行
        } else {
            optList = saleItemList.stream().filter(item -> EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus()))
                    .filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());  // 行状态必须为报价中或者重新报价
        }
        return optList;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void quote(SaleEnquiryHead dbHead, List<SaleEnquiryItem> saleItemList, List<SaleAttachmentDTO> saleAttachmentDTOS) {
        // 报价时间未截止且状态允许报价的行
        List<SaleEnquiryItem> quoteList = getOptList(dbHead, saleItemList);
        // Fails the whole quote when no line is both inside its deadline and in a status that
        // allows quoting.
        Assert.notEmpty(quoteList, I18nUtil.translate("i18n_alert_BjqIsujcdI_b6f15cad", "没有可以报价的行项目"));
        // 校验行信息税码和税率是否为空
        quoteList.forEach(item -> {
            // 如果是要报价的行,行上税率和税码为空时取头上的
            if ("1".equals(dbHead.getSupplierTaxRate()) && (StrUtil.isBlank(item.getQuotePrice()) || "1".equals(item.getQuotePrice()))) {
                item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? dbHead.getTaxRate() : item.getTaxRate());
                item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? dbHead.getTaxCode() : item.getTaxCode());
                Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
            }
            // compute mutates the item in place, so quoteList holds the priced values that are
            // saved below.
            this.compute(dbHead.getQuoteType(), item);
        });
        // Snapshot of the head before updateById, passed to the substitute service later, as in
        // save.
        SaleEnquiryHead newDbHead = new SaleEnquiryHead();
        BeanUtils.copyProperties(dbHead, newDbHead);
        this.updateById(dbHead);
        saleEnquiryItemService.updateBatchById(quoteList);
        if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
            // 删除附件数据
            invokeBaseRpcService.deleteSaleAttachmentByMainId(dbHead.getId());
            // Same attachment replacement as in save. The line-number lookup is built from all
            // submitted items, not only the quotable ones.
            Map<String, String> itemNumberMap = saleItemList.stream().collect(Collectors.toMap(SaleEnquiryItem::getMaterialNumber, SaleEnquiryItem::getItemNumber, (v1, v2) -> v2));
            for (SaleAttachmentDTO attachmentDTO : saleAttachmentDTOS) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(dbHead.getId());
                SysUtil.setSysParam(attachmentDTO, dbHead);
                if (CharSequenceUtil.isEmpty(attachmentDTO.getSourceNumber())) {
                    attachmentDTO.setSourceNumber(dbHead.getEnquiryNumber());
                }
                if (CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            // 批量保存附件数据
            this.invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOS);
        }
        // 更新采购平台的行
        List<PurchaseEnquiryItem> purchaseList = new ArrayList<>();
        // Reverses the sale mapping: the purchase id is the sale relationId, the purchase headId
        // is the sale head's relationId, and the accounts are swapped back. All other copied
        // properties carry the computed prices to the purchase side.
        for (SaleEnquiryItem saleItem : quoteList) {
            PurchaseEnquiryItem purchaseItem = new PurchaseEnquiryItem();
            BeanUtils.copyProperties(saleItem, purchaseItem);
            purchaseItem.setHeadId(dbHead.getRelationId());
            purchaseItem.setId(saleItem.getRelationId());
            purchaseItem.setRelationId(saleItem.getId());
            purchaseItem.setElsAccount(saleItem.getToElsAccount());
            purchaseItem.setToElsAccount(saleItem.getElsAccount());
            purchaseList.add(purchaseItem);
        }
        purchaseEnquiryItemService.updateBatchById(purchaseList);
        enquirySubstituteHeadService.quote(newDbHead, quoteList);
        // 记录报价历史
        List<SaleEnquiryItem> needRecordList = quoteList.stream().filter(item -> "1".equals(item.getQuotePrice())).collect(Collectors.toList());
        saleEnquiryItemHisService.saveQuoteItemHis(dbHead, needRecordList);
        // 同步附件信息到采购平台报价附件中
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(TenantContext.getTenant());
        sendVO.setHeadId(dbHead.getId());
        Map<String, String> toSend = new ConcurrentHashMap<>(1);
        toSend.put(dbHead.getRelationId(), dbHead.getToElsAccount());
        sendVO.setToSend(toSend);
        this.invokeBaseRpcService.sendSaleFile(sendVO);
        // Both sides are re-read after sending, so the reconciliation below works on the stored
        // state.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = this.invokeBaseRpcService.selectPurchaseAttachmentByMainId(dbHead.getRelationId());
        List<SaleAttachmentDTO> saleAttachmentDTOList = this.invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId());
        // If the supplier now has no sale attachments, every purchase attachment uploaded by this
        // supplier's account is deleted. Otherwise only those whose id is not the relationId of a
        // current sale attachment are deleted. For example, with supplier-uploaded purchase
        // attachments P1 and P2 and one sale attachment whose relationId is P1, only P2 is
        // removed.
        if (CollectionUtil.isEmpty(saleAttachmentDTOList) && CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            List<PurchaseAttachmentDTO> needDeleteList = purchaseAttachmentDTOList.parallelStream().filter(attachment -> dbHead.getElsAccount().equals(attachment.getUploadElsAccount()))
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(needDeleteList)) {
                List<String> ids = needDeleteList.stream().map(PurchaseAttachmentDTO::getId).distinct().collect(Collectors.toList());
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(ids);
            }
            enquirySubstituteFileDelete(purchaseAttachmentDTOList, dbHead.getRelationId());
        } else if (CollectionUtil.isNotEmpty(saleAttachmentDTOList) && CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            List<String> relationIds = saleAttachmentDTOList.stream().map(SaleAttachmentDTO::getRelationId).distinct().collect(Collectors.toList());
            List<PurchaseAttachmentDTO> needDeleteList = purchaseAttachmentDTOList.parallelStream().filter(attachment -> dbHead.getElsAccount().equals(attachment.getUploadElsAccount()))
                    .filter(attachment -> !relationIds.contains(attachment.getId())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(needDeleteList)) {
                List<String> ids = needDeleteList.stream().map(PurchaseAttachmentDTO::getId).distinct().collect(Collectors.toList());
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(ids);
            }
            enquirySubstituteFileDelete(purchaseAttachmentDTOList, dbHead.getRelationId());
        }
        // 附件保存完成后更新采购询价头的已报价供应商
        ((PurchaseEnquiryHeadServiceImpl) SpringContextUtils.getBean(PurchaseEnquiryHeadServiceImpl.class)).updateQuotedSupplier(dbHead.getRelationId());
        // 报价成功后消息推送
        String url = "id=" + dbHead.getRelationId() + "&templateNumber=" + dbHead.getTemplateNumber() + "&=templateAccount" + dbHead.getTemplateAccount() + "&templateVersion=" + dbHead.getTemplateVersion();
        // Notifies the purchaser's account (toElsAccount) that this sale head was quoted.
        super.sendMessage(dbHead.getBusAccount(), "enquiry", "quote", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(dbHead.getToElsAccount()));
    }

    /**
     * Prices one line in place. A blank quotePrice defaults to "1", meaning the line is quoted.
     * The tax rate is a percentage, scaled to six decimals: "13" becomes 0.130000. A missing
     * quantity counts as 1. When quoteType is tax-including, the net price is derived from the
     * gross price; otherwise the gross price is derived from the net price. All stored values are
     * rounded HALF_UP to six decimals.
     */
    private void compute(String quoteType, SaleEnquiryItem item) {
        item.setQuotePrice(StrUtil.isBlank(item.getQuotePrice()) ? "1" : item.getQuotePrice());
        if ("1".equals(item.getQuotePrice())) {
            BigDecimal taxRate = StrUtil.isBlank(item.getTaxRate()) ? BigDecimal.ZERO : new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100L), 6, RoundingMode.HALF_UP);
            BigDecimal requireQuantity = item.getRequireQuantity() == null ? BigDecimal.ONE : item.getRequireQuantity();  //没有数量,默认是1
            BigDecimal price = item.getPrice();
            BigDecimal netPrice = item.getNetPrice();
            // Ladder pricing: each tier's missing price is derived from the other by the same
            // quoteType rule, and its amounts are the tier price times requireQuantity.
            if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                Assert.hasText(item.getLadderPriceJson(), I18nUtil.translate("i18n_alert_yDVHxOLV_4e601437", "阶梯信息不能为空"));
                JSONArray ladderPriceArray = JSONArray.parseArray(item.getLadderPriceJson());
                boolean flag = true;  //是否取默认第一阶梯价格
                for (Object obj : ladderPriceArray) {
                    JSONObject ladderPriceJson = (JSONObject) obj;
                    BigDecimal ladderPrice = ladderPriceJson.getBigDecimal("price");  //含税价
                    BigDecimal ladderNetPrice = ladderPriceJson.getBigDecimal("netPrice");  //不含税单价
                    BigDecimal ladderQuantity = ladderPriceJson.getBigDecimal("ladderQuantity");  //阶梯数量
                    Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOV_8ad66f92", "阶梯数量不能空"));
                    if (EnquiryQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType)) {
                        Assert.notNull(ladderPrice, I18nUtil.translate("i18n_alert_yDVHsxfuxOLV_cabd5ffe", "阶梯信息中含税价不能为空"));
                        ladderNetPrice = ladderPrice.divide(BigDecimal.ONE.add(taxRate), 6, RoundingMode.HALF_UP);
                    } else {
                        Assert.notNull(ladderNetPrice, I18nUtil.translate("i18n_alert_yDVHsxxfuxOLV_68dce0dd", "阶梯信息中不含税价不能为空"));
                        ladderPrice = ladderNetPrice.multiply(BigDecimal.ONE.add(taxRate)).setScale(6, RoundingMode.HALF_UP);
                    }
                    ladderPriceJson.put("price", ladderPrice.setScale(6, RoundingMode.HALF_UP));
                    ladderPriceJson.put("netPrice", ladderNetPrice.setScale(6, RoundingMode.HALF_UP));
                    ladderPriceJson.put("taxAmount", ladderPrice.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
                    ladderPriceJson.put("netAmount", ladderNetPrice.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
                    // Tiers are checked in array order, and each tier whose ladderQuantity is at
                    // most requireQuantity overwrites the result, so the last qualifying tier
                    // wins. For tiers 1→10, 100→9 and 500→8 with quantity 200, the price is 9.
                    if (requireQuantity.compareTo(ladderQuantity) >= 0) {   //阶梯价包含数量
                        price = ladderPrice.setScale(6, RoundingMode.HALF_UP);
                        netPrice = ladderNetPrice.setScale(6, RoundingMode.HALF_UP);
                        flag = false;
                    }
                }
                // 如果阶梯的所有数量都不满足要求的阶梯量: 取第一条的阶梯价格
                if (flag) {
                    // Reads the first tier after the loop has already filled in its derived price
                    // and netPrice.
                    price = ladderPriceArray.getJSONObject(0).getBigDecimal("price").setScale(6, RoundingMode.HALF_UP);
                    netPrice = ladderPriceArray.getJSONObject(0).getBigDecimal("netPrice").setScale(6, RoundingMode.HALF_UP);
                }
            }
            // Re-derives the opposite price from the chosen one, after any ladder selection. With
            // a tax-including price of 113 at 0.13 the net is 100.000000; with a net price of 100
            // the gross is 113.000000.
            if (EnquiryQuoteTypeEnum.TAX_INCLUDING.getValue().equals(quoteType)) {
                Assert.notNull(price, I18nUtil.translate("i18n_alert_empty_notPrice", "含税价不能为空"));
                netPrice = price.divide(BigDecimal.ONE.add(taxRate), 6, RoundingMode.HALF_UP);
            } else {
                Assert.notNull(netPrice, I18nUtil.translate("i18n_alert_empty_notNetPrice", "不含税价不能为空"));
                price = netPrice.multiply(BigDecimal.ONE.add(taxRate)).setScale(6, RoundingMode.HALF_UP);
            }
            item.setPrice(price.setScale(6, RoundingMode.HALF_UP));
            item.setNetPrice(netPrice.setScale(6, RoundingMode.HALF_UP));
            // Amounts are unit price times requireQuantity; for example, 113 × 2 gives a taxAmount
            // of 226.000000.
            item.setTaxAmount(price.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
            item.setNetAmount(netPrice.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
            item.setItemStatus(EnquiryStatusEnum.QUOTED.getValue());
            item.setQuoteTime(new Date());
            // The first quote sets the count to 1; each later quote adds one.
            item.setQuoteCount(item.getQuoteCount() == null ? 1 : item.getQuoteCount() + 1);
            item.setQuoteIp(IPUtils.getIpAddr());
        } else {
            // 不报价时清除报价信息
            cleanPrice(item);
            // A declined line has its prices wiped, both in memory and directly in the database,
            // and is marked CAN_NOT_QUOTE.
            item.setItemStatus(EnquiryStatusEnum.CAN_NOT_QUOTE.getValue());
        }
    }

    /**
     * Clears every price field on a line and, for ladder pricing, each tier's price, netPrice,
     * taxAmount and netAmount, keeping the tier quantities. A blank ladder string becomes an empty
     * array "[]".
     */
    private void cleanPrice(SaleEnquiryItem item) {
        String quotePriceWay = item.getQuotePriceWay();
        if (EnquiryQuoteWayEnum.LADDER.getValue().equals(quotePriceWay)) {
            // 将阶梯里面报价的信息抹去
            JSONArray ladderPriceArray = StrUtil.isNotBlank(item.getLadderPriceJson()) ? JSONArray.parseArray(item.getLadderPriceJson()) : new JSONArray();
            for (Object obj : ladderPriceArray) {
                JSONObject ladderPriceJson = (JSONObject) obj;
                ladderPriceJson.put("taxAmount", null);
                ladderPriceJson.put("netAmount", null);
                ladderPriceJson.put("price", null);
                ladderPriceJson.put("netPrice", null);
            }
            item.setLadderPriceJson(ladderPriceArray.toJSONString());
        }

        // 清空价格信息
        item.setPrice(null);
        item.setNetPrice(null);
        item.setTaxAmount(null);
        item.setNetAmount(null);

        // 更新数据库
        LambdaUpdateWrapper<SaleEnquiryItem> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, item.getId());
        updateWrapper.set(SaleEnquiryItem::getPrice, item.getPrice());
        updateWrapper.set(SaleEnquiryItem::getNetAmount, item.getNetAmount());
        updateWrapper.set(SaleEnquiryItem::getNetPrice, item.getNetPrice());
        updateWrapper.set(SaleEnquiryItem::getTaxAmount, item.getTaxAmount());
        updateWrapper.set(SaleEnquiryItem::getLadderPriceJson, item.getLadderPriceJson());
        saleEnquiryItemService.update(null, updateWrapper);
    }

    @Override
    public List<SaleEnquiryHead> updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<PurchaseEnquiryItem> itemList) {
        // 询价单截止时间修改
        List<SaleEnquiryHead> headList = baseMapper.selectByMainId(purchaseHeadId);
        headList.forEach(head -> {
            head.setQuoteEndTime(quoteEndTime);
            // 状态为未报价 -> 修改成报价中
            if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())) {
                head.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
            }
        });
        this.updateBatchById(headList);
        // 询价行截止时间修改
        List<String> idList = itemList.stream().map(PurchaseEnquiryItem::getRelationId).collect(Collectors.toList());
        List<SaleEnquiryItem> saleItemList = saleEnquiryItemService.listByIds(idList);
        for (SaleEnquiryItem saleItem : saleItemList) {
            saleItem.setQuoteEndTime(quoteEndTime);
            if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(saleItem.getItemStatus())) {
                saleItem.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
            }
        }
        saleEnquiryItemService.updateBatchById(saleItemList);
        // 替代询价单
        enquirySubstituteHeadService.updateQuoteEntTime(purchaseHeadId, quoteEndTime, idList);
        return headList;
    }

    @Override
    public void openBid(String purchaseHeadId, List<PurchaseEnquiryItem> itemList) {
        List<SaleEnquiryHead> headList = baseMapper.selectByMainId(purchaseHeadId);
        Assert.isTrue(headList.size() != 0, I18nUtil.translate("i18n_alert_BjLnRdXsuWxiTDPvB_925b60d9", "没有任何供应商报价，不允许提前开标"));
        // On duplicate accounts the later head wins, and the loop at the next stage then copies
        // its status to every head of that account.
        Map<String, SaleEnquiryHead> accountHeadMap = headList.stream().collect(Collectors.toMap(SaleEnquiryHead::getElsAccount, Function.identity(), (oldVal, newVal) -> newVal));
        Map<String, List<PurchaseEnquiryItem>> accountItemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getToElsAccount));
        // 供应商所有行都仍为报价中 -> 未报价，否则 -> 议价
        accountItemMap.forEach((key, value) -> {
            SaleEnquiryHead accountHead = accountHeadMap.get(key);
            List<PurchaseEnquiryItem> quotingList = value.stream().filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            // A supplier whose given lines are all still QUOTING gets NO_QUOTE; any other mix gets
            // BARGAIN. For example, three lines with two QUOTING and one QUOTED give BARGAIN.
            String enquiryStatus = value.size() == quotingList.size() ? EnquiryStatusEnum.NO_QUOTE.getValue() : EnquiryStatusEnum.BARGAIN.getValue();
            accountHead.setEnquiryStatus(enquiryStatus);
        });
        headList.forEach(head -> {
            String key = head.getElsAccount();
            head.setEnquiryStatus(accountHeadMap.get(key).getEnquiryStatus());
        });
        this.updateBatchById(headList);
        // 供应商头修改状态后修改行项目 -> 状态为报价中的变为未报价
        List<String> headIdList = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // One SQL update moves every remaining QUOTING item under these heads to NO_QUOTE,
        // including items not in itemList.
        saleEnquiryItemService.update(new LambdaUpdateWrapper<SaleEnquiryItem>()
                .in(SaleEnquiryItem::getHeadId, headIdList)
                .eq(SaleEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue())
                .set(SaleEnquiryItem::getItemStatus, EnquiryStatusEnum.NO_QUOTE.getValue()));
        // 替代询价单处理
        List<String> idList = itemList.stream().map(PurchaseEnquiryItem::getRelationId).collect(Collectors.toList());
        enquirySubstituteHeadService.openBid(purchaseHeadId, idList);
    }

    @Override
    public Map<String, SaleEnquiryHead> reQuote(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> reQuoteList) {
        List<SaleEnquiryItem> updateList = getUpdateList(reQuoteList);
        saleEnquiryItemService.updateBatchById(updateList);
        List<String> elsAccountList = reQuoteList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        this.update(new LambdaUpdateWrapper<SaleEnquiryHead>()
                .set(SaleEnquiryHead::getEnquiryStatus, dbHead.getEnquiryStatus())
                .eq(SaleEnquiryHead::getRelationId, dbHead.getId())
                .in(BaseEntity::getElsAccount, elsAccountList));
        // Heads are re-read after the status update, so the returned objects carry the new status.
        List<SaleEnquiryHead> headList = baseMapper.selectByMainId(dbHead.getId()).stream().filter(head -> elsAccountList.contains(head.getElsAccount())).collect(Collectors.toList());
        enquirySubstituteHeadService.reQuote(dbHead, updateList);
        return headList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
    }

    @Override
    public void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList) {
        List<SaleEnquiryItem> updateList = getUpdateList(pricedList);
        saleEnquiryItemService.updateBatchById(updateList);
        if (EnquiryStatusEnum.PRICED.getValue().equals(dbHead.getEnquiryStatus())) {
            this.update(new LambdaUpdateWrapper<SaleEnquiryHead>()
                    .eq(SaleEnquiryHead::getRelationId, dbHead.getId())
                    .set(SaleEnquiryHead::getEnquiryStatus, EnquiryStatusEnum.PRICED.getValue()));
        }
        // 替代询价单
        enquirySubstituteHeadService.priced(dbHead, updateList);
    }

    /**
     * Converts purchase lines into sale rows for update by id, using the same id and account swap
     * as add.
     */
    private List<SaleEnquiryItem> getUpdateList(List<PurchaseEnquiryItem> itemList) {
        List<SaleEnquiryItem> updateList = new ArrayList<>();
        for (PurchaseEnquiryItem item : itemList) {
            SaleEnquiryItem saleItem = new SaleEnquiryItem();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(item.getRelationId());
            saleItem.setElsAccount(item.getToElsAccount());
            saleItem.setRelationId(item.getId());
            // The purchase item's headId refers to the purchase head, not the sale head, so it is
            // not carried over.
            saleItem.setHeadId(null);
            saleItem.setToElsAccount(item.getElsAccount());
            updateList.add(saleItem);
        }
        return updateList;
    }

    @Override
    public void cancel(String purchaseHeadId) {
        List<SaleEnquiryHead> headList = baseMapper.selectByMainId(purchaseHeadId);
        if (headList.isEmpty()) {
            return;
        }
        headList.forEach(head -> head.setEnquiryStatus(EnquiryStatusEnum.CANCEL.getValue()));
        this.updateBatchById(headList);
        List<String> headIdList = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        saleEnquiryItemService.update(new LambdaUpdateWrapper<SaleEnquiryItem>()
                .in(SaleEnquiryItem::getHeadId, headIdList)
                .set(SaleEnquiryItem::getItemStatus, EnquiryStatusEnum.CANCEL.getValue()));
        enquirySubstituteHeadService.cancel(purchaseHeadId);
    }

    @Override
    public void regret(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> webList) {
        List<SaleEnquiryItem> updateList = getUpdateList(webList);
        saleEnquiryItemService.updateBatchById(updateList);
        List<String> elsAccountList = webList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        this.update(new LambdaUpdateWrapper<SaleEnquiryHead>()
                .in(BaseEntity::getElsAccount, elsAccountList)
                .eq(SaleEnquiryHead::getRelationId, head.getId())
                .set(SaleEnquiryHead::getEnquiryStatus, head.getEnquiryStatus()));
        enquirySubstituteHeadService.regret(head, updateList);
    }

    @Override
    public Map<String, JSONObject> selectWithoutElsAccountByRelationId(String relationId) {
        log.info("selectWithoutElsAccountByRelationId:{}", relationId);
        List<SaleEnquiryHead> list = baseMapper.selectWithoutElsAccountByRelationId(relationId);
        if (list.isEmpty()) {
            return new HashMap<>();
        }
        Result<?> result = Result.ok(list);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        List<JSONObject> dataList = (List<JSONObject>) result.getResult();
        return dataList.stream().collect(Collectors.toMap(x -> x.getString("elsAccount"), Function.identity(), (v1, v2) -> v2));
    }

    /**
     * Reconciles purchase attachments of upload type "enquirySubstitute" on the given purchase
     * head against the sale attachments of all of its sale heads, fetched with one RPC call per
     * head. If no sale attachment, or none of that type, exists, every such purchase attachment is
     * deleted. Otherwise only those whose id is not a relationId of a substitute sale attachment
     * are deleted; for example, P1 and P2 with one sale relationId P2 deletes only P1.
     */
    private void enquirySubstituteFileDelete(List<PurchaseAttachmentDTO> purchaseAttachmentDTOList, String headId) {
        List<PurchaseAttachmentDTO> deleteList = purchaseAttachmentDTOList.stream().filter(attachment -> "enquirySubstitute".equals(attachment.getUploadType())
                && headId.equals(attachment.getHeadId())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(deleteList)) {
            List<SaleEnquiryHead> saleEnquiryHeads = selectByMainId(headId);
            List<String> ids = saleEnquiryHeads.stream().map(BaseEntity::getId).collect(Collectors.toList());
            List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
            for (String id : ids) {
                List<SaleAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
                if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
                    saleAttachmentDTOList.addAll(attachmentDTOList);
                }
            }
            List<String> purchaseIds = deleteList.stream().map(BaseDTO::getId).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
                List<SaleAttachmentDTO> substituteAttachmentList = saleAttachmentDTOList.stream().filter(attachment -> "enquirySubstitute".equals(attachment.getUploadType())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(substituteAttachmentList)) {
                    List<String> saleRelationIds = substituteAttachmentList.stream().map(SaleAttachmentDTO::getRelationId).distinct().collect(Collectors.toList());
                    List<PurchaseAttachmentDTO> canDeleteList = deleteList.parallelStream().filter(attachment -> !saleRelationIds.contains(attachment.getId())).collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(canDeleteList)) {
                        List<String> deleteIds = canDeleteList.stream().map(PurchaseAttachmentDTO::getId).distinct().collect(Collectors.toList());
                        invokeBaseRpcService.deletePurchaseAttachmentByBatchId(deleteIds);
                    }
                } else {
                    invokeBaseRpcService.deletePurchaseAttachmentByBatchId(purchaseIds);
                }
            } else {
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(purchaseIds);
            }
        }
    }
}
