package com.selbelor.modules.enquiry.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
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
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Resource
    private EnquirySupplierListService enquirySupplierListService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;

    private List<PurchaseContractItemDTO> generateContractItemDTO(List<PurchaseEnquiryItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        PurchaseContractItemDTO purchaseContractItemDTO;
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEnquiryItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            //重新赋值，覆盖前面复制过来的属性
            purchaseContractItemDTO.setQuantity(purchaseEnquiryItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseEnquiryItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseEnquiryItem.getQuotaNetAmount());
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseEnquiryItem.getId());
            purchaseContractItemDTO.setSourceType("enquiry");
            purchaseContractItemDTO.setSourceId(purchaseEnquiryItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
            purchaseContractItemDTO.setPurchaseUnit(purchaseEnquiryItem.getPurchaseUnit());
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Only suppliers not yet on this enquiry are published. If every chosen account is already
     * listed, the assert throws and nothing is changed.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publishNewSupplier(PurchaseEnquiryHead dbHead, List<EnquirySupplierList> chooseSupplierList) {
        String headId = dbHead.getId();
        // The accounts already on the enquiry are collected once, so a supplier chosen twice in
        // one call is filtered against the stored list, not against each other.
        List<String> hadList = enquirySupplierListService.selectByMainId(headId).stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        List<EnquirySupplierList> supplierList = chooseSupplierList.stream().filter(obj -> !hadList.contains(obj.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a","当前选择的供应都已经发布过了，无需再次发布"));
        // Items in NEW status are removed before publishing. The items for the new suppliers are
        // then rebuilt from the stored initial snapshot, not from the current rows.
        purchaseEnquiryItemService.deleteStatus(headId, EnquiryStatusEnum.NEW.getValue());
        ElsInitialTableRpcService initialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        ElsInitialTableDTO initInfo = initialTableRpcService.selectOne(headId);
        // The snapshot JSON holds the item template saved for this head. It becomes the base item
        // list for every newly added supplier.
        List<PurchaseEnquiryItem> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        PurchaseAttachmentDemandRpcService demandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
        List<PurchaseAttachmentDemandDTO> demandList = demandRpcService.selectByMainId(headId);

        LoginUserDTO user = SysUtil.getLoginUser();
        // The "enquirySubstitute" upload type is ignored for this republish.
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        publishEnquiry(dbHead, itemList, supplierList, demandList, user.getEnterpriseName(), user, false);
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        // Each newly published supplier gets its own clarification entry under the enquiry number.
        // Suppliers that were already published are not touched.
        for (EnquirySupplierList supplier : supplierList) {
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(), dbHead.getEnquiryNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
        }
    }

    /**
     * 更新已报价供应商数量
     *
     * @param headId 询价头id
     */
    @Override
    public void updateQuotedSupplier(String headId) {
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        //获取供应商总数
        long supplierCount = itemList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().count();
        // The merge keeps the existing value once it is QUOTED, ACCEPT or REJECT, and otherwise
        // takes the next one. So an account counts as quoted if any of its items has one of those
        // statuses.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, PurchaseEnquiryItem::getItemStatus, (newVal, oldVal) -> EnquiryStatusEnum.QUOTED.getValue().equals(newVal)
                || EnquiryStatusEnum.ACCEPT.getValue().equals(newVal)
                || EnquiryStatusEnum.REJECT.getValue().equals(newVal) ? newVal : oldVal));
        int quotedCount = 0;
        log.info("updateQuotedSupplier->itemStatusMap:{}", JSON.toJSONString(itemStatusMap));
        for (Map.Entry<String, String> entry : itemStatusMap.entrySet()) {
            if (EnquiryStatusEnum.QUOTED.getValue().equals(entry.getValue()) || EnquiryStatusEnum.ACCEPT.getValue().equals(entry.getValue())
                    || EnquiryStatusEnum.REJECT.getValue().equals(entry.getValue())) {
                quotedCount++;
            }
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        head.setId(headId);
        // Stored as "quoted/total". For example, 3 suppliers where 2 have a quoted item give
        // "2/3".
        head.setQuotedSupplier(quotedCount + "/" + supplierCount);
        updateById(head);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateQuoteEntTime(PurchaseEnquiryHead dbHead, Date quoteEndTime) {
        //询价头更新信息保存
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        // All fields of dbHead are copied, so updateById writes the whole head back along with the
        // new end time and QUOTING status.
        BeanUtils.copyProperties(dbHead, updateHead);
        updateHead.setQuoteEndTime(quoteEndTime);
        updateHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        updateById(updateHead);
        //更新询价行截单时间
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        itemList.forEach(item -> {
            item.setQuoteEndTime(quoteEndTime);
            // Extending the deadline reopens items that had closed as NO_QUOTE. Items that were
            // quoted keep their status.
            if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                item.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
            }
        });
        purchaseEnquiryItemService.updateBatchById(itemList);
        //更新销售询价头和行
        List<SaleEnquiryHead> saleHeadList = saleEnquiryHeadService.updateQuoteEntTime(dbHead.getId(), quoteEndTime, itemList);
        //修改或追加截单时间 定时任务 更改截单状态
        EnquiryJobUtil.updateOrCreateJob(dbHead, quoteEndTime);
        //处理通知
        Map<String, SaleEnquiryHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        getReceiveParamMap(supplierMap);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // Every distinct supplier account on the enquiry is notified of the change, not only those
        // with a sale head.
        super.sendMessage(TenantContext.getTenant(), "enquiry", "change", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
    }

    @SrmTransaction
    @Override
    public void openBid(PurchaseEnquiryHead dbHead, boolean isJob) {
        String purchaseHeadId = dbHead.getId();
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(purchaseHeadId);
        //未报价改为已截单
        List<PurchaseEnquiryItem> quotingList = itemList.stream().filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // A manual early opening needs at least one item that has left QUOTING. The scheduled job
        // (isJob) may open even when nobody quoted.
        Assert.isTrue(isJob || quotingList.size() != itemList.size(), I18nUtil.translate("i18n_alert_BjLnRdXsuWxiTDPvB_925b60d9","没有任何供应商报价，不允许提前开标"));

        // If every item is still QUOTING, the head closes as NO_QUOTE. Otherwise it moves to
        // BARGAIN.
        String enquiryStatus = quotingList.size() == itemList.size() ? EnquiryStatusEnum.NO_QUOTE.getValue() : EnquiryStatusEnum.BARGAIN.getValue();
        //改写头信息 开标状态为开标或者截至
        dbHead.setEnquiryStatus(enquiryStatus);
        dbHead.setOpenBidStatus("1");
        updateById(dbHead);
        // The database update turns the remaining QUOTING items into NO_QUOTE. The in-memory
        // itemList passed to the sale side on the next step still carries the statuses read before
        // this update.
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .eq(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.NO_QUOTE.getValue()));
        saleEnquiryHeadService.openBid(dbHead.getId(), itemList);
        //删除定时任务
        EnquiryJobUtil.deleteJob(dbHead);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void oneAward(PurchaseEnquiryHead dbHead, String optType) {
        List<PurchaseEnquiryItem> awardList = new ArrayList<>();
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        // Every item must be in one of these statuses before any award. A REGRET item also needs
        // the RE_PRICED flag, or the whole call fails.
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
        for (PurchaseEnquiryItem item : dbItemList) {
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            }
        }
        // Items are ranked per line number, cheapest first, with the earlier quote time winning a
        // tie. Items without a price or quote time are left out of the ranking but still get their
        // status set from it.
        if ("minPrice".equals(optType)) {
            // 按行号分组，每组先按单价排序，再按报价时间排序
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //报价不为空且报价时间不空
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());
                // Comparator.comparing throws on null keys, which is why null prices and quote
                // times are filtered out first.
                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getPrice).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                // 根据排序结果设置同一行号下所有行的状态
                setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minNetPrice".equals(optType)) {
            // 按行号分组，每组先按未税单价排序，再按报价时间排序
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //报价不为空且报价时间不空
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getNetPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());
                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                // 根据排序结果设置同一行号下所有行的状态
                setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minPackagePrice".equals(optType)) {
            // 按供应商汇总含税金额，先按金额排序，再按报价时间排序；参与打包的供应商必须全部品项都有报价
            List<PurchaseEnquiryItem> packageList = new ArrayList<>();
            // Totals are summed on this separate list so that the tax amounts in dbItemList, which
            // are saved later, stay per item.
            List<PurchaseEnquiryItem> needPackageList = SysUtil.copyProperties(dbItemList, PurchaseEnquiryItem.class);
            Map<String, List<PurchaseEnquiryItem>> accountMap = needPackageList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getToElsAccount));
            accountMap.forEach((key, value) -> {
                //判断供应是否都未报价，全部未报价 不按照打包计算
                long noQuoteCount = value.stream().filter(item -> item.getQuoteTime() == null || "0".equals(item.getQuotePrice())).count();
                if (value.size() != noQuoteCount) {
                    packageList.addAll(value);
                }
            });
            // The value function checks only the first item of each supplier, and the merge checks
            // each later one. Together they reject any unquoted item or any quotePrice other than
            // "1".
            Map<String, PurchaseEnquiryItem> packageMap = packageList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, item -> {
                Assert.notNull(item.getQuoteTime(), I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395","存在未报价数据，不可打包授标"));
                Assert.isTrue("1".equals(item.getQuotePrice()), I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf","存在不能报价数据，不可打包授标"));
                return item;
            }, (oldVal, newVal) -> {
                Assert.notNull(newVal.getQuoteTime(), I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395","存在未报价数据，不可打包授标"));
                Assert.isTrue("1".equals(newVal.getQuotePrice()), I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf","存在不能报价数据，不可打包授标"));
                BigDecimal newTaxAmount = newVal.getTaxAmount();
                BigDecimal oldTaxAmount = oldVal.getTaxAmount();
                // The supplier's package total is accumulated on the first item. For example,
                // items of 100 and 50 give a package amount of 150.
                oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                return oldVal;
            }));
            List<PurchaseEnquiryItem> needSortList = new ArrayList<>();
            packageMap.forEach((key, value) -> needSortList.add(value));
            // The cheapest package total wins, with the earlier quote time breaking a tie. The
            // quote time used is the one on the supplier's first item.
            List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getTaxAmount).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
            // 根据打包排序结果设置所有行的状态
            setItemStatus(sortList, dbItemList, true);
            awardList.addAll(dbItemList);
        }
        // The accounts that end up ACCEPTed are checked by checkReview before any status is saved.
        // A failing check leaves the items unchanged.
        List<String> acceptAccountList = awardList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        checkReview(dbHead, acceptAccountList);
        purchaseEnquiryItemService.updateBatchById(awardList);
    }

}
