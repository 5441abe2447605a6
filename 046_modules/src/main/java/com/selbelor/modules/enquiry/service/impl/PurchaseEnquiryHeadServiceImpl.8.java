package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemCheckVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * 采购询价单表头服务实现类
 */
@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Resource
    private EnquirySupplierListService enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    private void checkQuotaWay(List<PurchaseEnquiryItem> itemList, PurchaseEnquiryHead dbHead) {
        // Only accepted rows are checked, grouped by item number, so each group holds every
        // supplier's share of one requested item.
        Map<String, List<PurchaseEnquiryItem>> acceptMap = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
        List<PurchaseEnquiryItemCheckVO> errorList = new ArrayList<>();
        acceptMap.forEach((key, value) -> {
            PurchaseEnquiryItemCheckVO vo = new PurchaseEnquiryItemCheckVO();
            // Null quotas count as zero, so a group with no quota values sums to 0 and fails both
            // checks unless the required quantity is also 0.
            BigDecimal quantitySum = value.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal scaleSum = value.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
            // The required quantity is read from the first row of the group. This assumes every
            // row with the same item number carries the same required quantity.
            BigDecimal requireQuantity = value.get(0).getRequireQuantity();
            BeanUtils.copyProperties(value.get(0),vo);
            vo.setQuantitySum(quantitySum);
            vo.setScaleSum(scaleSum);
            // A group fails only when neither total matches, that is, when the quantity sum
            // differs from the required quantity and the scale sum differs from 100. For example,
            // with a required quantity of 50, shares of 30 + 20 pass even if the scales add to 80.
            if (quantitySum.compareTo(requireQuantity) != 0 && scaleSum.compareTo(BigDecimal.valueOf(100)) != 0) {
                errorList.add(vo);
            }
        });
        // The quota way decides which message is built. If it is neither SCALE nor QUANTITY,
        // failed groups are dropped silently and the method returns normally.
        String quotaWay = dbHead.getQuotaWay();
        if (CollectionUtil.isEmpty(errorList)) {
            return;
        }
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
                if (e.getScaleSum().compareTo(BigDecimal.valueOf(100)) < 0) {
                    // A sum below 100 gets the "less than" text; any other failing value,
                    // including one above 100, gets the "exceeds" text.
                    buffer.append(I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnXUWWW_85fcd972", "操作失败，${0}拆分百分比之和小于100", new String[]{e.getMaterialName()})).append("\r\n");
                } else {
                    buffer.append(I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{e.getMaterialName()})).append("\r\n");
                }
            });
            String message = buffer.toString();
            // All failing materials are reported in one exception, one line each.
            throw new ELSBootException(message);
        }
        if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
                if (e.getQuantitySum().compareTo(e.getRequireQuantity()) < 0) {
                    buffer.append(I18nUtil.translate("i18n__tkKm0vzWRRnXUTVWR_7a81248d", "操作失败，${0}拆分数量之和小于需求数量", new String[]{e.getMaterialName()})).append("\r\n");
                } else {
                    buffer.append(I18nUtil.translate("i18n__tkKm0vzWRRnBRTVWR_786e6990", "操作失败，${0}拆分数量之和超过需求数量", new String[]{e.getMaterialName()})).append("\r\n");
                }
            });
            String message = buffer.toString();
            throw new ELSBootException(message);
        }
    }

    /**
     * Marks the given rows as priced and recomputes the head status and savings. It then syncs the
     * sale side and notifies suppliers according to the head's pricing-notice setting.
     */
    @Override
    public void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList) {
        // Every row priced in this call, and the head if it becomes fully priced, share one
        // timestamp.
        Date pricedTime = new Date();
        pricedList.forEach(item -> {
            item.setPricedFlag("1");
            item.setPricedTime(pricedTime);
        });
        // The rows are saved before the reload below, so the priced count includes them.
        purchaseEnquiryItemService.updateBatchById(pricedList);

        //判断询价单状态
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        // The head becomes PRICED only when every row of the enquiry is flagged. Otherwise the
        // current status is kept.
        long pricedCount = allList.stream().filter(item -> "1".equals(item.getPricedFlag())).count();
        dbHead.setEnquiryStatus(pricedCount == allList.size() ? EnquiryStatusEnum.PRICED.getValue() : dbHead.getEnquiryStatus());
        if (dbHead.getEnquiryStatus().equals(EnquiryStatusEnum.PRICED.getValue())) {
            dbHead.setPricedTime(pricedTime);
            //删除询价单的提醒消息
            inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        }

        //处理节约金额、节约率
        BigDecimal enquiryAmount = allList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getTaxAmount() != null).map(PurchaseEnquiryItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The enquiry amount sums the tax amounts of accepted rows across the whole enquiry, not
        // just this batch. Rows with a null tax amount are skipped.
        dbHead.setEnquiryAmount(enquiryAmount);
        // Example: a budget of 1000 and accepted amounts of 800 give a saving of 200 and a rate of
        // 0.200000 × 100 = 20.000000.
        dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(enquiryAmount));
        // The rate is left unchanged when the budget is zero, which avoids division by zero.
        if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
            dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)));
        }
        this.baseMapper.updateById(dbHead);
        //更新销售询价单
        saleEnquiryHeadService.priced(dbHead, pricedList);

        //发送消息
        List<PurchaseEnquiryItem> sendMsgList = new ArrayList<>();
        // ALL notifies every row priced in this call and WIN only the accepted ones. Any other
        // setting sends no messages.
        if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList);
        } else if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).toList());
        }
        sendMsgList.forEach(item -> {
            // The keyword is set on each item before sending, so every message carries the
            // logged-in user's company name.
            item.setKeyWord(SysUtil.getLoginUser().getCompanyName());
        });

        List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(dbHead.getId());
        // toMap throws if two sale heads share an account. The resulting map is not read later in
        // this method.
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeads.stream().collect(Collectors.toMap(SaleEnquiryHead::getElsAccount, Function.identity()));

        log.info("PurchaseEnquiryHeadServiceImpl 询价定价发送消息开始，数量:{}", sendMsgList.size());
        for (PurchaseEnquiryItem item : sendMsgList) {
            // Each item sends its own message, so a supplier with several rows receives several
            // messages.
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())) {
                //中标通知
                super.sendMessage(TenantContext.getTenant(), "enquiry", "confirm", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            } else {
                //未中标通知
                super.sendMessage(TenantContext.getTenant(), "enquiry", "refundPurchase", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            }
        }
    }

    /**
     * Puts the selected rows back into re-quote status with a new quote deadline, then syncs the
     * sale side and notifies the affected suppliers. This is not allowed while quoting is still
     * open.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reQuote(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.getById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d","报价未截止，不可操作"));
        List<PurchaseEnquiryItem> reQuoteList;
        // "user" takes rows as sent by the page. When quoting by package, all stored rows of the
        // first row's supplier are used instead, so the list must be non-empty in that case.
        if ("user".equals(headVO.getReQuoteWay())){
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            //按包组合询价
            if (headVO.getPackageOpt()){
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                        .filter(item -> item.getToElsAccount().equals(webItemList.get(0).getToElsAccount()))
                        .collect(Collectors.toList());
            } else {
                reQuoteList = webItemList;
            }
        }else if ("material".equals(headVO.getReQuoteWay())){
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_SLVHxOLV_1771ce0e","物料信息不能为空"));
            List<String> itemNumberList = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                    .filter(item -> itemNumberList.contains(item.getItemNumber()))
                    .collect(Collectors.toList());
        } else if ("supplier".equals(headVO.getReQuoteWay())){
            List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                    .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            // Any other way, including null, re-quotes every row of the enquiry.
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        }

        org.springframework.util.Assert.notEmpty(reQuoteList, I18nUtil.translate("i18n_alert_ssujWFcxOLV_e3533a99","重报价的数据行不能为空"));
        reQuoteList.forEach(item -> {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(),
                    EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(),
                    EnquiryStatusEnum.NO_QUOTE.getValue(),
                    EnquiryStatusEnum.REGRET.getValue(),
                    EnquiryStatusEnum.RE_QUOTE.getValue());
            // Only rows that are quoted, cannot quote, not quoted, regretted or already re-quoted
            // may be reopened. The first row that fails aborts the whole batch.
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            //废弃状态的行，只有废弃标识为重新定价时才允许操作
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            }
            item.setItemStatus(EnquiryStatusEnum.RE_QUOTE.getValue());
            item.setQuoteEndTime(headVO.getQuoteEndTime());
        });

        purchaseEnquiryItemService.updateBatchById(reQuoteList);
        //未报价状态处理
        if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(dbHead.getEnquiryStatus())) {
            dbHead.setEnquiryStatus(EnquiryStatusEnum.BARGAIN.getValue());
            this.updateById(dbHead);
        }
        //同步更新销售询价单
        saleEnquiryHeadService.reQuote(dbHead, reQuoteList);

        //发送重报价消息
        List<String> toElsAccount = reQuoteList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", "reply", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccount);
    }

    /**
     * Builds one JSON object per supplier account from its sale head, for use as message receive
     * parameters. A null or empty map yields an empty result.
     */
    private Map<String, JSONObject> getReceiveParamMap(Map<String, SaleEnquiryHead> supplierMap) {
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMap)) {
            supplierMap.forEach((key, value) -> {
                JSONObject object = new JSONObject();
                object.put("id", value.getId());
                object.put("templateNumber", value.getTemplateNumber());
                object.put("templateVersion", value.getTemplateVersion());
                object.put("templateAccount", value.getTemplateAccount());
                object.put("busAccount", value.getBusAccount());
                object.put("supplierTaxRate", value.getSupplierTaxRate());
                receiveParamMap.put(key, object);
            });
        }
        return receiveParamMap;
    }

    /**
     * Cancels the head and every row. It syncs the sale side, returns the rows to the demand pool,
     * removes the scheduled job and reminders, and then tells all invited suppliers.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(PurchaseEnquiryHead dbHead) {
        //询价单状态
        dbHead.setEnquiryStatus(EnquiryStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        //询价单行状态
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.CANCEL.getValue()));
        //同步更新销售询价单
        saleEnquiryHeadService.cancel(dbHead.getId());
        // Rows are reloaded after the bulk status update, so goBackDemand sees them in CANCEL
        // status.
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        //取消询价后删除询价的定时任务
        EnquiryJobUtil.deleteJob(dbHead);

        //删除询价单的提醒消息
        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());

        sendMessage(dbHead, "cancel");
    }


    /**
     * Recipients come from the enquiry's supplier list, with duplicates removed, rather than from
     * the rows, so suppliers with no rows are also notified.
     */
    private void sendMessage(PurchaseEnquiryHead dbHead, String operateType) {
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", operateType, dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
    }

}
