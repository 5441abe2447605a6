package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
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
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryMessageVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryHeadServiceImpl.class);
    @Resource
    private EnquirySupplierListService enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    private void checkQuotaWay(List<PurchaseEnquiryItem> itemList, PurchaseEnquiryHead dbHead) {
        // Only accepted rows are checked, grouped by item number, so each group holds the split of
        // one line across suppliers.
        Map<String, List<PurchaseEnquiryItem>> acceptMap = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
        List<PurchaseEnquiryItemCheckVO> errorList = new ArrayList<>();
        acceptMap.forEach((key, value) -> {
            PurchaseEnquiryItemCheckVO vo = new PurchaseEnquiryItemCheckVO();
            BigDecimal quantitySum = value.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal scaleSum = value.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal requireQuantity = value.get(0).getRequireQuantity();
            // The first row of a group stands for the whole group; its material name and required
            // quantity go into the error message.
            BeanUtils.copyProperties(value.get(0), vo);
            vo.setQuantitySum(quantitySum);
            vo.setScaleSum(scaleSum);
            // A group is reported only when both its quantity sum misses the required quantity and
            // its percentage sum misses 100, so matching either one passes. Example: required 100,
            // quotas 60 + 30 = 90, scales 50 + 50 = 100, so the group passes. A null required
            // quantity on the first row makes compareTo throw.
            if (quantitySum.compareTo(requireQuantity) != 0 && scaleSum.compareTo(BigDecimal.valueOf(100)) != 0) {
                errorList.add(vo);
            }
        });
        String quotaWay = dbHead.getQuotaWay();
        // Mismatches are collected for every quota way, but only the SCALE and QUANTITY ways below
        // turn them into an exception; any other way returns without error.
        if (CollectionUtil.isEmpty(errorList)) {
            return;
        }
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
                // The first branch reports a sum below 100 and the second a sum above it. A sum of
                // exactly 100 can only get here in the QUANTITY branch, so it never reaches this
                // check.
                if (e.getScaleSum().compareTo(BigDecimal.valueOf(100)) < 0) {
                    buffer.append(I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnXUWWW_85fcd972", "操作失败，${0}拆分百分比之和小于100", new String[]{e.getMaterialName()})).append("\r\n");
                } else {
                    buffer.append(I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{e.getMaterialName()})).append("\r\n");
                }
            });
            String message = buffer.toString();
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

    @Override
    public void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList) {
        Date pricedTime = new Date();
        pricedList.forEach(item -> {
            item.setPricedFlag("1");
            item.setPricedTime(pricedTime);
        });
        purchaseEnquiryItemService.updateBatchById(pricedList);
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        // The items are read again after the batch update so the count includes the flags just
        // written.
        long pricedCount = allList.stream().filter(item -> "1".equals(item.getPricedFlag())).count();
        // The head becomes PRICED only when every item under it, not just this batch, carries the
        // priced flag. An empty item list also counts as fully priced, since 0 equals 0. Otherwise
        // the head keeps its current status.
        dbHead.setEnquiryStatus(pricedCount == allList.size() ? EnquiryStatusEnum.PRICED.getValue() : dbHead.getEnquiryStatus());
        if (dbHead.getEnquiryStatus().equals(EnquiryStatusEnum.PRICED.getValue())) {
            dbHead.setPricedTime(pricedTime);
            // 删除待办
            inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        }
        BigDecimal enquiryAmount = allList.stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getTaxAmount() != null)
                .map(PurchaseEnquiryItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        dbHead.setEnquiryAmount(enquiryAmount);
        // The saving is the budget minus the tax amount of accepted rows; a null project budget
        // throws here.
        dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(enquiryAmount));
        if(BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0){
            // The rate is a percentage rounded to six places before scaling. Example: budget 1000,
            // amount 800, saving 200, so 200 / 1000 = 0.200000 and times 100 gives 20. With a zero
            // budget the rate is left unchanged, which avoids division by zero.
            dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)));
        }
        this.baseMapper.updateById(dbHead);
        // The supplier-side records are updated only after the purchase head is saved, and they
        // get only this batch.
        saleEnquiryHeadService.priced(dbHead, pricedList);
        List<PurchaseEnquiryItem> sendMsgList = new ArrayList<>();
        // The pricing-notice setting picks the recipients. ALL notifies every row in this batch,
        // WIN notifies only accepted rows, and any other value sends nothing.
        if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
            // 全部通知
            sendMsgList.addAll(pricedList);
        } else if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList()));
        }
        sendMsgList.forEach(item -> item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName()));
        List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(dbHead.getId());
        // toMap throws if two sale heads share one account.
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeads.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
        this.getReceiveParamMap(supplierMap);
        log.info("PurchaseEnquiryHeadServiceImpl 询价定价发送消息开始，数量:{}", sendMsgList.size());
        for (PurchaseEnquiryItem item : sendMsgList) {
            // Accepted rows get the "confirm" message and all other rows get "refundPurchase".
            // Each message goes to the single supplier of that row.
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())) {
                super.sendMessage(TenantContext.getTenant(), "enquiry", "confirm", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            } else {
                super.sendMessage(TenantContext.getTenant(), "enquiry", "refundPurchase", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            }
        }
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void reQuote(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.getById(headVO.getId());
        // A re-quote is refused while the enquiry is still in its quoting period.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d","报价未截止，不可操作"));
        List<PurchaseEnquiryItem> reQuoteList;
        // 根据重报价方式，过滤
        if ("user".equals(headVO.getReQuoteWay())) {
            // user 用户操作，需要根据传入的参数进行修改
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            // In package mode the whole supplier package is re-quoted: every row of the supplier
            // on the first submitted row. An empty submitted list throws here.
            if (headVO.getPackageOpt()) {
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> item.getToElsAccount().equals(webItemList.get(0).getToElsAccount())).collect(Collectors.toList());
            } else {
                // Only rows already stored under this head are kept, so the submitted ids cannot
                // bring in rows from elsewhere.
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> webItemList.stream().anyMatch(webItem -> item.getId().equals(webItem.getId()))).collect(Collectors.toList());
            }
        } else if ("material".equals(headVO.getReQuoteWay())) {
            // 物料维度
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_SLVHxOLV_1771ce0e","物料信息不能为空"));
            List<String> itemNumberList = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
            // The material mode matches on item number, so every supplier's row for that material
            // is re-quoted.
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        } else if ("supplier".equals(headVO.getReQuoteWay())) {
            // 供应商维度
            List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> toElsAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
        } else {
            // all 整单操作
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        }
        Assert.notEmpty(reQuoteList, I18nUtil.translate("i18n_alert_ssujWFcxOLV_e3533a99","重报价的数据行不能为空"));

        reQuoteList.forEach(item -> {
            // Only rows that have finished a quoting round may be re-quoted. A REGRET row also
            // needs the re-priced regret flag.
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            }
            item.setItemStatus(EnquiryStatusEnum.RE_QUOTE.getValue());
            // Every chosen row gets the new deadline from the request, and the status moves to
            // RE_QUOTE.
            item.setQuoteEndTime(headVO.getQuoteEndTime());
        });
        purchaseEnquiryItemService.updateBatchById(reQuoteList);
        // The head status changes only when it was NO_QUOTE, which then moves to BARGAIN. Other
        // head statuses are left as they are.
        if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(dbHead.getEnquiryStatus())) {
            // 流转到议价中
            dbHead.setEnquiryStatus(EnquiryStatusEnum.BARGAIN.getValue());
            // 更新头
            this.updateById(dbHead);
        }
        // 重报价后，同步在供应商端操作
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeadService.reQuote(dbHead, reQuoteList);
        // Distinct so each supplier gets one "reply" message, however many rows of theirs were
        // chosen.
        List<String> toElsAccount = reQuoteList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        getReceiveParamMap(supplierMap);
        // 重报价 采购商消息
        PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
        BeanUtils.copyProperties(dbHead, messageVO);
        messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
        messageVO.setQuoteEndTime(headVO.getQuoteEndTime());
        super.sendMessage(TenantContext.getTenant(), "enquiry", "reply", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccount);
    }

    private Map<String, JSONObject> getReceiveParamMap(Map<String, SaleEnquiryHead> supplierMap) {
        // The map holds one entry per supplier account, carrying the sale head id and template
        // fields.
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

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void cancel(PurchaseEnquiryHead dbHead) {
        // The steps run in this order: the head, then all its items by head id, then the supplier
        // side, and last the demand rows, job, notices and messages.
        dbHead.setEnquiryStatus(EnquiryStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.CANCEL.getValue()));
        saleEnquiryHeadService.cancel(dbHead.getId());
        // The items are read again after the bulk status update, and their demand rows go back to
        // the demand pool.
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        // 删除询价流转job
        EnquiryJobUtil.deleteJob(dbHead);
        // 删除待办
        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        // 发送取消消息
        this.sendMessage(dbHead, "cancel");
    }

    private void sendMessage(PurchaseEnquiryHead dbHead, String operateType) {
        // The recipients come from the enquiry's supplier list, not from the item rows, so
        // suppliers without items are notified too. The account list is made distinct.
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", operateType, dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
    }
}
