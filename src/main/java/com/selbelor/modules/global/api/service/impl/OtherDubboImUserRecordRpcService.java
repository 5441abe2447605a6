/*
 * Works out which user accounts belong in the group chat for one business document.
 * loadGroupChatUserByRecord compares the request's business type with ImBusinessTypeEnum values,
 * loads the document by businessId through the matching injected service, and asserts that the
 * document exists. Every purchase-side branch gathers one or more company account fields from the
 * document (or from its supplier rows) and returns whatever queryAllUserWithGroupChat produces for
 * them. Every sale-side branch instead builds exactly one RecordUserDto whose account is a company
 * account, "_", and a sub-account taken from the document, and a type no branch matches returns an
 * empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.im.enums.ImBusinessTypeEnum;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.PurchaseMouldMaintain;
import com.selbelor.modules.mould.entity.PurchaseMouldScrapped;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.entity.SaleMouldMaintain;
import com.selbelor.modules.mould.entity.SaleMouldScrapped;
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
import com.selbelor.modules.mould.service.PurchaseMouldMaintainService;
import com.selbelor.modules.mould.service.PurchaseMouldScrappedService;
import com.selbelor.modules.mould.service.PurchaseMouldTransferHeadService;
import com.selbelor.modules.mould.service.SaleMouldDataService;
import com.selbelor.modules.mould.service.SaleMouldMaintainService;
import com.selbelor.modules.mould.service.SaleMouldScrappedService;
import com.selbelor.modules.mould.service.SaleMouldTransferHeadService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleQualityCheckHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportHeadService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.entity.SalePerformanceDetailReport;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.report.service.SalePerformanceDetailReportService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

/**
 * 根据业务单据查询群聊用户
 */
@RpcService("otherImUserRecordRpcService")
public class OtherDubboImUserRecordRpcService implements GroupChatRecordUserRpcService {
    /**
     * Purchase and sale services come in pairs, one pair per business type; each is read only
     * inside the branch of loadGroupChatUserByRecord that handles its type.
     */
    @Resource
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;
    @Resource
    private SalePerformanceDetailReportService salePerformanceDetailReportService;


    @Resource
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    @Resource
    private SaleQualityCheckHeadService saleQualityCheckHeadService;
    @Resource
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;
    @Resource
    private SaleSupplierRectificationReportHeadService saleSupplierRectificationReportHeadService;

    @Resource
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;
    @Resource
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Resource
    private SaleSampleHeadService saleSampleHeadService;
    /**
     * Supplies the supplier rows of a purchase sample, which give the PURCHASE_SAMPLE_HEAD branch
     * its list of accounts instead of a single head field.
     */
    @Resource
    private SampleSupplierListService sampleSupplierListService;

    @Resource
    private PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;
    @Resource
    private SaleTrialProductionHeadService saleTrialProductionHeadService;

    @Resource
    private PurchaseMassProdHeadService purchaseMassProdHeadService;
    @Resource
    private SaleMassProdHeadService saleMassProdHeadService;

    @Resource
    private PurchaseInspectionHeadService purchaseInspectionHeadService;
    @Resource
    private SaleInspectionHeadService saleInspectionHeadService;


    @Resource
    private PurchaseMouldDataService purchaseMouldDataService;
    /**
     * Used twice: by the SALE_MOULD_DATA branch for its own record, and by the SALE_MOULD_MAINTAIN
     * and SALE_MOULD_SCRAPPED branches to load the linked mould data whose updateBy becomes the
     * sub-account.
     */
    @Resource
    private SaleMouldDataService saleMouldDataService;

    @Resource
    private PurchaseMouldTransferHeadService purchaseMouldTransferHeadService;
    @Resource
    private SaleMouldTransferHeadService saleMouldTransferHeadService;

    @Resource
    private PurchaseMouldMaintainService purchaseMouldMaintainService;
    @Resource
    private SaleMouldMaintainService saleMouldMaintainService;

    @Resource
    private PurchaseMouldScrappedService purchaseMouldScrappedService;
    @Resource
    private SaleMouldScrappedService saleMouldScrappedService;


    /**
     * Chooses exactly one branch with an if/else-if chain on businessType. Purchase branches
     * return early with the result of queryAllUserWithGroupChat. Sale branches add one
     * RecordUserDto to resultList and fall through to the final return. A missing document makes
     * Assert.isTrue throw IllegalArgumentException before any user is built.
     */
    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // Fetched before the type check, so it is fetched on every call, including sale and
        // unmatched types that never use it.
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        // Filled only by the sale branches, which add exactly one element; it stays empty when no
        // type matches.
        List<RecordUserDto> resultList = new ArrayList<>();
        // The enum value is the receiver of equals, so a null businessType matches no branch and
        // the method returns the empty list instead of throwing.
        if (ImBusinessTypeEnum.SALE_PERFORMANCE_DETAIL_REPORT.getValue().equals(imRecordDto.getBusinessType())) {
            SalePerformanceDetailReport dbHead = salePerformanceDetailReportService.getById(imRecordDto.getBusinessId());
            // String.format puts the businessId into the [%s] slot of the translated text, and
            // Assert.isTrue throws with that message when getById found nothing. The message is
            // built even when the record exists.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_tXeRtWWWWxMK_aece2dfe", "绩效通知单[%s]不存在"), imRecordDto.getBusinessId()));

            // A stored value may already carry a sub-account after "_"; the next steps separate
            // the two parts so the final account holds a single separator.
            String toElsAccount = dbHead.getToElsAccount();
            // The sub-account comes from the second part of toElsAccount only when splitting on
            // "_" gives exactly two parts; otherwise it is "1001". The full account is then the
            // account part plus "_" plus that part. For example, "100000_2001" stays
            // "100000_2001", and "100000" becomes "100000_1001". An empty or null
            // toElsAccount also takes "1001", which gives "_1001" or "null_1001".
            String subAccount = (StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length == 2) ? toElsAccount.split("_")[1] : "1001";
            // Trimmed to the part before "_" only under the same two-part condition as above, so
            // the combined value does not repeat the sub-account. For example, "100000_2001"
            // becomes "100000" here.
            if (StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length == 2) {
                toElsAccount = toElsAccount.split("_")[0];
            }
            RecordUserDto e = new RecordUserDto();
            // Recombines the two parts, giving one account per document; unlike the purchase
            // branches, nothing further is looked up for the company.
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_PERFORMANCE_DETAIL_REPORT.getValue().equals(imRecordDto.getBusinessType())) {
            // The purchase performance report uses the same missing-record message key as the sale
            // one; the other document types below share a different key.
            PurchasePerformanceDetailReport dbHead = purchasePerformanceDetailReportService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_tXeRtWWWWxMK_aece2dfe", "绩效通知单[%s]不存在"), imRecordDto.getBusinessId()));

            // Wraps the single toElsAccount in a new list without filtering, so a null field
            // reaches queryAllUserWithGroupChat as a null element.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.PURCHASE_QUALITY_CHECK.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseQualityCheckHead dbHead = purchaseQualityCheckHeadService.getById(imRecordDto.getBusinessId());
            // Every branch from here on formats its missing-record message with the same key,
            // differing only in the businessId inserted.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Only the supplier-facing toElsAccount is passed on; which users of that company join
            // depends on queryAllUserWithGroupChat.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_QUALITY_CHECK.getValue().equals(imRecordDto.getBusinessType())) {
            SaleQualityCheckHead dbHead = saleQualityCheckHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getToElsAccount();
            // The sub-account is whoever last updated the record. For example, toElsAccount
            // "100000" with updateBy "1001" gives "100000_1001". A null in either field is
            // concatenated as the text "null".
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_SUPPLIER_RECTIFICATION.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseSupplierRectificationReportHead dbHead = purchaseSupplierRectificationReportHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Same single-account pattern as the other purchase branches: one toElsAccount, no
            // null filtering.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_SUPPLIER_RECTIFICATION.getValue().equals(imRecordDto.getBusinessType())) {
            SaleSupplierRectificationReportHead dbHead = saleSupplierRectificationReportHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getToElsAccount();
            // Sub-account again comes from updateBy, so the chat user changes whenever a different
            // user saves the record.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_EIGHT_DISCIPLINES.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseEightDisciplinesZero dbHead = purchaseEightDisciplinesZeroService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // The 8D report's toElsAccount is the only company sent to queryAllUserWithGroupChat.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_EIGHT_DISCIPLINES.getValue().equals(imRecordDto.getBusinessType())) {
            SaleEightDisciplinesZero dbHead = saleEightDisciplinesZeroService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getToElsAccount();
            // Same updateBy-based sub-account as the other sale branches; no split on "_" is
            // applied here, unlike the performance report branch.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_SAMPLE_HEAD.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseSampleHead dbHead = purchaseSampleHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Loads the supplier rows by the sample's id, which serves as their main id. The head
            // loaded above is used only for the existence check.
            List<SampleSupplierList> supplierList = sampleSupplierListService.selectByMainId(imRecordDto.getBusinessId());
            // Rows with a null or empty toElsAccount are dropped by CharSequenceUtil.isNotEmpty. A
            // sample without suppliers therefore passes an empty list.
            return queryAllUserWithGroupChat(accountInfoRpcService, supplierList.stream().map(SampleSupplierList::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
        } else if (ImBusinessTypeEnum.SALE_SAMPLE_HEAD.getValue().equals(imRecordDto.getBusinessType())) {
            SaleSampleHead dbHead = saleSampleHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getToElsAccount();
            // A single user built from toElsAccount and updateBy, even though the purchase side
            // may list several supplier accounts.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_TRIAL_PRODUCTION.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseTrialProductionHead dbHead = purchaseTrialProductionHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Trial production passes only toElsAccount, like most purchase branches.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_TRIAL_PRODUCTION.getValue().equals(imRecordDto.getBusinessType())) {
            SaleTrialProductionHead dbHead = saleTrialProductionHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getToElsAccount();
            // updateBy again supplies the sub-account for the sale trial production record.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_MASS_PRODUCTION_APPROVAL.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseMassProdHead dbHead = purchaseMassProdHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Mass production heads store the counterparty as supplierElsAccount, so that field is
            // read instead of toElsAccount.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getSupplierElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_MASS_PRODUCTION_APPROVAL.getValue().equals(imRecordDto.getBusinessType())) {
            SaleMassProdHead dbHead = saleMassProdHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Sale mass production, site inspection and all sale mould branches take the company
            // from busAccount rather than toElsAccount.
            String toElsAccount = dbHead.getBusAccount();
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_SITE_INSPECTION.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseInspectionHead dbHead = purchaseInspectionHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Site inspection passes its toElsAccount alone; a null value is passed as a null
            // element.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_SITE_INSPECTION.getValue().equals(imRecordDto.getBusinessType())) {
            SaleInspectionHead dbHead = saleInspectionHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getBusAccount();
            // Sub-account comes from the inspection record's updateBy, combined with busAccount.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_MOULD_DATA.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseMouldData dbHead = purchaseMouldDataService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Two accounts go in: toElsAccount and mouldElsAccount. If both hold the same value,
            // the list contains it twice, and neither entry is checked for null.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount(), dbHead.getMouldElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_MOULD_DATA.getValue().equals(imRecordDto.getBusinessType())) {
            SaleMouldData dbHead = saleMouldDataService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getBusAccount();
            // Same busAccount plus updateBy combination as the other sale branches.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_MOULD_TRANSFER.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseMouldTransferHead dbHead = purchaseMouldTransferHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // Both parties of the transfer are included, receiving account first and then sending
            // account, with no null or duplicate filtering.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getReceiveElsAccount(), dbHead.getSendElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_MOULD_TRANSFER.getValue().equals(imRecordDto.getBusinessType())) {
            SaleMouldTransferHead dbHead = saleMouldTransferHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getBusAccount();
            // The sub-account is the part of publishUser before the first "_". For example,
            // "1001_abc" gives "1001", and a value without "_" is used whole. A null publishUser
            // throws NullPointerException here.
            String subAccount = dbHead.getPublishUser().split("_")[0];
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_MOULD_MAINTAIN.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseMouldMaintain dbHead = purchaseMouldMaintainService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // The maintenance record's own toElsAccount is the only account passed.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_MOULD_MAINTAIN.getValue().equals(imRecordDto.getBusinessType())) {
            SaleMouldMaintain dbHead = saleMouldMaintainService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getBusAccount();
            // The sub-account is not taken from the maintenance record but from the updateBy of
            // the mould data it points to. No existence check follows, so a missing mould data
            // record throws NullPointerException on the next line.
            SaleMouldData mouldData = saleMouldDataService.getById(dbHead.getMouldDataId());
            String subAccount = mouldData.getUpdateBy();

            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_MOULD_SCRAPPED.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseMouldScrapped dbHead = purchaseMouldScrappedService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            // The scrapped record's toElsAccount is the only account passed, as in the maintenance
            // branch.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_MOULD_SCRAPPED.getValue().equals(imRecordDto.getBusinessType())) {
            SaleMouldScrapped dbHead = saleMouldScrappedService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getBusinessId()));

            String toElsAccount = dbHead.getBusAccount();
            // As in the maintenance branch, updateBy is read from the linked mould data, without
            // checking that it was found.
            SaleMouldData mouldData = saleMouldDataService.getById(dbHead.getMouldDataId());
            String subAccount = mouldData.getUpdateBy();

            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        // Reached only by the sale branches, with one element, or by a type that matched no
        // branch, with none.
        return resultList;
    }
}
