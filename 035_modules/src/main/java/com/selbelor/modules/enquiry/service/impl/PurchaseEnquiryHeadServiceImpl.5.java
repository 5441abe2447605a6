package com.selbelor.modules.enquiry.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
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
    private InvokeBaseRpcService invokeBaseRpcService;

    private List<PurchaseContractItemDTO> generateContractItemDTO(List<PurchaseEnquiryItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEnquiryItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEnquiryItem.getId());
            // The contract takes the quota quantity and the quota amounts, not the row's own
            // quantity and amounts.
            purchaseContractItemDTO.setQuantity(purchaseEnquiryItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseEnquiryItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseEnquiryItem.getQuotaNetAmount());

            // Id and audit fields copied from the enquiry row are cleared, so the contract row
            // does not reuse the enquiry row's identity. The link back to the enquiry row is kept
            // in the source fields below.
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

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishNewSupplier(PurchaseEnquiryHead dbHead, List<EnquirySupplierList> chooseSupplierList) {
        String headId = dbHead.getId();

        //未发布的供应商
        List<String> hadList = this.enquirySupplierListService.selectByMainId(headId).stream()
                .map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        List<EnquirySupplierList> supplierList = chooseSupplierList.stream()
                .filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        // Suppliers already on the head are filtered out. If nothing new remains, this throws and
        // nothing is deleted or published.
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        //删除新建的行数据
        this.purchaseEnquiryItemService.deleteStatus(headId, EnquiryStatusEnum.NEW.getValue());
        //获取采购询价信息
        ElsInitialTableDTO initInfo = this.invokeBaseRpcService.selectElsInitialTableOne(headId);
        // The rows come from the JSON snapshot saved for this head, not from the current item
        // table.
        List<PurchaseEnquiryItem> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        //获取需求附件信息
        List<PurchaseAttachmentDemandDTO> demandList = this.invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        LoginUser user = SysUtil.getLoginUser();
        // The enquirySubstitute upload type is marked ignored on the head before it is passed to
        // publishEnquiry.
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        //发布行数据
        this.publishEnquiry(dbHead, itemList, supplierList, demandList, user.getEnterpriseName(), user, false);

        // Each newly published supplier gets its own clarification entry, keyed by the enquiry
        // number.
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        for (EnquirySupplierList supplier : supplierList) {
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(), dbHead.getEnquiryNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
        }
    }

    @Override
    public void updateQuotedSupplier(String headId) {
        List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(headId);
        long supplierCount = itemList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().count();
        // The merge function receives the status already stored for the account first and the
        // incoming one second. The stored one is kept if it is quoted, accepted or rejected;
        // otherwise the incoming one replaces it. Once any row of a supplier reaches one of those
        // three statuses, the supplier counts as quoted.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount,
                PurchaseEnquiryItem::getItemStatus,
                (newVal, oldVal) -> {
                    //只要存在一次能报已报的，那这个供应商就是已报价的
                    if (EnquiryStatusEnum.QUOTED.getValue().equals(newVal) ||
                            EnquiryStatusEnum.ACCEPT.getValue().equals(newVal) ||
                            EnquiryStatusEnum.REJECT.getValue().equals(newVal)) {
                        return newVal;
                    }
                    return oldVal;
                }));
        int quotedCount = 0;
        log.info("updateQuotedSupplier->itemStatusMap:{}", JSON.toJSONString(itemStatusMap));
        for (Map.Entry<String, String> entry : itemStatusMap.entrySet()) {
            if (EnquiryStatusEnum.QUOTED.getValue().equals(entry.getValue()) ||
                    EnquiryStatusEnum.ACCEPT.getValue().equals(entry.getValue()) ||
                    EnquiryStatusEnum.REJECT.getValue().equals(entry.getValue())) {
                quotedCount++;
            }
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        head.setId(headId);
        // There must be at least one row for the head. With an empty list, get(0) throws before
        // the head is updated.
        head.setElsAccount(itemList.get(0).getElsAccount());
        // Stored as "quoted/total". For example, 5 distinct suppliers of whom 2 have a quoted,
        // accepted or rejected row gives "2/5".
        head.setQuotedSupplier(quotedCount + "/" + supplierCount);
        this.updateById(head);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateQuoteEntTime(PurchaseEnquiryHead dbHead, Date quoteEndTime) {
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        // Works on a copy so dbHead itself keeps its old end time and status. dbHead is passed on
        // with those old values to the job and message calls below.
        BeanUtils.copyProperties(dbHead, updateHead);

        updateHead.setQuoteEndTime(quoteEndTime);
        updateHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        this.updateById(updateHead);
        //获取当前批次的所有采购询价行
        List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        itemList.forEach(item -> {
            item.setQuoteEndTime(quoteEndTime);
            //状态更改：未报价->报价中
            if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                item.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
            }
        });
        this.purchaseEnquiryItemService.updateBatchById(itemList);

        //更新询价
        List<SaleEnquiryHead> saleHeadList = this.saleEnquiryHeadService.updateQuoteEntTime(dbHead.getId(), quoteEndTime, itemList);
        //更新定时任务
        EnquiryJobUtil.updateOrCreateJob(dbHead, quoteEndTime);
        //发送消息通知供应商
        Map<String, SaleEnquiryHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(SaleEnquiryHead::getElsAccount, Function.identity()));
        this.getReceiveParamMap(supplierMap);

        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // The change message goes to every distinct supplier on the head, not only those returned
        // by the sale-side update.
        super.sendMessage(TenantContext.getTenant(), "enquiry", "change", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);

    }

    @Override
    @SrmTransaction
    public void openBid(PurchaseEnquiryHead dbHead, boolean isJob) {
        String purchaseHeadId = dbHead.getId();
        List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(purchaseHeadId);
        List<PurchaseEnquiryItem> quotingList = itemList.stream()
                .filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toList());
        // Early opening by a user is refused when every row is still quoting, which includes an
        // empty row list. A job call (isJob) skips this check.
        Assert.isTrue(isJob || quotingList.size() != itemList.size(),
                I18nUtil.translate("i18n_alert_BjLnRdXsuWxiTDPvB_925b60d9", "没有任何供应商报价，不允许提前开标"));
        //修改状态：询价中->议价中；询价中->未报价
        String enquiryStatus = quotingList.size() == itemList.size() ? EnquiryStatusEnum.NO_QUOTE.getValue() : EnquiryStatusEnum.BARGAIN.getValue();
        dbHead.setEnquiryStatus(enquiryStatus);
        dbHead.setOpenBidStatus("1");
        updateById(dbHead);
        //修改行状态
        this.purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .eq(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.NO_QUOTE.getValue()));
        //更新供应商行状态
        this.saleEnquiryHeadService.openBid(dbHead.getId(), itemList);
        //删除开标定时器
        EnquiryJobUtil.deleteJob(dbHead);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void oneAward(PurchaseEnquiryHead dbHead, String optType) {
        List<PurchaseEnquiryItem> awardList = new ArrayList<>();
        List<PurchaseEnquiryItem> dbItemList = this.purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(),
                EnquiryStatusEnum.RE_QUOTE.getValue(),
                EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(),
                EnquiryStatusEnum.NO_QUOTE.getValue(),
                EnquiryStatusEnum.REGRET.getValue());
        for (PurchaseEnquiryItem item : dbItemList) {
            // Every row must be in one of the allowed statuses. A single row in another status
            // aborts the award before anything is written.
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));

            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                // A regretted row is allowed only if it was re-priced.
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                        I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            }
        }

        if ("minPrice".equals(optType)) {
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //过滤掉没有报价时间的数据
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());

                // Rows of one item number are ranked by price, and an earlier quote time breaks
                // ties. Rows without a price or quote time are left out of the ranking but are
                // still saved through awardList.
                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getPrice)
                        .thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                this.setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }

        } else if ("minNetPrice".equals(optType)) {
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //过滤掉没有报价时间的数据
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getNetPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());

                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice)
                        .thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                this.setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minPackagePrice".equals(optType)) {
            //过滤掉不报价的供应商
            List<PurchaseEnquiryItem> packageList = new ArrayList<>();
            List<PurchaseEnquiryItem> needPackageList = SysUtil.copyProperties(dbItemList, PurchaseEnquiryItem.class);
            Map<String, List<PurchaseEnquiryItem>> accountMap = needPackageList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getToElsAccount));
            accountMap.forEach((key, value) -> {
                // A supplier is dropped from the package only when all of its rows lack a quote
                // time or have quotePrice "0". A supplier with some quoted rows stays in, and all
                // of its rows are checked below.
                long noQuoteCount = value.stream().filter(i -> i.getQuoteTime() == null || "0".equals(i.getQuotePrice())).count();
                if (value.size() != noQuoteCount) {
                    packageList.addAll(value);
                }
            });
            //按供应商合并
            Map<String, PurchaseEnquiryItem> packageMap = packageList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, item -> {
                //已报价不可为空
                Assert.notNull(item.getQuoteTime(),
                        I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395", "存在未报价数据，不可打包授标"));
                // Each remaining row must have a quote time and quotePrice "1". One unquoted or
                // unquotable row from a kept supplier fails the whole package award.
                Assert.isTrue("1".equals(item.getQuotePrice()),
                        I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf", "存在不能报价数据，不可打包授标"));
                return item;
            }, (oldVal, newVal) -> {
                //已报价不可为空
                Assert.notNull(newVal.getQuoteTime(),
                        I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395", "存在未报价数据，不可打包授标"));
                Assert.isTrue("1".equals(newVal.getQuotePrice()),
                        I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf", "存在不能报价数据，不可打包授标"));
                //累加同一供应商的含税金额
                BigDecimal newTaxAmount = newVal.getTaxAmount();
                BigDecimal oldTaxAmount = oldVal.getTaxAmount();

                // Tax amounts are summed onto the first row seen for the supplier. For example,
                // rows of 100 and 50 leave that row at 150, and it is the value used for ranking.
                // A null tax amount on either row throws here.
                oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                return oldVal;
            }));
            List<PurchaseEnquiryItem> needSortList = new ArrayList<>();
            packageMap.forEach((key, value) -> needSortList.add(value));

            // The lowest package total ranks first, and an earlier quote time breaks ties. The
            // flag true tells setItemStatus to apply the ranking across all rows in dbItemList.
            List<PurchaseEnquiryItem> sortList = needSortList.stream()
                    .sorted(Comparator.comparing(PurchaseEnquiryItem::getTaxAmount)
                            .thenComparing(PurchaseEnquiryItem::getQuoteTime))
                    .collect(Collectors.toList());

            this.setItemStatus(sortList, dbItemList, true);
            awardList.addAll(dbItemList);
        }

        // Only suppliers left with an accepted row after ranking are passed to the review check.
        // The rows are saved only if that check returns without throwing.
        List<String> acceptAccountList = awardList.stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        this.checkReview(dbHead, acceptAccountList);

        this.purchaseEnquiryItemService.updateBatchById(awardList);
    }

}
