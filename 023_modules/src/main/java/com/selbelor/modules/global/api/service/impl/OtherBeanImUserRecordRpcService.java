/*
 * Works out which IM users are in charge of a business record, given the record's type and id. The
 * one method matches the type against each ImRecordTypeEnum value in turn. For the matching type
 * it loads the record through the injected service for that type and asserts that the record
 * exists. Each purchase-side branch passes one or more counterpart accounts to the inherited
 * queryAllUserWithGroupChat. Each sale-side branch instead builds a single ImUserDTO whose account
 * is a main account and a sub-account joined by an underscore. The class keeps no state between
 * calls apart from the injected services.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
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
import com.selbelor.modules.siteInspection.vo.InspectionScoreResVo;
import com.selbelor.modules.siteInspection.vo.SaleInspectionHeadVO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("otherImUserRecordRpcService")
public class OtherBeanImUserRecordRpcService extends ImBaseUserRecordRpcService {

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
     * No record type of its own uses this service: the purchase sample branch uses it to load the
     * supplier rows that belong to the sample head.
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
     * Besides the sale mould data branch, the sale maintain and sale scrapped branches use it to
     * load the linked mould record, whose updateBy becomes the sub-account.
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
     * The first branch whose enum value equals the request type returns, so the order of branches
     * matters only if two values were equal. A type that matches none falls through to the final
     * else and gets an empty list. That includes a null type, because equals on a non-null value
     * returns false for null. If a record id finds no row, Spring's Assert throws
     * IllegalArgumentException with a translated message that contains the id.
     */
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        // Only the sale-side branches and the final else return this list, each sale branch after
        // adding one entry. The purchase-side branches return the list built by
        // queryAllUserWithGroupChat instead.
        List<ImUserDTO> resultList = new ArrayList<>();
        // Sale performance reports are the only branch that splits the stored counterpart account,
        // and it uses a fixed sub-account instead of reading updateBy.
        if(ImRecordTypeEnum.SALE_PERFORMANCE_DETAIL_REPORT.getValue().equals(imRecordDto.getType())){
            SalePerformanceDetailReport dbHead = salePerformanceDetailReportService.getById(imRecordDto.getRecordId());
            // String.format puts the record id into the %s of the translated text. This runs
            // before the check, so it happens even when the record exists.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_tXeRtWWWWxMK_aece2dfe", "绩效通知单[%s]不存在"),imRecordDto.getRecordId()));
            // The stored value may hold both parts joined by an underscore. When splitting on
            // underscores gives exactly two parts, the first part becomes the main account and the
            // second the sub-account, so A_B is rebuilt unchanged as A_B.
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = "1001";
            // Any other shape keeps the whole value with the default sub-account: A becomes A_1001
            // and A_B_C becomes A_B_C_1001. An empty value gives _1001. For null the split is
            // skipped, and string concatenation writes the word null before _1001.
            if(StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length == 2){
                subAccount = toElsAccount.split("_")[1];
                toElsAccount = toElsAccount.split("_")[0];
            }
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_PERFORMANCE_DETAIL_REPORT.getValue().equals(imRecordDto.getType())){
            PurchasePerformanceDetailReport dbHead = purchasePerformanceDetailReportService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_tXeRtWWWWxMK_aece2dfe", "绩效通知单[%s]不存在"),imRecordDto.getRecordId()));
            // Unlike the sale branch, the stored account is passed as it is, with no sub-account
            // split off. Resolving it to users is left to the inherited queryAllUserWithGroupChat.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        } else if(ImRecordTypeEnum.PURCHASE_QUALITY_CHECK.getValue().equals(imRecordDto.getType())){
            // The purchase quality, rectification, eight-disciplines, trial production, maintain
            // and scrapped branches all follow this shape: load by id, assert, then pass
            // toElsAccount alone.
            PurchaseQualityCheckHead dbHead = purchaseQualityCheckHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_QUALITY_CHECK.getValue().equals(imRecordDto.getType())){
            SaleQualityCheckHead dbHead = saleQualityCheckHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // On the sale side the sub-account is read from updateBy of the loaded record. For
            // example, toElsAccount X and updateBy 7 give the account X_7. The sale rectification,
            // eight-disciplines, sample and trial production branches build their result the same
            // way.
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_SUPPLIER_RECTIFICATION.getValue().equals(imRecordDto.getType())){
            PurchaseSupplierRectificationReportHead dbHead = purchaseSupplierRectificationReportHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_SUPPLIER_RECTIFICATION.getValue().equals(imRecordDto.getType())){
            SaleSupplierRectificationReportHead dbHead = saleSupplierRectificationReportHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_EIGHT_DISCIPLINES.getValue().equals(imRecordDto.getType())){
            PurchaseEightDisciplinesZero dbHead = purchaseEightDisciplinesZeroService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_EIGHT_DISCIPLINES.getValue().equals(imRecordDto.getType())){
            SaleEightDisciplinesZero dbHead = saleEightDisciplinesZeroService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_SAMPLE_HEAD.getValue().equals(imRecordDto.getType())){
            // Here the loaded head serves only the existence check. The accounts come from the
            // supplier rows instead.
            PurchaseSampleHead dbHead = purchaseSampleHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            // Supplier rows are read by the head id, so every supplier listed on the sample is
            // included. Null or empty accounts are filtered out. If no supplier is left,
            // queryAllUserWithGroupChat receives an empty list.
            List<SampleSupplierList> supplierList = sampleSupplierListService.selectByMainId(imRecordDto.getRecordId());
            return queryAllUserWithGroupChat(supplierList.stream().map(SampleSupplierList::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
        }else if(ImRecordTypeEnum.SALE_SAMPLE_HEAD.getValue().equals(imRecordDto.getType())){
            SaleSampleHead dbHead = saleSampleHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_TRIAL_PRODUCTION.getValue().equals(imRecordDto.getType())){
            PurchaseTrialProductionHead dbHead = purchaseTrialProductionHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_TRIAL_PRODUCTION.getValue().equals(imRecordDto.getType())){
            SaleTrialProductionHead dbHead = saleTrialProductionHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_MASS_PRODUCTION_APPROVAL.getValue().equals(imRecordDto.getType())){
            PurchaseMassProdHead dbHead = purchaseMassProdHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            // Mass production heads keep the counterpart in supplierElsAccount rather than
            // toElsAccount.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getSupplierElsAccount()));
        }else if(ImRecordTypeEnum.SALE_MASS_PRODUCTION_APPROVAL.getValue().equals(imRecordDto.getType())){
            SaleMassProdHead dbHead = saleMassProdHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            // On this and the later sale branches for site inspection, mould data, transfer,
            // maintain and scrapped, the main account comes from busAccount rather than
            // toElsAccount.
            String toElsAccount = dbHead.getBusAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_SITE_INSPECTION.getValue().equals(imRecordDto.getType())){
            // This service's getById is declared to return InspectionScoreResVo. The cast through
            // Object in the return line reads the value as a PurchaseInspectionHead, which
            // succeeds at run time only when the object is of that class.
            InspectionScoreResVo byId = purchaseInspectionHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(((PurchaseInspectionHead) (Object) byId).getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_SITE_INSPECTION.getValue().equals(imRecordDto.getType())){
            // As in the purchase branch, the declared type is a view object. Both getters below
            // cast it through Object to SaleInspectionHead, which requires the object to be of
            // that class at run time.
            SaleInspectionHeadVO byId = saleInspectionHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = ((SaleInspectionHead) (Object) byId).getBusAccount();
            String subAccount = ((SaleInspectionHead) (Object) byId).getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_MOULD_DATA.getValue().equals(imRecordDto.getType())){
            PurchaseMouldData dbHead = purchaseMouldDataService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            // Both the counterpart account and the mould account are passed, counterpart first, so
            // users of both parties are resolved. Guava's newArrayList keeps a null element if
            // either account is unset.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount(),dbHead.getMouldElsAccount()));
        }else if(ImRecordTypeEnum.SALE_MOULD_DATA.getValue().equals(imRecordDto.getType())){
            SaleMouldData dbHead = saleMouldDataService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getBusAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_MOULD_TRANSFER.getValue().equals(imRecordDto.getType())){
            PurchaseMouldTransferHead dbHead = purchaseMouldTransferHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            // Both the receiving and the sending account of the transfer are passed, receiver
            // first.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getReceiveElsAccount(),dbHead.getSendElsAccount()));
        }else if(ImRecordTypeEnum.SALE_MOULD_TRANSFER.getValue().equals(imRecordDto.getType())){
            SaleMouldTransferHead dbHead = saleMouldTransferHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getBusAccount();
            // Only the part of publishUser before the first underscore is kept as the sub-account.
            // For example, u01_x gives busAccount_u01, and a value with no underscore is used
            // whole. A value that starts with an underscore gives an empty sub-account, so the
            // account ends in a bare underscore.
            String subAccount = dbHead.getPublishUser().split("_")[0];
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_MOULD_MAINTAIN.getValue().equals(imRecordDto.getType())){
            PurchaseMouldMaintain dbHead = purchaseMouldMaintainService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_MOULD_MAINTAIN.getValue().equals(imRecordDto.getType())){
            SaleMouldMaintain dbHead = saleMouldMaintainService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getBusAccount();
            // The maintain record does not supply the sub-account itself. A second lookup loads
            // the linked sale mould data by mouldDataId, and that record's updateBy is used.
            SaleMouldData mouldData = saleMouldDataService.getById(dbHead.getMouldDataId());
            String subAccount = mouldData.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else if(ImRecordTypeEnum.PURCHASE_MOULD_SCRAPPED.getValue().equals(imRecordDto.getType())){
            PurchaseMouldScrapped dbHead = purchaseMouldScrappedService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_MOULD_SCRAPPED.getValue().equals(imRecordDto.getType())){
            SaleMouldScrapped dbHead = saleMouldScrappedService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getBusAccount();
            // This uses the same two-step lookup as the maintain branch, this time through the
            // scrapped record's mouldDataId.
            SaleMouldData mouldData = saleMouldDataService.getById(dbHead.getMouldDataId());
            String subAccount = mouldData.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
            return resultList;
        }else {
            return resultList;
        }
    }
}
