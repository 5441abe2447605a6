package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.api.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.api.enumerate.PurchaseInformationPriceTypeEnum;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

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
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    /**
     * 校验竞价的报价
     */
    private void checkQuotePrice(PurchaseEbiddingHead dbHead,
                                 PurchaseEbiddingItem dbItem,
                                 PurchaseEbiddingItem quoteItem) {
        List<PurchaseEbiddingItemHis> dbHisList = purchaseEbiddingItemHisService.list(new LambdaQueryWrapper<PurchaseEbiddingItemHis>()
                .eq(PurchaseEbiddingItemHis::getItemId, dbItem.getId())
                .orderByDesc(PurchaseEbiddingItemHis::getQuoteTime));
        // The newest history row is taken as the last quote, because the list is sorted by quote
        // time descending. With no history an empty row is used, so its prices are null and the
        // step check below is skipped.
        PurchaseEbiddingItemHis dbHisItem = dbHisList.isEmpty() ? new PurchaseEbiddingItemHis() : dbHisList.get(0);
        BigDecimal startPrice, webPrice, dbPrice;
        // Single-item bidding compares unit prices against the item start price; any other way
        // compares total amounts against the head start total amount. The quote type decides
        // whether the net or the tax-including field is read.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            startPrice = dbItem.getStartPrice();
            webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetPrice() : dbHisItem.getPrice();
        } else {
            startPrice = dbHead.getStartTotalAmount();
            webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetTotalAmount() : dbHisItem.getTotalAmount();
        }
        // The start price limit applies only when the head flag is "1" and the start price is
        // non-null and non-zero, so a zero start price disables it.
        if (startPrice != null && startPrice.compareTo(BigDecimal.ZERO) != 0 && "1".equals(dbHead.getSetStartPrice())) {
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                Assert.isTrue(startPrice.compareTo(webPrice) <= 0, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8","正向竞价，报价必须大于等于起拍价"));
            }
            if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType())) {
                Assert.isTrue(startPrice.compareTo(webPrice) >= 0, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6","反向竞价，报价必须小于等于起拍价"));
            }
        }
        // The step rule applies only once a previous quote exists in the history; the first quote
        // is checked against the start price alone.
        if (dbPrice != null) {
            // In percent mode the step is a share of the last quote, with the percentage scaled to
            // 6 decimals first: last 200.00, range 5 gives 200.00 × 0.050000 = 10.000000.
            // Otherwise the range is an absolute amount. A null change range throws here.
            BigDecimal changeRange = EbiddingRangeUnitEnum.PERCENT.getValue().equals(dbHead.getRangeUnit()) ? dbPrice.multiply(dbHead.getChangeRange().divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)) : dbHead.getChangeRange();
            // A forward bid must exceed the last quote by at least the step, a reverse bid must
            // undercut it by at least the step: reverse, last 200, step 10 accepts 190 and rejects
            // 195. Equality with the stepped value passes.
            boolean flag = EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType()) ? webPrice.subtract(changeRange).compareTo(dbPrice) >= 0 : webPrice.add(changeRange).compareTo(dbPrice) <= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APsuxBnOuBzWVVVsuW_6e488384","当前报价不符合竞价幅度，请重新报价！"));
        }
    }

    /**
     * 计算报价
     */
    private void computeQuotePrice(PurchaseEbiddingHead dbHead,
                                   PurchaseEbiddingItem dbItem,
                                   PurchaseEbiddingItem quoteItem) {
        // A blank tax rate is treated as zero, making net and tax-including values equal; a
        // non-numeric rate throws NumberFormatException.
        BigDecimal taxRate = StrUtil.isNotBlank(dbItem.getTaxRate()) ? new BigDecimal(dbItem.getTaxRate()) : BigDecimal.ZERO;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            BigDecimal requireQuantity = dbItem.getRequireQuantity() == null ? BigDecimal.ONE : dbItem.getRequireQuantity();
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
                BigDecimal price = quoteItem.getPrice();
                // Net price is the tax-including price divided by (1 + rate/100), kept to 6
                // decimals: price 113, rate 13 gives 113 / 1.13 = 100.000000. The inner rate
                // division has no scale, so a rate whose hundredth does not terminate would throw
                // ArithmeticException.
                BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, RoundingMode.HALF_UP);
                quoteItem.setNetPrice(netPrice);
                quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                // The tax-including amount is stored as price × quantity; a null required quantity
                // counts as 1.
                quoteItem.setTaxAmount(price.multiply(requireQuantity));
            } else {
                BigDecimal netPrice = quoteItem.getNetPrice();
                // The tax-including price is the net price times (1 + rate/100), with the rate
                // fraction rounded to 6 decimals: net 100, rate 13 gives 113.000000.
                BigDecimal price = netPrice.multiply(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)));
                quoteItem.setPrice(price);
                quoteItem.setTaxAmount(price.multiply(requireQuantity));
                quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
            }
        } else {
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
                BigDecimal totalAmount = quoteItem.getTotalAmount();
                BigDecimal netTotalAmount = totalAmount.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, RoundingMode.HALF_UP);
                quoteItem.setNetTotalAmount(netTotalAmount);
            } else {
                BigDecimal netTotalAmount = quoteItem.getNetTotalAmount();
                BigDecimal totalAmount = netTotalAmount.multiply(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)));
                quoteItem.setTotalAmount(totalAmount);
            }
        }
        quoteItem.setQuoteTime(new Date());
        // The quote count continues from the stored item, starting at 1 when none is recorded.
        quoteItem.setQuoteCount(dbItem.getQuoteCount() == null ? 1 : dbItem.getQuoteCount() + 1);
    }

    /**
     * 生成价格记录
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void generatePriceRecord(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> acceptList) {
        // Package bidding writes no price records from items; only the single-item path produces
        // records.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            return;
        }

        // Test documents ("1") and empty lists create no records and leave send status untouched.
        if (CollectionUtil.isNotEmpty(acceptList) && !"1".equals(dbHead.getTest())) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEbiddingItem item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                BeanUtils.copyProperties(item, records);
                records.setPurchaseGroup(dbHead.getPurchaseGroup());
                records.setPurchaseOrg(dbHead.getPurchaseOrg());
                records.setPurchaseUnit(item.getPurchaseUnit());
                records.setCompany(dbHead.getCompany());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setSourceId(dbHead.getId());
                records.setSourceItemId(item.getId());
                records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
                records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
                records.setSourceNumber(dbHead.getEbiddingNumber());
                records.setCurrencyCode(item.getCurrency());
                records.setSourceItemNumber(item.getItemNumber());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
                records.setCurrencyCode(item.getCurrency());
                recordsList.add(records);
            }
            // Existing price dates are cut off before the new batch is added, so this order must
            // stay.
            inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
            inquiryInvokeMainDataRpcService.addBatch(recordsList);

            List<PurchaseEbiddingItem> updateList = new ArrayList<>();
            for (PurchaseEbiddingItem item : acceptList) {
                PurchaseEbiddingItem update = new PurchaseEbiddingItem();
                update.setId(item.getId());
                update.setSendStatus("1");
                updateList.add(update);
            }
            // Only the id and send status are set on each update object, so the batch update
            // changes just that flag.
            purchaseEbiddingItemService.updateBatchById(updateList);
        }
    }

    /**
     * 根据报价历史生成价格记录
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void generatePriceRecordByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> acceptList) {
        // Records from history are made only for single-item bidding that is not a test document,
        // mirroring the item-based method.
        if (CollectionUtil.isNotEmpty(acceptList) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getTest())) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEbiddingItemHis item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                BeanUtils.copyProperties(item, records);
                records.setPurchaseGroup(dbHead.getPurchaseGroup());
                records.setPurchaseOrg(dbHead.getPurchaseOrg());
                records.setPurchaseUnit(item.getPurchaseUnit());
                records.setCompany(dbHead.getCompany());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setSourceId(dbHead.getId());
                records.setSourceItemId(item.getId());
                records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
                records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
                records.setSourceNumber(dbHead.getEbiddingNumber());
                records.setCurrencyCode(item.getCurrency());
                records.setSourceItemNumber(item.getItemNumber());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
                records.setCurrencyCode(item.getCurrency());

                // 允许重复价格
                records.setAllowDuplicatePrice("1");
                // 供应商报价行号
                records.setSupplierBidNumber(item.getBidNumber());
                recordsList.add(records);
            }
            inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
            inquiryInvokeMainDataRpcService.addBatch(recordsList);

            List<PurchaseEbiddingItemHis> updateList = new ArrayList<>();
            for (PurchaseEbiddingItemHis item : acceptList) {
                PurchaseEbiddingItemHis update = new PurchaseEbiddingItemHis();
                update.setId(item.getId());
                update.setSendStatus("1");
                updateList.add(update);
            }
            purchaseEbiddingItemHisService.updateBatchById(updateList);
        }
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void regret(PurchaseEbiddingHeadVO headVO) {
        String headId = headVO.getId();
        String regretFlag = headVO.getRegretFlag();
        // 原始采购方竞价单
        PurchaseEbiddingHead dbHead = baseMapper.selectById(headId);
        // Only a document in the bid success state can be regretted; a missing head makes this
        // line throw a NullPointerException.
        Assert.isTrue(EbiddingStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_IlBntFnqMB_6899e661","已授标的单据才可悔标"));
        dbHead.setEbiddingStatus(EbiddingStatusEnum.REGRET.getValue());
        // The result audit status restarts as new when result audit is required ("1"), otherwise
        // no audit is required, and items copy it below.
        dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        baseMapper.updateById(dbHead);
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        itemList.forEach(item -> {
            item.setItemStatus(EbiddingItemStatusEnum.REGRET.getValue());
            item.setRegretFlag(regretFlag);
            // A quota that was set is reset to zero; a null quota stays null.
            item.setQuota(item.getQuota() == null ? null : BigDecimal.ZERO);
            // 把发送状态的值改为0
            item.setSendStatus("0");
            item.setAuditStatus(dbHead.getResultAuditStatus());
        });
        purchaseEbiddingItemService.updateBatchById(itemList);
        // 更新申请单状态
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
            goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        } else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
        }

        // 同步悔标 - 销售方
        saleEbiddingHeadService.regret(dbHead, itemList);

        // 取消价格数据
        String sourceNumber = dbHead.getEbiddingNumber();
        // Price data is cancelled by the document number and the distinct item numbers of this
        // bid.
        List<String> itemNumberList = itemList.stream().map(PurchaseEbiddingItem::getItemNumber).distinct().collect(Collectors.toList());
        inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.EBIDDING.getValue(), sourceNumber, itemNumberList);

        log.info("竞价悔标开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        // This map throws IllegalStateException if two sale heads share an account.
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        // When a supplier account appears twice, the first supplier name is kept.
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getCompanyName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }
        // The message operation type is "regret_" followed by the regret flag, so each flag needs
        // its own message setup. Every distinct supplier account is a recipient.
        super.sendMessage(TenantContext.getTenant(), "ebidding", "regret_" + regretFlag, headVO.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
        log.info("竞价悔标发送消息完毕");
    }

    private void sendMessage(PurchaseEbiddingHead dbHead, String operateType) {
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        // The map is keyed by the sale head account and throws on duplicate accounts.
        Map<String, SaleEbiddingHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        Map<String, JSONObject> receiveParamMap = getSaleReceiveParamMap(supplierMap);
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "ebidding", operateType, dbHead.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
    }

    /**
     * Each sale head becomes a JSON object of its id and template and business account fields,
     * keyed by the map key. An empty or null input gives an empty map.
     */
    private Map<String, JSONObject> getSaleReceiveParamMap(Map<String, SaleEbiddingHead> supplierMap) {
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMap)) {
            supplierMap.forEach((key, value) -> {
                JSONObject object = new JSONObject();
                object.put("id", value.getId());
                object.put("templateNumber", value.getTemplateNumber());
                object.put("templateVersion", value.getTemplateVersion());
                object.put("templateAccount", value.getTemplateAccount());
                object.put("busAccount", value.getBusAccount());
                receiveParamMap.put(key, object);
            });
        }
        return receiveParamMap;
    }
}
