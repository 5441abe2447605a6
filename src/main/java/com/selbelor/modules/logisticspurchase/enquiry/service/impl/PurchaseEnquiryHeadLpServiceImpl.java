/*
 * Runs the purchaser side of a logistics enquiry from draft to close. It defaults and checks a
 * header before publishing, then creates item rows for each invited supplier. After that it
 * reschedules the quote deadline, opens bids, awards, accepts, rejects, revokes, prices,
 * re-quotes, cancels, deletes and prints. Most operations load the header and its item rows,
 * change item statuses in memory, and save the rows in batch. They then pass the same rows to the
 * supplier-side sale enquiry services and notify suppliers through a per-account parameter map
 * built from the sale headers. Published rows are stored once per supplier, and each carries its
 * template position as its item number, so grouping by item number compares the same line across
 * suppliers. openBid and its background task share one Redis lock.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemCheckVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryMessageVO;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.enumerate.SrmPublicScopeEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.enumerate.LineSourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryHeadLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PublicEnquiryLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.LpEnquiryJobUtil;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryPrintLpVO;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
import com.selbelor.modules.logisticspurchase.inquiry.service.PurchaseAwardOpinionLpService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Service over the enquiry header mapper. It also implements the qualification review executor, so
 * a supplier reviewed during a public enquiry gets its item rows published through executeReview.
 * Header and item statuses both use EnquiryLpStatusEnum values, and nearly every state change
 * checks the header status before touching item rows.
 */
@Service
@Slf4j
public class PurchaseEnquiryHeadLpServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadLpMapper, PurchaseEnquiryHeadLp> implements PurchaseEnquiryHeadLpService, PurchaseExecuteReviewService {

    @Autowired
    private EnquirySupplierListLpService enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemService;
    @Autowired
    private SaleEnquiryHeadLpService saleEnquiryHeadService;
    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Autowired
    private PurchaseAwardOpinionLpService purchaseAwardOpinionService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Autowired
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Autowired
    @Lazy
    private PurchaseQualificationReviewService purchaseQualificationReviewService;
    @Autowired
    private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
    @Autowired
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * Used directly by print to read the first-round quote history rows (quoteCount 1) of an
     * enquiry.
     */
    @Autowired
    private PurchaseEnquiryItemHisLpMapper purchaseEnquiryItemHisMapper;
    @Autowired
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;
    @Autowired
    private InquiryInvokeContractService inquiryInvokeContractService;

    @Autowired
    private LineDifferenceItemService lineDifferenceItemService;
    @Autowired
    private LineDifferenceHeadService lineDifferenceHeadService;
    @Autowired
    private SubjectFileHeadService subjectFileHeadService;
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * Maximum number of suppliers that overallRanking ranks and returns per header; with 8,
     * suppliers get ranks "1" through "8" and the rest are dropped.
     */
    private Integer rankCounts = 8;

    /**
     * Pool that runs the line-difference generation started by openBid, so the request returns
     * before that work ends.
     */
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor executor;

    /**
     * Fixed lock key that openBid acquires and its background task releases, always paired with
     * the header id as the lock value.
     */
    private static final String ENQUIRY_QUOTE_END_KEY = "sys:enquiry_quote:end";

    @Autowired
    private RedisUtil redis;

    /**
     * When at least one row has a non-blank material number, sets the evaluation status of every
     * row, including rows without a material number: WAIT_SUBMIT if the header's isEvaluation is
     * "1", otherwise NO_EVALUATION. If all material numbers are blank, the rows are left
     * untouched.
     */
    private void checkMaterialNumber(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList) {

        List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItemLp::getMaterialNumber).collect(Collectors.toList());
        List<String> collect = materialNumbers.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(collect)) {
            return;
        }
        List<String> materialNumberList = collect.stream().distinct().collect(Collectors.toList());
        itemList.forEach(item -> {
            if ("1".equals(head.getIsEvaluation())) {
                item.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
            } else {
                item.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
            }
        });
    }

    /**
     * Static, so it can run before any save and cannot use injected fields. It stamps tenant
     * accounts and statuses on the header in every case. Only when isPublish is true does it also
     * default publish fields and check dates, rows, suppliers and attachment demands. Spring
     * Assert failures surface as IllegalArgumentException and the category check throws
     * ELSBootException. The item rows inside headVO are changed in place.
     */
    public static void setHeadParamAndCheck(PurchaseEnquiryHeadLpVO headVO, boolean isPublish) {
        String elsAccount = TenantContext.getTenant();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        // A published header starts in QUOTING; a saved draft starts in NEW.
        headVO.setEnquiryStatus(isPublish ? EnquiryLpStatusEnum.QUOTING.getValue() : EnquiryLpStatusEnum.NEW.getValue());

        // Result audit "1" needs an approval round, so the result audit status starts as
        // AUDIT_NEW; any other value marks it as not requiring audit.
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setOpenBidStatus("0");

        // Blank is stored as "0", so every later "1".equals test treats a missing filter switch as
        // off.
        if (StringUtils.isBlank(headVO.getAccessCategoryFilter())) {
            headVO.setAccessCategoryFilter("0");
        }

        if (isPublish) {
            // Apply end time and qualification review only matter for public enquiries, so an
            // invitation enquiry drops them before the checks below.
            if (headVO.getEnquiryScope().equals(EnquiryScopeEnum.INVITE.getValue())) {
                headVO.setApplyEndTime(null);
                headVO.setQualificationReview(null);
            }
            if (headVO.getOpenBidBefore().equals("0")) {
                headVO.setOpenBidWord(null);
            }
            Date currentDate = new Date();
            headVO.setPublishTime(currentDate);
            LoginUser user = SysUtil.getLoginUser();
            // Publisher is stored as subaccount and real name joined by an underscore.
            headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
            // A caller-supplied enquiry date is kept; only a missing one becomes the publish time.
            headVO.setEnquiryDate(headVO.getEnquiryDate() ==  null ? currentDate : headVO.getEnquiryDate());
            headVO.setAllowDelay(StrUtil.isBlank(headVO.getAllowDelay()) ? "1" : headVO.getAllowDelay());
            headVO.setEnquiryScope(StrUtil.isBlank(headVO.getEnquiryScope()) ? EnquiryScopeEnum.INVITE.getValue() : headVO.getEnquiryScope());

            // Time order for publishing: now < quote confirm time (when set) < quote end time.
            // With now at 10:00, an end time of 09:00 fails here, and a confirm time of 11:00 with
            // an end time of 10:30 fails the second confirm check.
            Assert.notNull(headVO.getQuoteEndTime(), I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738", "报价截止时间不能为空"));
            Assert.isTrue(headVO.getQuoteEndTime().after(currentDate), I18nUtil.translate("i18n_alert_suyRKIlTfUAPKI_7f71245d", "报价截止时间必须大于当前时间"));
            if (headVO.getQuoteConfirmTime() != null) {
                Assert.isTrue(headVO.getQuoteConfirmTime().after(currentDate), I18nUtil.translate("i18n_alert_suRLyRKIlTfUAPKI_b336cfd3", "报价确认截止时间必须大于当前时间"));
                Assert.isTrue(headVO.getQuoteConfirmTime().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n__suRLyRKIlTXUsuyRKI_2054aebb", "报价确认截止时间必须小于报价截止时间"));
            }

            // Public enquiries add registration: now < apply end time < quote end time, and apply
            // end time < quote confirm time when one exists. For example, applications must close
            // before confirmation starts.
            if (EnquiryScopeEnum.PUBLIC.getValue().equals(headVO.getEnquiryScope())) {
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_sRyRKIxOLV_a953b64e", "报名截止时间不能为空"));
                Assert.isTrue(headVO.getApplyEndTime().after(currentDate), I18nUtil.translate("i18n_alert_sRyRKIlTfUAPKI_8dd43873", "报名截止时间必须大于当前时间"));
                Assert.isTrue(headVO.getApplyEndTime().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuyRKI_c93a6f5b", "报名截止时间必须小于报价截止时间"));
                if (headVO.getQuoteConfirmTime() != null) {
                    Assert.isTrue(headVO.getApplyEndTime().before(headVO.getQuoteConfirmTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuRLyRKI_2748b011", "报名截止时间必须小于报价确认截止时间"));
                }
            }
            if ("1".equals(headVO.getOpenBidBefore())) {
                Assert.hasText(headVO.getOpenBidWord(), I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52", "开标密码不能为空"));
            }

            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
            // Offending item numbers are collected so that one error lists every bad row instead
            // of stopping at the first.
            List<String> checkLadderList = new ArrayList<>();
            List<String> checkCostList = new ArrayList<>();
            headVO.getPurchaseEnquiryItemList().forEach(item -> {
                // Head defaults are copied first, so tax code and tax rate left blank on a row can
                // still pass the tax checks through the header's values.
                headToItem(headVO, item);

                Assert.notNull(item.getQuotePriceWay(), I18nUtil.translate("i18n_alert_suCKxOLV_4d9cccf8", "报价方式不能为空"));
                if ("1".equals(headVO.getMustMaterialNumber())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b", "物料编码不能为空"));
                }
                // Unless suppliers supply their own tax rate ("1"), every row needs a tax code and
                // tax rate after the header defaults are applied.
                if (!"1".equals(headVO.getSupplierTaxRate())) {
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }

                // A ladder-priced row needs ladder JSON and a cost-priced row needs cost-form
                // JSON; rows of any other quote way need neither.
                if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getLadderPriceJson())) {
                    checkLadderList.add(item.getItemNumber());
                } else if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getCostFormJson())) {
                    checkCostList.add(item.getItemNumber());
                }
                // Without a quote confirm time every row starts with quoteFlag "1"; with one it
                // starts at "0".
                item.setQuoteFlag(headVO.getQuoteConfirmTime() == null ? "1" : "0");
                // Purchase cycle is held as text; blank means no cycle, and zero or more passes. A
                // non-numeric value makes the BigDecimal constructor throw NumberFormatException.
                BigDecimal purchaseCycle = StrUtil.isBlank(item.getPurchaseCycle()) ? null : new BigDecimal(item.getPurchaseCycle());
                Assert.isTrue(purchaseCycle == null || purchaseCycle.compareTo(BigDecimal.ZERO) >= 0, I18nUtil.translate("i18n_alert_nRsAlTLiW_d97980b4", "采购周期必须为正数"));
                Assert.notNull(item.getRequireQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1", "需求数量不能为空"));

            });
            // Offending item numbers are joined with commas into the ${0} placeholder; rows "2"
            // and "5" give "2,5".
            Assert.isTrue(CollectionUtil.isEmpty(checkLadderList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLyDsuWVGRyDsuWWWW_29e46309", "第[${0}]行报价方式为阶梯报价，请设置阶梯报价JSON", new String[]{String.join(",", checkLadderList)}));
            Assert.isTrue(CollectionUtil.isEmpty(checkCostList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLLvsuWVGRLvsuWWWW_15e4ff4f", "第[${0}]行报价方式为成本报价，请设置成本报价JSON", new String[]{String.join(",", checkCostList)}));

            // An invitation enquiry needs at least one supplier, and at least participateQuantity
            // of them when that is set. Three suppliers against a participate quantity of 4 fail.
            if (EnquiryScopeEnum.INVITE.getValue().equals(headVO.getEnquiryScope())) {
                Assert.notEmpty(headVO.getEnquirySupplierListList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
                if (headVO.getParticipateQuantity() != null) {
                    Assert.isTrue(headVO.getEnquirySupplierListList().size() >= headVO.getParticipateQuantity().intValue(), I18nUtil.translate("i18n_alert_diRdXWRlTfUEUsUWR_fa3da170", "所选供应商数量必须大于等于参与数量"));
                }
            } else {
                Assert.hasText(headVO.getEnquiryScope(), I18nUtil.translate("i18n_alert_huvLxOLV_a70c5376", "询价范围不能为空"));
            }

            // The supplier org lookup below builds its keys from the purchase org, so the category
            // filter cannot run without one.
            if ("1".equals(headVO.getAccessCategoryFilter())) {
                Assert.isTrue(StringUtils.isNotBlank(headVO.getPurchaseOrg()), I18nUtil.translate("i18n_alert_pSLzARIvRvAKWnRVRlS_ec146c92", "按物料分类过滤开关开启时，采购组织必填"));
            }
            // This check runs only when every row has a category code; a single row without one
            // skips the whole supplier-category check.
            if ("1".equals(headVO.getAccessCategoryFilter()) && CollectionUtil.isNotEmpty(headVO.getEnquirySupplierListList())) {
                int count = (int) headVO.getPurchaseEnquiryItemList().stream().filter(item -> StringUtils.isBlank(item.getCateCode())).count();
                if (count == 0) {
                    List<String> orgDataKeyList = new ArrayList<>();
                    List<String> toElsAccountList = headVO.getEnquirySupplierListList().stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());
                    for (String toElsAccount : toElsAccountList) {
                        // Lookup keys have the form buyerAccount&&supplierAccount&&purchaseOrg,
                        // one for each distinct supplier account.
                        orgDataKeyList.add(headVO.getElsAccount() + "&&" + toElsAccount + "&&" + headVO.getPurchaseOrg());
                    }
                    // Fetched from the context because this static method cannot use the injected
                    // field of the same type.
                    InquiryInvokeSupplierRpcService bean = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                    List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = bean.selectSupplierOrgInfoList(orgDataKeyList);
                    // Org records are grouped by their own elsAccount field and then looked up
                    // with each supplier's toElsAccount.
                    Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
                    StringBuilder temp = new StringBuilder();
                    List<String> cateCodes = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItemLp::getCateCode).distinct().collect(Collectors.toList());
                    // x only chooses the separator: the first failing supplier name is preceded by
                    // a space and each later one by "、".
                    int x = 0;
                    for (EnquirySupplierListLp enquirySupplierList : headVO.getEnquirySupplierListList()) {
                        List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = supplierOrgInfoMap.get(enquirySupplierList.getToElsAccount());
                        if (supplierOrgInfoDTOS == null || supplierOrgInfoDTOS.size() == 0) {
                            temp.append(x++ == 0 ? " " : "、").append(enquirySupplierList.getSupplierName());
                            continue;
                        }
                        // Access categories may carry a suffix after an underscore; only the part
                        // before the first underscore is compared, so "A01_X" counts as "A01".
                        List<String> collect = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
                        List<String> accessCategorys = new ArrayList<>();
                        collect.forEach(item -> {
                            accessCategorys.add(item.contains("_") ? item.split("_")[0] : item);
                        });
                        // A supplier passes if at least one of its access categories matches any
                        // row's category code. A supplier with no org record fails outright.
                        int count1 = (int) accessCategorys.stream().filter(cateCodes::contains).count();
                        if (count1 == 0) {
                            temp.append(x++ == 0 ? " " : "、").append(enquirySupplierList.getSupplierName());
                        }
                    }
                    String supplierName = temp.toString();
                    // Every failing supplier name goes into a single exception, so the user sees
                    // the whole list at once.
                    if (StringUtils.isNotBlank(supplierName)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_DJKmWLIAjWprNNARIWWMKRdXShzEuhucWVImhucSLzAURdXjRHWRdXNIWWWWWW_accd07ea", "提交失败，您已启用“按准入品类过滤”，存在供应商无法分配到询价行。请检查询价行物料分类与供应商的关系。供应商如下：${0}。", new String[]{supplierName}));
                    }
                }
            }
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            if (CollectionUtil.isNotEmpty(demandList)) {
                // Attachment demands must be unique per file type and stage type pair; two demands
                // of the same type for the same stage make the distinct list shorter than the
                // input.
                List<String> distinctList = demandList.stream().map(demand -> demand.getFileType() + "_" + demand.getStageType()).distinct().collect(Collectors.toList());
                // The assertion inside this branch always fails, so any duplicate pair rejects the
                // publish.
                if (demandList.size() != distinctList.size()) {
                    Assert.isTrue(demandList.size() == distinctList.size(), I18nUtil.translate("i18n_alert_eIyOMKVBBITV_8f02f557", "同一阶段存在重复附件需求"));
                }
                // Every demand must name both a file type and a stage type.
                for (PurchaseAttachmentDemandDTO purchaseAttachmentDemandDTO : demandList) {
                    Assert.isTrue(StringUtils.isNotBlank(purchaseAttachmentDemandDTO.getFileType()), I18nUtil.translate("i18n_alert_QIAcxOLV_fb9b198f", "文件类型不能为空"));
                    Assert.isTrue(StringUtils.isNotBlank(purchaseAttachmentDemandDTO.getStageType()), I18nUtil.translate("i18n_alert_yOAcxOLV_dd33e77f", "阶段类型不能为空"));
                }
            }
        }
    }

    /**
     * Row values win over header values; the header only fills a blank tax rate, tax code or
     * currency, or a null effective or expiry date.
     */
    private static void headToItem(PurchaseEnquiryHeadLp head, PurchaseEnquiryItemLp item) {
        item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
        item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
        item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
    }

    /**
     * Puts the purchase request items behind request-sourced enquiry rows back into a status. A
     * row's sourceItemId may hold several request item ids separated by commas, so every id is
     * split out. With status DEMAND_POOL, the status of each id follows what other enquiry rows
     * still referencing it show. Any other status is written to all collected ids unchanged.
     */
    public void goBackDemandUseForDel(List<PurchaseEnquiryItemLp> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {

            List<String> idList = new ArrayList<>();
            // Only rows whose source type is REQUEST and whose source item id is not blank refer
            // to request items; each distinct id string is taken once.
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())).map(PurchaseEnquiryItemLp::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }

            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)) {
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEnquiryItemLp::getHeadId).distinct().collect(Collectors.toList());
                // Enquiry rows are looked up by these header ids and request item ids to see what
                // still references each request item.
                List<PurchaseEnquiryItemLp> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    // The merge function appends lists, so the map ends up holding every found row
                    // for each source item id string.
                    Map<String, List<PurchaseEnquiryItemLp>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()))
                            .collect(Collectors.toMap(PurchaseEnquiryItemLp::getSourceItemId, p -> {
                                List<PurchaseEnquiryItemLp> temp = new ArrayList<>();
                                temp.add(p);
                                return temp;
                            }, (l1, l2) -> {
                                l1.addAll(l2);
                                return l1;
                            }));
                    Set<String> strings = collect.keySet();
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    for (String string : strings) {

                        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = collect.get(string);
                        if (!purchaseEnquiryItems.isEmpty()) {
                            // A request item counts as completed when one of its rows is ACCEPT
                            // with audit either not required or finished; otherwise it only has an
                            // enquiry built on it.
                            List<PurchaseEnquiryItemLp> collect1 = purchaseEnquiryItems
                                    .stream()
                                    .filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && (
                                            AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus())
                                                    || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus())))
                                    .collect(Collectors.toList());
                            if (collect1.isEmpty()) {
                                // The key is split again because a single sourceItemId string can
                                // name several request items.
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Ids already given INQUIRY_BUILT or INQUIRY_COMPLETED are removed, so only
                    // the ones no other row refers to go back to DEMAND_POOL.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);

                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }

                } else {

                    // When no enquiry row references the ids, each request item is loaded one by
                    // one and sent to matchPrice instead of changing its status.
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();

                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }

                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            } else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseEnquiryHeadLp dbHead = this.baseMapper.selectById(id);
        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());

        goBackDemandUseForDel(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        if (StringUtils.isNotBlank(dbHead.getDocumentId())) {
            // Removes the integrated document record only when the header is linked to one,
            // passing the document id, its parent and the header id.
            invokeBaseRpcService.delIntegratedDocumentMain("inqueryHeadId", dbHead.getDocumentId(), dbHead.getDocumentParentId(), dbHead.getId());
        }
        purchaseEnquiryItemService.deleteByMainId(id);
        enquirySupplierListService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);

        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Deletes each id in list order through delMain; the first failure throws a
        // RuntimeException and stops the loop at that id.
        idList.forEach(this::delMain);
    }

    private void enquiryPublic(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList) {
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                PublicEnquiryLpService bean = SpringContextUtils.getBean(PublicEnquiryLpServiceImpl.class);
            }
        }
    }

    /**
     * Copies needCoordination from supplier master data onto every supplier row with the same
     * toElsAccount. Each row is compared with every master record, and the last matching record
     * wins. An empty supplier list skips the remote call.
     */
    private void handleEnquirySupplierList(PurchaseEnquiryHeadLp head, List<EnquirySupplierListLp> supplierList) {
        if (!CollectionUtils.isEmpty(supplierList)) {
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());
            List<SupplierMasterDataDTO> supplierMasterDataDTOS = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(), toElsAccountList);
            supplierList.forEach(e -> {
                supplierMasterDataDTOS.forEach(a -> {
                    if (e.getToElsAccount().equals(a.getToElsAccount())) {
                        e.setNeedCoordination(a.getNeedCoordination());
                    }
                });
            });
        }
    }

    /**
     * Uses explicit set clauses so apply end time and qualification review are written even when
     * null. The entity-based updateById would skip null fields under MyBatis-Plus's default field
     * strategy.
     */
    private void updatePurchaseEnquiryHeadLp(PurchaseEnquiryHeadLp head) {
        LambdaUpdateWrapper<PurchaseEnquiryHeadLp> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEnquiryHeadLp::getId, head.getId());
        updateWrapper.set(PurchaseEnquiryHeadLp::getApplyEndTime, head.getApplyEndTime());
        updateWrapper.set(PurchaseEnquiryHeadLp::getQualificationReview, head.getQualificationReview());
        this.baseMapper.update(null, updateWrapper);
    }

    /**
     * Sends the template item list as JSON, keyed by tenant and header id, to the init-table
     * queue. publishNewSupplier and executeReview later rebuild their rows from the
     * businessInfoJson of that header's init record.
     */
    private void insertInitTable(String headId, List<PurchaseEnquiryItemLp> itemList) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", TenantContext.getTenant());
        object.put("relationId", headId);
        object.put("businessInfoJson", JSON.toJSONString(itemList));

        InitTableMqUtil.sendInitMsg(object.toJSONString());
    }

    @Override
    public AttachmentSendDTO publishEnquiry(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList,
                                            List<EnquirySupplierListLp> supplierList, List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, String loginSubAccount, boolean isPublic) {

        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());
        List<String> materialNumberList = itemList
                .stream()
                .filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .map(PurchaseEnquiryItemLp::getMaterialNumber)
                .distinct()
                .collect(Collectors.toList());
        // The relation map is keyed by material number concatenated directly with supplier
        // account, and the lookup further down uses the same key.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);



        List<PurchaseEnquiryItemLp> insertItemList = new ArrayList<>();
        LoginUser user = SysUtil.getLoginUser();
        // Stays empty unless the filter applies. When the filter applies and a supplier has no org
        // record, its category list is empty and it receives only rows without a category code.
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        boolean isAccessCategoryFilter = "1".equals(head.getAccessCategoryFilter());
        if (isAccessCategoryFilter && !isPublic) {
            List<String> orgDataKeyList = new ArrayList<>();
            for (String toElsAccount : toElsAccountList) {
                orgDataKeyList.add(head.getElsAccount() + "&&" + toElsAccount + "&&" + head.getPurchaseOrg());
            }
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
        }
        for (EnquirySupplierListLp supplier : supplierList) {
            List<String> assessCategorys = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(supplierOrgInfoMap)) {
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
            }
            // A supplier row's id is generated before its item rows are built, so each copied row
            // can point at it through supplierId.
            supplier.setId(IdWorker.getIdStr());
            supplier.setHeadId(head.getId());
            SysUtil.setSysParam(supplier, head);
            int itemNumber = 1;
            for (PurchaseEnquiryItemLp item : itemList) {
                // The number is taken before the category filter, so a skipped row leaves a gap
                // and keeps numbers aligned across suppliers. With rows A, B and C and B filtered
                // out, one supplier gets 1 and 3 while another gets 1, 2 and 3.
                int number = itemNumber++;

                if (!isPublic && isAccessCategoryFilter && StringUtils.isNotBlank(item.getCateCode())) {
                    boolean flag = false;
                    for (String assessCategory : assessCategorys) {
                        assessCategory = assessCategory.contains("_") ? assessCategory.split("_")[0] : assessCategory;
                        if (assessCategory.equals(item.getCateCode())) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag == false) continue;
                }
                PurchaseEnquiryItemLp insertItem = new PurchaseEnquiryItemLp();
                BeanUtils.copyProperties(item, insertItem);
                // The copied id is cleared so each saved row gets its own id; relationId gets a
                // fresh generated id per row.
                insertItem.setId(null);
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setSupplierId(supplier.getId());
                insertItem.setEnquiryNumber(head.getEnquiryNumber());
                insertItem.setItemNumber(String.valueOf(number));
                insertItem.setItemStatus(EnquiryLpStatusEnum.QUOTING.getValue());
                // Item audit status follows the header's resultAudit in the same way as the
                // header's result audit status in setHeadParamAndCheck.
                insertItem.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                insertItem.setPurchaseName(user.getEnterpriseName());
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setNeedCoordination(supplier.getNeedCoordination());
                // Only the JSON that matches the quote way is kept: normal rows keep neither,
                // ladder rows keep ladder JSON, and every other way keeps only cost-form JSON.
                if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setLadderPriceJson(null);
                    insertItem.setCostFormJson(null);
                } else if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setCostFormJson(null);
                } else {
                    insertItem.setLadderPriceJson(null);
                }
                // Send status starts at "0"; generatePriceRecord sets it to "1" once price records
                // exist for the row.
                insertItem.setSendStatus("0");
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // Rows without a material number get no supplier-side material number; a
                    // missing relation leaves it null.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                insertItem.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                insertItem.setQuoteEndTime(head.getQuoteEndTime());
                SysUtil.setSysParam(insertItem, head);
                insertItemList.add(insertItem);
            }
        }
        // Item rows are saved before supplier rows and before the sale side is created, in batches
        // of 2000 rows.
        purchaseEnquiryItemService.saveBatch(insertItemList, 2000);
        enquirySupplierListService.saveBatch(supplierList, 2000);
        // The returned map is keyed by supplier account. idMap maps account to sale head id, and
        // toSend inverts it to sale head id to account, which saveSaleAttachment relies on.
        Map<String, SaleEnquiryHeadLp> supplierMap = saleEnquiryHeadService.add(head, insertItemList, supplierList, enterpriseName, loginSubAccount);
        Map<String, String> idMap = new HashMap<>();
        supplierMap.forEach((key, value) -> {
            String s = idMap.put(key, value.getId());
        });
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(demandList, head.getId(), "enquiry", idMap);
        AttachmentSendDTO sendDTO = new AttachmentSendDTO();
        sendDTO.setElsAccount(TenantContext.getTenant());
        sendDTO.setHeadId(head.getId());
        Map<String, String> toSend = new HashMap<>();
        idMap.forEach((key, value) -> {
            String s = toSend.put(value, key);
        });
        sendDTO.setToSend(toSend);
        // Sent here with false; publishNewSupplier sends the same DTO again with true after adding
        // clarification info.
        invokeBaseRpcService.sendPurchaseFile(sendDTO, false);


        // Recounted after the new rows are saved, so newly added suppliers appear in the total.
        updateQuotedSupplier(head.getId());

        Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);


        // One publish message per distinct supplier account, carrying the header fields, the
        // buyer's enterprise name and the supplier's name from its new sale header.
        for (String toElsAccount : toElsAccountList) {
            PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
            BeanUtils.copyProperties(head, messageVO);
            messageVO.setPurchaseCompanyName(user.getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount).getSupplierName());
            messageVO.setToElsAccount(toElsAccount);
            super.sendMsg(TenantContext.getTenant(), toElsAccount, messageVO, receiveParamMap, "enquiry", "publish");
        }


        return sendDTO;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishNewSupplier(PurchaseEnquiryHeadLp dbHead, List<EnquirySupplierListLp> chooseSupplierList) {
        String headId = dbHead.getId();
        List<String> hadList = enquirySupplierListService.selectByMainId(headId).stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());

        List<EnquirySupplierListLp> supplierList = chooseSupplierList.stream().filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId);
        // The template rows stored at first publish are the only source of row content here;
        // existing supplier rows are not copied.
        List<PurchaseEnquiryItemLp> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);

        LoginUser user = SysUtil.getLoginUser();
        AttachmentSendDTO sendDTO = publishEnquiry(dbHead, itemList, supplierList, demandList, user.getEnterpriseName(), user.getSubAccount(), false);

        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        for (EnquirySupplierListLp supplier : supplierList) {
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(), dbHead.getEnquiryNumber(),
                    supplier.getToElsAccount(), supplier.getSupplierName());
        }

        invokeBaseRpcService.sendPurchaseFile(sendDTO, true);
    }

    @Override
    public void updateQuotedSupplier(String headId) {
        // Writes "quoted/total" to the header. Total is the number of distinct supplier accounts
        // among rows, and a supplier counts as quoted if any of its rows is QUOTED. Three
        // suppliers where only one has a QUOTED row give "1/3".
        List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.selectByMainId(headId);

        long supplierCount = itemList.stream().map(PurchaseEnquiryItemLp::getToElsAccount).distinct().count();
        // Whatever their names, the merge keeps the existing value when it is QUOTED and otherwise
        // takes the incoming one, so one QUOTED row marks the whole supplier.
        Map<String, String> itemStatusMap = itemList.stream().collect(
                Collectors.toMap(PurchaseEnquiryItemLp::getToElsAccount, PurchaseEnquiryItemLp::getItemStatus,
                        (newVal, oldVal) -> EnquiryLpStatusEnum.QUOTED.getValue().equals(newVal) ? newVal : oldVal));
        int quotedCount = 0;
        for (Map.Entry<String, String> entry : itemStatusMap.entrySet()) {
            if (EnquiryLpStatusEnum.QUOTED.getValue().equals(entry.getValue())) {
                quotedCount++;
            }
        }
        // Only id and quotedSupplier are set, so the update touches just that column.
        PurchaseEnquiryHeadLp head = new PurchaseEnquiryHeadLp();
        head.setId(headId);
        head.setQuotedSupplier(quotedCount + "/" + supplierCount);
        this.updateById(head);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateQuoteEntTime(PurchaseEnquiryHeadLp dbHead, Date quoteEndTime) {
        PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
        BeanUtils.copyProperties(dbHead, updateHead);
        updateHead.setQuoteEndTime(quoteEndTime);
        updateHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
        this.updateById(updateHead);
        List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        itemList.forEach(item -> {
            item.setQuoteEndTime(quoteEndTime);
            if (EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                item.setItemStatus(EnquiryLpStatusEnum.QUOTING.getValue());
            }
        });

        purchaseEnquiryItemService.updateBatchById(itemList);
        List<SaleEnquiryHeadLp> saleHeadList = saleEnquiryHeadService.updateQuoteEntTime(dbHead.getId(), quoteEndTime, itemList);

        LpEnquiryJobUtil.updateOrCreateJob(dbHead, quoteEndTime);

        Map<String, SaleEnquiryHeadLp> supplierMap = saleHeadList.stream().collect(Collectors.toMap(SaleEnquiryHeadLp::getElsAccount, Function.identity()));
        Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);
        List<EnquirySupplierListLp> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMsg(dbHead.getElsAccount(), toElsAccountList, dbHead, receiveParamMap, "enquiry", "change");
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void openBid(PurchaseEnquiryHeadLp dbHead, boolean isJob) {
        // The lock uses the fixed key with the header id as value and a one-hour expiry (60 × 60 ×
        // 1000 = 3,600,000 ms). If it cannot be taken, the call throws before anything changes. It
        // is released only by the background task, so a failure before that task starts leaves it
        // to expire.
        if (!redis.tryGetDistributedLock(ENQUIRY_QUOTE_END_KEY, dbHead.getId(), 60 * 60 * 1000L)) {
            throw new ELSBootException("系统正在处理询价报价截止，无需重复操作");
        }

        List<String> toElsAccountList = new ArrayList<>();
        // Takes at most three line-difference heads for this enquiry, ordered by lowest total net
        // amount, through a raw LIMIT 3 appended to the SQL; their supplier accounts are passed to
        // the generator.
        List<LineDifferenceHead> lineDifferenceHeads = lineDifferenceHeadService.lambdaQuery()
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.ENQUIRY_SOURCE.getValue())
                .eq(LineDifferenceHead::getSourceNumber, dbHead.getEnquiryNumber())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .last("LIMIT 3")
                .list();

        if (!CollectionUtils.isEmpty(lineDifferenceHeads)) {
            toElsAccountList = lineDifferenceHeads
                    .stream()
                    .map(LineDifferenceHead::getToElsAccount)
                    .collect(Collectors.toList());
        }

        // Subject file items are matched by the header's subject number and year; each one
        // supplies a section number used to pick rows.
        List<SubjectFileItem> SubjectFileItemDTOList = subjectFileItemService.selectBySubjectNumber(dbHead.getSubjectNumber(), dbHead.getSubjectYear());

        LoginUser loginUser = SysUtil.getLoginUser();
        // With no logged-in user, for example when the scheduled end job runs, a user is built
        // from the header's account with a fixed subaccount so the task still has a user and
        // tenant.
        if (ObjectUtil.isEmpty(loginUser)) {
            loginUser = new LoginUser();
            loginUser.setElsAccount(dbHead.getElsAccount());
            loginUser.setSubAccount("1001");
        }
        // Copies that do not change, so the lambda can capture them.
        List<String> finalToElsAccountList = toElsAccountList;
        LoginUser finalLoginUser = loginUser;
        // Line differences are generated asynchronously; the lock is released once the task ends
        executor.execute(() -> {
            // The task sets user and tenant itself before querying and clears both in finally, so
            // the pooled thread ends with neither set.
            LoginUserContext.setUser(finalLoginUser);
            TenantContext.setTenant(finalLoginUser.getElsAccount());
            try {
                for (SubjectFileItem SubjectFileItemDTO : SubjectFileItemDTOList) {
                    List<PurchaseEnquiryItemLp> purchaseEnquiryItems = this.purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItemLp>()
                            .eq("head_id", dbHead.getId())
                            .eq("section_number", SubjectFileItemDTO.getSectionNumber()));
                    // Within one section, rows are grouped by section number and arrival province,
                    // as in "S1_Hubei", and each group is generated separately.
                    Map<String, List<PurchaseEnquiryItemLp>> stringListMap = purchaseEnquiryItems
                            .stream()
                            .collect(Collectors.groupingBy(item -> item.getSectionNumber() + "_" + item.getArriveProvince()));
                    for (Map.Entry<String, List<PurchaseEnquiryItemLp>> itemListEntry : stringListMap.entrySet()) {
                        List<PurchaseEnquiryItemLp> enquiryItemList = itemListEntry.getValue();
                        lineDifferenceItemService.generateLineDifferenceItems(dbHead, enquiryItemList, finalToElsAccountList);
                    }
                }

            } catch (Exception e) {
                // On failure the header records the exception message in fbk3 and "0" in fbk4; the
                // main path below stores "1" in fbk4.
                log.error("enquiry_quote_end_failed:", e);
                PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
                updateHead.setId(dbHead.getId());
                updateHead.setFbk3(e.getMessage());
                updateHead.setFbk4("0");
                updateById(updateHead);
                return;
            } finally {
                redis.releaseDistributedLock(ENQUIRY_QUOTE_END_KEY, dbHead.getId());
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });

        // Runs right after the task is submitted, without waiting for it. The header moves to
        // BARGAIN with bid status "1", the sale side is opened, and the scheduled quote-end job is
        // removed.
        dbHead.setEnquiryStatus(EnquiryLpStatusEnum.BARGAIN.getValue());
        dbHead.setOpenBidStatus("1");
        dbHead.setFbk4("1");
        this.updateById(dbHead);

        saleEnquiryHeadService.openBid(dbHead.getId(), null);

        LpEnquiryJobUtil.deleteJob(dbHead);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void oneAward(PurchaseEnquiryHeadLp dbHead, String optType) {
        List<PurchaseEnquiryItemLp> awardList = new ArrayList<>();
        List<PurchaseEnquiryItemLp> dbItemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> statusList = Arrays.asList(EnquiryLpStatusEnum.QUOTED.getValue(), EnquiryLpStatusEnum.RE_QUOTE.getValue(),
                EnquiryLpStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryLpStatusEnum.NO_QUOTE.getValue(), EnquiryLpStatusEnum.REGRET.getValue());
        for (PurchaseEnquiryItemLp item : dbItemList) {
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            if (EnquiryLpStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            }
        }
        if ("minPrice".equals(optType)) {
            Map<String, List<PurchaseEnquiryItemLp>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItemLp>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItemLp> itemList = entry.getValue();
                // Rows with no price or no quote time are left out of the ranking and so are
                // always rejected.
                List<PurchaseEnquiryItemLp> needSortList = itemList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());
                List<PurchaseEnquiryItemLp> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItemLp::getPrice)
                        .thenComparing(PurchaseEnquiryItemLp::getQuoteTime)).collect(Collectors.toList());
                setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minNetPrice".equals(optType)) {
            Map<String, List<PurchaseEnquiryItemLp>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItemLp>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItemLp> itemList = entry.getValue();
                List<PurchaseEnquiryItemLp> needSortList = itemList.stream().filter(item -> item.getNetPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());
                List<PurchaseEnquiryItemLp> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItemLp::getNetPrice)
                        .thenComparing(PurchaseEnquiryItemLp::getQuoteTime)).collect(Collectors.toList());
                setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minPackagePrice".equals(optType)) {
            List<PurchaseEnquiryItemLp> packageList = new ArrayList<>();
            Map<String, List<PurchaseEnquiryItemLp>> accountMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getToElsAccount));
            accountMap.forEach((key, value) -> {
                // A supplier whose rows all lack a quote time or have quotePrice "0" takes no part
                // in the package comparison.
                long noQuoteCount = value.stream().filter(item -> item.getQuoteTime() == null || "0".equals(item.getQuotePrice())).count();
                if (value.size() == noQuoteCount) {
                    return;
                }
                packageList.addAll(value);
            });
            // Each remaining supplier must have every row quoted with quotePrice "1", or packaging
            // fails. Tax amounts are summed per supplier: rows of 100 and 50 give 150, which loses
            // to another supplier's 140, and that supplier wins all its rows.
            Map<String, PurchaseEnquiryItemLp> packageMap = packageList.stream().collect(Collectors.toMap(
                    PurchaseEnquiryItemLp::getToElsAccount,
                    item -> {
                        Assert.notNull(item.getQuoteTime(), I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395", "存在未报价数据，不可打包授标"));
                        Assert.isTrue("1".equals(item.getQuotePrice()), I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf", "存在不能报价数据，不可打包授标"));
                        return item;
                    },
                    (oldVal, newVal) -> {
                        Assert.notNull(newVal.getQuoteTime(), I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395", "存在未报价数据，不可打包授标"));
                        Assert.isTrue("1".equals(newVal.getQuotePrice()), I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf", "存在不能报价数据，不可打包授标"));
                        BigDecimal newTaxAmount = newVal.getTaxAmount();
                        BigDecimal oldTaxAmount = oldVal.getTaxAmount();
                        oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                        return oldVal;
                    }));
            List<PurchaseEnquiryItemLp> needSortList = new ArrayList<>();
            packageMap.forEach((key, value) -> {
                needSortList.add(value);
            });
            List<PurchaseEnquiryItemLp> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItemLp::getTaxAmount)
                    .thenComparing(PurchaseEnquiryItemLp::getQuoteTime)).collect(Collectors.toList());
            // In package mode the winner is compared by account, so all of its rows are accepted
            // and every other supplier's rows are rejected.
            setItemStatus(sortList, dbItemList, true);
            awardList.addAll(dbItemList);
        }

        List<String> acceptAccountList = awardList.stream()
                .filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .map(PurchaseEnquiryItemLp::getToElsAccount)
                .distinct()
                .collect(Collectors.toList());
        // Qualification review is checked for the winning accounts before anything is saved, so a
        // failed check changes no rows.
        checkReview(dbHead, acceptAccountList);
        purchaseEnquiryItemService.updateBatchById(awardList);
        saleEnquiryItemService.oneAward(awardList);
    }

    /**
     * Accepts the first row of the sorted list and rejects every other row in itemList. Each row's
     * current status is saved in revokeItemStatus so revoke can restore it. The winner gets quota
     * quantity equal to the required quantity and a 100% scale; losers have their quota set to
     * zero only if a quota was already set. With an empty sorted list every row is rejected.
     */
    private void setItemStatus(List<PurchaseEnquiryItemLp> sortList, List<PurchaseEnquiryItemLp> itemList, boolean isPackage) {
        if (CollectionUtil.isNotEmpty(sortList)) {
            PurchaseEnquiryItemLp min = sortList.get(0);
            for (PurchaseEnquiryItemLp item : itemList) {
                item.setRevokeItemStatus(item.getItemStatus());
                if ((isPackage && min.getToElsAccount().equals(item.getToElsAccount()))
                        || (!isPackage && min.getId().equals(item.getId()))) {
                    item.setQuotaQuantity(item.getRequireQuantity());
                    item.setQuotaScale(BigDecimal.valueOf(100));
                    item.setItemStatus(EnquiryLpStatusEnum.ACCEPT.getValue());
                } else {
                    item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
                    item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
                    item.setItemStatus(EnquiryLpStatusEnum.REJECT.getValue());
                }
            }
        } else {
            itemList.forEach(item -> {
                item.setRevokeItemStatus(item.getItemStatus());
                item.setItemStatus(EnquiryLpStatusEnum.REJECT.getValue());
                item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
                item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            });
        }
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void accept(PurchaseEnquiryHeadLpVO headVO) {
        PurchaseEnquiryHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryLpStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItemLp> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItemLp> acceptList;
        if (headVO.getPackageOpt()) {
            PurchaseEnquiryItemLp webItem = webList.get(0);
            acceptList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webItem.getToElsAccount()))
                    .collect(Collectors.toList());
            acceptList.forEach(item -> {
                item.setQuotaScale(webItem.getQuotaScale());
            });
        } else {
            acceptList = selectHeadItems(dbHead.getId(), webList);
            for (int i = 0; i < acceptList.size(); i++) {
                acceptList.get(i).setQuotaQuantity(webList.get(i).getQuotaQuantity());
                acceptList.get(i).setQuotaScale(webList.get(i).getQuotaScale());
            }
        }
        List<String> acceptAccountList = new ArrayList<>();
        acceptList.forEach(item -> {
            acceptAccountList.add(item.getToElsAccount());
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));
            List<String> statusList = Arrays.asList(EnquiryLpStatusEnum.QUOTED.getValue(), EnquiryLpStatusEnum.RE_QUOTE.getValue(),
                    EnquiryLpStatusEnum.REGRET.getValue());
            // Only rows in QUOTED or RE_QUOTE, or REGRET rows whose regret flag is RE_PRICED, can
            // be accepted.
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "只有已报价、重报价或已悔标的行数据可接受"));
            if (EnquiryLpStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "只有悔标类型为重新定价的行数据可接受"));
            }
            // Outside scale mode, quantity drives scale. Scale is quantity ÷ required quantity at
            // 4 places with rounding mode 4 (HALF_UP), times 100: 30 of 120 gives 0.2500 × 100 =
            // 25.0000. A zero quantity is refused.
            if (!headVO.getPackageOpt() && !QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 4, 4).multiply(BigDecimal.valueOf(100)));
            } else {
                // In scale or package mode, scale drives quantity. The ratio is rounded to 2
                // places HALF_UP before multiplying, so 33.333% of 300 becomes 0.33 × 300 = 99.00.
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc", "拆分比例必须大于0"));
                }
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100), 2, 4)));
            }
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryLpStatusEnum.ACCEPT.getValue());
        });

        // Package mode checks the request rows, which carry the entered scale; otherwise it checks
        // the stored rows that have just been given quotas.
        checkQuotaNumber(dbHead, headVO.getPackageOpt() ? webList : acceptList);
        checkReview(dbHead, acceptAccountList);
        purchaseEnquiryItemService.updateBatchById(acceptList);
        saleEnquiryItemService.accept(acceptList);
    }

    /**
     * Maps each request row by id to a stored row of this header and returns the stored rows in
     * request order. A request row with no id, or an id not under this header, fails with its item
     * number. Duplicate stored ids keep the first.
     */
    private List<PurchaseEnquiryItemLp> selectHeadItems(String headId, List<PurchaseEnquiryItemLp> webList) {
        Map<String, PurchaseEnquiryItemLp> dbItemMap = purchaseEnquiryItemService.selectByMainId(headId)
                .stream()
                .collect(Collectors.toMap(PurchaseEnquiryItemLp::getId, Function.identity(), (oldVal, newVal) -> oldVal));
        List<PurchaseEnquiryItemLp> result = new ArrayList<>();
        for (PurchaseEnquiryItemLp webItem : webList) {
            PurchaseEnquiryItemLp dbItem = webItem.getId() == null ? null : dbItemMap.get(webItem.getId());
            Assert.notNull(dbItem, I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{webItem.getItemNumber()}));
            result.add(dbItem);
        }
        return result;
    }

    /**
     * Checks that adding the first given row's quota to rows already ACCEPT for the same item
     * number stays within the limit. Rows accepted in this same call are not yet saved, so the
     * query only sees earlier acceptances. Only the first row's item number is checked.
     */
    private void checkQuotaNumber(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> webList) {
        List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItemLp>().lambda()
                        .eq(PurchaseEnquiryItemLp::getHeadId, dbHead.getId()))
                .stream()
                .filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getItemNumber().equals(webList.get(0).getItemNumber()))
                .collect(Collectors.toList());
        String quotaWay = dbHead.getQuotaWay();
        // Scale mode: existing accepted scales plus the new scale may not pass 100, so 60 + 50 =
        // 110 fails. With no accepted rows, the new scale alone may not pass 100.
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
            if (CollectionUtil.isEmpty(itemList)) {
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if (quotaScale.compareTo(BigDecimal.valueOf(100)) > 0) {
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            } else {
                BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItemLp::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                scaleSum = scaleSum.add(webList.get(0).getQuotaScale());
                if (scaleSum.compareTo(BigDecimal.valueOf(100)) > 0) {
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            }
        }
        // Quantity mode with accepted rows: their quantities plus the new quantity may not pass
        // the required quantity. With 100 required and 70 accepted, adding 40 gives 110 and fails.
        if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
            if (CollectionUtil.isEmpty(itemList)) {
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if (quotaScale.compareTo(BigDecimal.valueOf(100)) > 0) {
                    String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80", "操作失败，${0}拆分数量之和超过需求数量", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            } else {
                BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItemLp::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                quantitySum = quantitySum.add(webList.get(0).getQuotaQuantity());
                if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                    String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80", "操作失败，${0}拆分数量之和超过需求数量", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            }
        }
    }

    /**
     * Only public enquiries with review before quoting are checked. For each accepting account, a
     * review still NEW or REJECTed blocks the operation, while an account with no review record
     * passes. If an account has several reviews, the merge keeps the first one listed.
     */
    private void checkReview(PurchaseEnquiryHeadLp dbHead, List<String> acceptAccountList) {
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope()) && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            List<PurchaseQualificationReview> reviewList = purchaseQualificationReviewService.selectByMainId(dbHead.getId());
            Map<String, String> reviewMap = reviewList.stream().collect(Collectors.toMap(PurchaseQualificationReview::getToElsAccount, PurchaseQualificationReview::getReviewStatus, (newVal, oldVal) -> newVal));
            for (String acceptAccount : acceptAccountList) {
                String reviewStatus = reviewMap.get(acceptAccount);
                if (reviewStatus != null) {
                    if (ReviewStatusEnum.NEW.getValue().equals(reviewStatus)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRLUJWxqylsu_57d83bcc", "${0}资质未审查，不可接受报价", new String[]{acceptAccount}));
                    }
                    if (ReviewStatusEnum.REJECT.getValue().equals(reviewStatus)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRUJLeRWxqylsu_dc0b3e87", "${0}资质审查未通过，不可接受报价", new String[]{acceptAccount}));
                    }
                }
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(PurchaseEnquiryHeadLpVO headVO) {
        PurchaseEnquiryHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryLpStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItemLp> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItemLp> rejectList;
        if (headVO.getPackageOpt()) {
            rejectList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            rejectList = selectHeadItems(dbHead.getId(), webList);
        }

        for (PurchaseEnquiryItemLp item : rejectList) {
            List<String> statusList = Arrays.asList(EnquiryLpStatusEnum.QUOTED.getValue(), EnquiryLpStatusEnum.RE_QUOTE.getValue(),
                    EnquiryLpStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryLpStatusEnum.NO_QUOTE.getValue(), EnquiryLpStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "只有已报价、重报价、不能报价、未报价或已悔标的行数据可拒绝"));
            if (EnquiryLpStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "只有悔标类型为重新定价的行数据可拒绝"));
            }
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryLpStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
        saleEnquiryItemService.reject(rejectList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void revoke(PurchaseEnquiryHeadLpVO headVO) {
        PurchaseEnquiryHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryLpStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<String> status = Arrays.asList(EnquiryLpStatusEnum.QUOTING.getValue(), EnquiryLpStatusEnum.BARGAIN.getValue(), EnquiryLpStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusWIusWIMBntFnqqX_2e0e1c58", "只有报价中、议价中、已悔标的单据才可撤销"));
        List<PurchaseEnquiryItemLp> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItemLp> revokeList;
        if (headVO.getPackageOpt()) {
            revokeList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            revokeList = selectHeadItems(dbHead.getId(), webList);
        }

        revokeList.forEach(item -> {
            String itemStatus = item.getItemStatus();
            boolean flag = EnquiryLpStatusEnum.ACCEPT.getValue().equals(itemStatus) || EnquiryLpStatusEnum.REJECT.getValue().equals(itemStatus);
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_RqqXylSFKjcVH_8799a284", "只可撤销接受或拒绝的行信息"));
            item.setItemStatus(item.getRevokeItemStatus());
        });
        purchaseEnquiryItemService.updateBatchById(revokeList);
        saleEnquiryItemService.revoke(revokeList);
    }

    /**
     * For every ACCEPT row with a quota quantity, stores quota net amount as quantity × net price
     * and quota tax amount as quantity × price. For example, 10 × 2.5 gives 25. Rows are updated
     * one at a time with explicit set clauses.
     */
    private void updateQuotaAmount(List<PurchaseEnquiryItemLp> itemList) {
        for (PurchaseEnquiryItemLp purchaseEnquiryItem : itemList) {
            if (EnquiryLpStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                if (purchaseEnquiryItem.getQuotaQuantity() != null) {
                    BigDecimal netmultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getNetPrice());
                    BigDecimal taxmultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getPrice());
                    purchaseEnquiryItemService.lambdaUpdate().set(PurchaseEnquiryItemLp::getQuotaNetAmount, netmultiply).set(PurchaseEnquiryItemLp::getQuotaTaxAmount, taxmultiply).eq(PurchaseEnquiryItemLp::getId, purchaseEnquiryItem.getId()).update(new PurchaseEnquiryItemLp());
                }
            }
        }
    }

    /**
     * For each item number, sums the quota quantities and scales of its accepted rows. A line
     * fails only if its quantity sum differs from the first row's required quantity and its scale
     * sum also differs from 100. Either exact total passes: with 100 required, quantities 60 + 40
     * pass whatever the scales. compareTo ignores scale, so 100.00 counts as 100.
     */
    private void checkQuotaWay(List<PurchaseEnquiryItemLp> itemList, PurchaseEnquiryHeadLp dbHead) {
        Map<String, List<PurchaseEnquiryItemLp>> acceptMap = itemList.stream().filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getItemNumber));
        List<PurchaseEnquiryItemCheckVO> errorList = new ArrayList<>();
        acceptMap.forEach((key, value) -> {
            PurchaseEnquiryItemCheckVO vo = new PurchaseEnquiryItemCheckVO();
            BigDecimal quantitySum = value.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItemLp::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal scaleSum = value.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItemLp::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal requireQuantity = value.get(0).getRequireQuantity();
            BeanUtils.copyProperties(value.get(0), vo);
            vo.setQuantitySum(quantitySum);
            vo.setScaleSum(scaleSum);
            if (quantitySum.compareTo(requireQuantity) != 0 && scaleSum.compareTo(BigDecimal.valueOf(100)) != 0) {
                errorList.add(vo);
            }
        });
        String quotaWay = dbHead.getQuotaWay();
        if (CollectionUtil.isEmpty(errorList)) {
            return;
        }
        // Failures are reported in terms of the header's quota way, one line per material; a
        // header with neither scale nor quantity quota way returns without throwing.
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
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
    public void priced(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> pricedList) {
        Date pricedTime = new Date();
        pricedList.forEach(item -> {
            item.setPricedFlag("1");
            item.setPricedTime(pricedTime);
        });
        purchaseEnquiryItemService.updateBatchById(pricedList);
        List<PurchaseEnquiryItemLp> allList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        long pricedCount = allList.stream().filter(item -> "1".equals(item.getPricedFlag())).count();
        dbHead.setEnquiryStatus(pricedCount == allList.size() ? EnquiryLpStatusEnum.PRICED.getValue() : dbHead.getEnquiryStatus());

        if (dbHead.getEnquiryStatus().equals(EnquiryLpStatusEnum.PRICED.getValue())) {
            inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        }

        // Enquiry amount is the sum of tax amounts over accepted rows of the whole header, not
        // only the rows priced now.
        BigDecimal enquiryAmount = allList.stream().filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getTaxAmount() != null)
                .map(PurchaseEnquiryItemLp::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

        dbHead.setEnquiryAmount(enquiryAmount);
        // Saving rate is saving ÷ budget at 2 places HALF_UP, times 100, so it has whole-percent
        // resolution. A budget of 1000 and amount of 833 give 167 ÷ 1000 = 0.167, which becomes
        // 0.17 and then 17.00. A zero budget leaves the rate unchanged.
        dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(enquiryAmount));
        if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
            dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 2, 4).multiply(BigDecimal.valueOf(100)));
        }
        this.baseMapper.updateById(dbHead);
        saleEnquiryHeadService.priced(dbHead, pricedList);

        List<PurchaseEnquiryItemLp> sendMsgList = new ArrayList<>();
        // ALL notifies every priced row, WIN only accepted ones, and any other value sends
        // nothing.
        if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList);
        } else if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList.stream().filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                    .collect(Collectors.toList()));
        }
        sendMsgList.forEach(item -> {
            item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName());
        });

        List<SaleEnquiryHeadLp> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(dbHead.getId());
        Map<String, SaleEnquiryHeadLp> supplierMap = saleEnquiryHeads.stream().collect(Collectors.toMap(SaleEnquiryHeadLp::getElsAccount, Function.identity()));
        Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);
        log.info("PurchaseEnquiryHeadLpServiceImpl 询价定价发送消息开始，数量:{}", sendMsgList.size());
        // Accepted rows get a "confirm" message and all others a "refundPurchase" message, one per
        // row, so a supplier with several rows receives several messages.
        for (PurchaseEnquiryItemLp item : sendMsgList) {
            if (EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())) {
                super.sendMsg(SysUtil.getLoginUser().getElsAccount(), item.getToElsAccount(), item, receiveParamMap, "enquiry", "confirm");
            } else {
                super.sendMsg(SysUtil.getLoginUser().getElsAccount(), item.getToElsAccount(), item, receiveParamMap, "enquiry", "refundPurchase");
            }
        }

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reQuote(PurchaseEnquiryHeadLpVO headVO) {

        PurchaseEnquiryHeadLp dbHead = this.getById(headVO.getId());
        Assert.isTrue(!EnquiryLpStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItemLp> reQuoteList;
        if ("user".equals(headVO.getReQuoteWay())) {
            List<PurchaseEnquiryItemLp> webItemList = headVO.getPurchaseEnquiryItemList();
            if (headVO.getPackageOpt()) {
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId())
                        .stream()
                        .filter(item -> item.getToElsAccount().equals(webItemList.get(0).getToElsAccount()))
                        .collect(Collectors.toList());
            } else {
                reQuoteList = webItemList;
            }
        } else if ("material".equals(headVO.getReQuoteWay())) {
            List<PurchaseEnquiryItemLp> webItemList = headVO.getPurchaseEnquiryItemList();
            Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_SLVHxOLV_1771ce0e", "物料信息不能为空"));
            List<String> itemNumberList = webItemList.stream().map(PurchaseEnquiryItemLp::getItemNumber).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId())
                    .stream()
                    .filter(item -> itemNumberList.contains(item.getItemNumber()))
                    .collect(Collectors.toList());
        } else if ("supplier".equals(headVO.getReQuoteWay())) {
            List<EnquirySupplierListLp> supplierList = headVO.getEnquirySupplierListList();
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId())
                    .stream()
                    .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        }

        Assert.notEmpty(reQuoteList, I18nUtil.translate("i18n_alert_ssujWFcxOLV_e3533a99", "重报价的数据行不能为空"));
        reQuoteList.forEach(item -> {
            List<String> statusList = Arrays.asList(EnquiryLpStatusEnum.QUOTED.getValue(),
                    EnquiryLpStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryLpStatusEnum.NO_QUOTE.getValue(),
                    EnquiryLpStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            if (EnquiryLpStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            }
            item.setItemStatus(EnquiryLpStatusEnum.RE_QUOTE.getValue());
            item.setQuoteEndTime(headVO.getQuoteEndTime());
        });
        purchaseEnquiryItemService.updateBatchById(reQuoteList);
        // A header in NO_QUOTE moves back to BARGAIN; other header statuses are kept.
        if (EnquiryLpStatusEnum.NO_QUOTE.getValue().equals(dbHead.getEnquiryStatus())) {
            dbHead.setEnquiryStatus(EnquiryLpStatusEnum.BARGAIN.getValue());
            this.updateById(dbHead);
        }
        Map<String, SaleEnquiryHeadLp> supplierMap = saleEnquiryHeadService.reQuote(dbHead, reQuoteList);
        List<String> toElsAccount = reQuoteList.stream().map(PurchaseEnquiryItemLp::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);
        PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
        BeanUtils.copyProperties(dbHead, messageVO);
        messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
        messageVO.setQuoteEndTime(headVO.getQuoteEndTime());
        super.sendMsg(TenantContext.getTenant(), toElsAccount, messageVO, receiveParamMap, "enquiry", "reply");
    }

    /**
     * Builds, for each supplier account, the parameters a message needs: the sale head id, its
     * template number, version and account, bus account and supplier tax rate flag.
     * ConcurrentHashMap throws NullPointerException on a null key, so every sale head needs an
     * account. An empty or null input gives an empty map.
     */
    private Map<String, JSONObject> getReceiveParamMap(Map<String, SaleEnquiryHeadLp> supplierMap) {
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

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(PurchaseEnquiryHeadLp dbHead) {
        dbHead.setEnquiryStatus(EnquiryLpStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItemLp>()
                .eq(PurchaseEnquiryItemLp::getHeadId, dbHead.getId())
                .set(PurchaseEnquiryItemLp::getItemStatus, EnquiryLpStatusEnum.CANCEL.getValue()));
        saleEnquiryHeadService.cancel(dbHead.getId());
        purchaseEnquiryItemService.selectByMainId(dbHead.getId());

        LpEnquiryJobUtil.deleteJob(dbHead);
        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());

        List<SubjectFileHead> subjectFileHeads = subjectFileHeadService.selectBySubjectNumber(dbHead.getSubjectNumber(), dbHead.getSubjectYear());
        if (subjectFileHeads.size() > 0) {

            for (SubjectFileHead subjectFileHead : subjectFileHeads) {
                subjectFileHead.setStatus("1");
                subjectFileHeadService.updateById(subjectFileHead);
            }
        }

        // Line-difference heads are soft-deleted by setting the deleted flag, matched by enquiry
        // number and enquiry source type.
        lineDifferenceHeadService.lambdaUpdate()
                .eq(LineDifferenceHead::getSourceNumber, dbHead.getEnquiryNumber())
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.ENQUIRY_SOURCE.getValue())
                .set(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_1)
                .update();

        lineDifferenceItemService.deleteBatchBySourceId(dbHead.getId(), LineSourceTypeEnum.ENQUIRY_SOURCE.getValue());

        sendMessage(dbHead, "cancel");
    }

    /**
     * Recipients come from the supplier rows and message parameters from the sale headers, so a
     * supplier without a sale header still gets the message without parameters.
     */
    private void sendMessage(PurchaseEnquiryHeadLp dbHead, String operateType) {
        List<SaleEnquiryHeadLp> saleHeadList = saleEnquiryHeadService.selectByMainId(dbHead.getId());
        Map<String, SaleEnquiryHeadLp> supplierMap = saleHeadList.stream().collect(Collectors.toMap(SaleEnquiryHeadLp::getElsAccount, Function.identity()));
        Map<String, JSONObject> receiveParamMap = getReceiveParamMap(supplierMap);
        List<EnquirySupplierListLp> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierListLp::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMsg(dbHead.getElsAccount(), toElsAccountList, dbHead, receiveParamMap, "enquiry", operateType);
    }

    /**
     * Marks the given rows REGRET with the given regret flag. It zeroes quotas that were set,
     * resets audit to AUDIT_NEW, clears the priced flag and sets send status to "0" so the rows
     * can be priced and sent again. The header moves to REGRET. The sale side is updated, and
     * price records with this enquiry number and these item numbers are cancelled.
     */
    private void regret(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> webList, String regretFlag) {
        webList.forEach(item -> {
            item.setItemStatus(EnquiryLpStatusEnum.REGRET.getValue());
            item.setRegretFlag(regretFlag);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            item.setPricedFlag("0");
            item.setSendStatus("0");
        });
        purchaseEnquiryItemService.updateBatchById(webList);
        dbHead.setEnquiryStatus(EnquiryLpStatusEnum.REGRET.getValue());
        this.baseMapper.updateById(dbHead);

        saleEnquiryHeadService.regret(dbHead, webList);
        String sourceNumber = dbHead.getEnquiryNumber();
        List<String> itemNumberList = webList.stream().map(PurchaseEnquiryItemLp::getItemNumber).distinct().collect(Collectors.toList());
        inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.ENQUIRY.getValue(), sourceNumber, itemNumberList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecord(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> acceptList) {
        if (CollectionUtil.isNotEmpty(acceptList)) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEnquiryItemLp item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                BeanUtils.copyProperties(item, records);
                records.setPurchaseGroup(dbHead.getPurchaseGroup());
                records.setPurchaseOrg(dbHead.getPurchaseOrg());
                records.setCompany(dbHead.getCompany());
                records.setPurchaseUnit(item.getPurchaseUnit());
                records.setSourceId(dbHead.getId());
                records.setSourceItemId(item.getId());
                records.setSourceType(PriceSourceTypeEnum.ENQUIRY.getValue());
                records.setSourceNumber(dbHead.getEnquiryNumber());
                records.setSourceItemNumber(item.getItemNumber());
                records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
                records.setCurrencyCode(item.getCurrency());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
                records.setCurrencyCode(item.getCurrency());
                recordsList.add(records);
            }

            inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
            List<PurchaseEnquiryItemLp> updateList = new ArrayList<>();
            for (PurchaseEnquiryItemLp item : acceptList) {
                // Each update entity carries only id and send status, so no other column of the
                // row is written.
                PurchaseEnquiryItemLp update = new PurchaseEnquiryItemLp();
                update.setId(item.getId());
                update.setSendStatus("1");
                updateList.add(update);
            }
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }

    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        // Writes only the notice setting, which priced reads later to decide whom to notify.
        PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        this.updateById(updateHead);
    }

    @Override
    public JSONObject getEnquiryDataById(String id) {
        // Loads header and rows into a VO, wraps it in a Result and runs dictionary translation on
        // it. The cast needs parseDictText to have left a JSONObject as the result.
        PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
        PurchaseEnquiryHeadLp dbHead = this.baseMapper.selectById(id);
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItemLp> dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        headVO.setPurchaseEnquiryItemList(dbItemList);

        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    @Override
    public JSONArray getEnquiryDataById(List<String> idList) {
        // Calls the single-id version per id, so each id runs its own queries; results keep the
        // order of idList.
        JSONArray array = new JSONArray();
        for (String id : idList) {
            array.add(getEnquiryDataById(id));
        }
        return array;
    }

    @Override
    public void executeReview(PurchaseQualificationReview review) {
        // The review's relationId is the enquiry header id. Reviews are accepted only before the
        // quote end time. When review happens before quoting, nothing is published here; otherwise
        // the reviewed supplier is published at once with the current user's names.
        String headId = review.getRelationId();
        PurchaseEnquiryHeadLp dbHead = this.getById(headId);
        Assert.isTrue(dbHead.getQuoteEndTime().after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            return;
        }
        LoginUser user = SysUtil.getLoginUser();
        executeReview(dbHead, review, user.getEnterpriseName(), user.getSubAccount());
    }

    @Override
    public void executeReview(PurchaseEnquiryHeadLp dbHead, PurchaseQualificationReview review, String enterpriseName, String loginSubAccount) {
        // Publishes rows to one reviewed supplier. The rows are rebuilt from the init record JSON
        // and the supplier is built from the review. The review's attachments are copied onto the
        // enquiry header as new "enquiry" attachments. Publishing runs with isPublic true, so no
        // category filter applies. The same attachments are then stored on the new sale header,
        // and clarification info is added for the supplier.
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId());
        List<PurchaseEnquiryItemLp> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);

        List<EnquirySupplierListLp> supplierList = Lists.newArrayList();
        EnquirySupplierListLp supplier = new EnquirySupplierListLp();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setNeedCoordination(review.getNeedCoordination());
        supplierList.add(supplier);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(dbHead.getId());
        List<String> itemStatusList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> EnquiryLpStatusEnum.NEW.getValue().equals(item.getItemStatus())).map(PurchaseEnquiryItemLp::getItemStatus).distinct().collect(Collectors.toList());
        if (itemStatusList.contains(EbiddingLpStatusEnum.NEW.getValue())) {
        }
        dbHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
        // Attachment ids are cleared so the batch insert stores copies, which then belong to the
        // enquiry header instead of the review.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(review.getId());
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("enquiry");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        log.info("executeReview->demandList:{}", JSONObject.toJSONString(demandList));
        AttachmentSendDTO sendVO = publishEnquiry(dbHead, initItemList, supplierList, demandList,
                enterpriseName, loginSubAccount, true);
        saveSaleAttachment(purchaseAttachmentList, sendVO);

        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(), dbHead.getEnquiryNumber(),
                supplier.getToElsAccount(), supplier.getSupplierName());

    }

    @Override
    public void submitEvaluationPrice(PurchaseEnquiryHeadLpVO headVO) {
        // Checks that the header has accepted rows and that at least one of them is WAIT_SUBMIT or
        // EVALUATION_REFUSE for price evaluation, throwing the matching error if either check
        // fails.
        PurchaseEnquiryHeadLp enquiryHead = this.getById(headVO.getId());
        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        List<PurchaseEnquiryItemLp> purchaseAcceptEnquiryItem = purchaseEnquiryItems.stream()
                .filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(purchaseAcceptEnquiryItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjzELyljc_9e2a2986", "提交核价失败，询价行中没有状态为接受的行"));
        }
        List<PurchaseEnquiryItemLp> waitSubmitItem = purchaseAcceptEnquiryItem.stream()
                .filter(item -> EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(item.getEvaluationStatus())
                        || EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(item.getEvaluationStatus()))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(waitSubmitItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjnuzEKoDJWnuFKzEjc_8ddd4d95", "提交核价失败，询价行中没有核价状态是待提交/核价拒绝状态的行"));
        }

    }

    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        // Uses the first sale head id in toSend; executeReview publishes a single supplier, so
        // there is exactly one. With none, the head id is an empty string.
        String saleHeadId = sendVO.getToSend().keySet().stream().findFirst().map(Object::toString).orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
    }

    @Override
    public PurchaseEnquiryPrintLpVO print(String id) {
        // Builds print data. Prices are hidden unless the header is NEW. Each row's first quote
        // price is taken from first-round history, and rows are ranked by net price within each
        // material. Award opinions and workflow opinions are numbered "1、…；2、…；", and the supplier
        // count is set. The list ranked here is the same list object the VO returns.
        PurchaseEnquiryHeadLpVO purchaseEnquiryHeadVO = queryById(id);
        PurchaseEnquiryPrintLpVO printVO = new PurchaseEnquiryPrintLpVO();
        BeanUtils.copyProperties(purchaseEnquiryHeadVO, printVO);
        List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = printVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItemHisLp> itemHisList = purchaseEnquiryItemHisMapper.selectList(Wrappers.<PurchaseEnquiryItemHisLp>lambdaQuery().eq(PurchaseEnquiryItemHisLp::getHeadId, id).eq(PurchaseEnquiryItemHisLp::getQuoteCount, 1));
        // History rows are deduplicated by material number, description, factory and supplier
        // account through a TreeSet, keeping the first of each key, because toMap below throws
        // IllegalStateException on duplicate keys.
        itemHisList = itemHisList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                        new TreeSet<>(Comparator.comparing(o -> o.getMaterialNumber() + o.getMaterialDesc() + o.getFactory() + o.getToElsAccount()))),
                ArrayList::new));
        Map<String, PurchaseEnquiryItemHisLp> enquiryItemHisMap = itemHisList.stream().collect(Collectors.toMap(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory() + item.getToElsAccount(), Function.identity()));
        List<PurchaseAwardOpinionLp> purchaseAwardOpinionList = printVO.getPurchaseAwardOpinionList();
        StringBuilder pricingInstructions = new StringBuilder();
        for (int i = 0; i < purchaseAwardOpinionList.size(); i++) {
            pricingInstructions.append((i + 1) + "、" + purchaseAwardOpinionList.get(i).getAwardOpinion() + "；");
        }
        printVO.setPricingInstructions(pricingInstructions.toString());
        assignment(purchaseEnquiryItemList, enquiryItemHisMap);
        ranking(purchaseEnquiryItemList);
        printVO.setPurchaseEnquiryItemList(purchaseEnquiryItemList);
        List<EnquirySupplierListLp> enquirySupplierListList = printVO.getEnquirySupplierListList();
        printVO.setSupplierCounts(enquirySupplierListList.size());
        // Workflow opinions and their user names are added only when the header has a result flow
        // id, numbered in the order the trajectory list returns them.
        if (!ObjectUtils.isEmpty(printVO.getResultFlowId())) {
            List<A1FlowTaskTrajectoryDTO> a1FlowTaskTrajectoryEntityList = workflowAuditDataService.queryA1FlowTaskTrajectoryList(printVO.getResultFlowId());
            StringBuilder resultOpinion = new StringBuilder();
            StringBuilder resultOpinionPeople = new StringBuilder();
            int count = 1;
            for (A1FlowTaskTrajectoryDTO a1FlowTaskTrajectoryEntity : a1FlowTaskTrajectoryEntityList) {
                resultOpinion.append(count + "、" + a1FlowTaskTrajectoryEntity.getOpinion() + "；");
                resultOpinionPeople.append(count + "、" + a1FlowTaskTrajectoryEntity.getUserName() + "；");
                count++;
            }
            printVO.setResultOpinion(resultOpinion.toString());
            printVO.setResultOpinionPeople(resultOpinionPeople.toString());
        }
        return printVO;
    }

    @Override
    public void checkEnquirySameMaterial(List<PurchaseEnquiryItemLp> itemList) {

        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }

        Map<String, List<PurchaseEnquiryItemLp>> groupMap = itemList.stream().collect(Collectors.groupingBy(item -> {
            String materialNumber = StringUtils.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
            String factory = StringUtils.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StringUtils.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));

        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEnquiryItemLp::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时询价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKhu_d09d727f", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"}));
            }
        });
    }

    @Override
    public List<PurchaseEnquiryHeadLpVO> overallRanking() {
        // Ranks the suppliers of every header in BARGAIN by total net amount, lowest first,
        // storing rank "1", "2" … in fbk1 and keeping at most rankCounts per header. Having no
        // such header at all throws. Suppliers are loaded in one query and split by header id in
        // memory.
        QueryWrapper<PurchaseEnquiryHeadLp> enquiryHeadQueryWrapper = new QueryWrapper<>();
        enquiryHeadQueryWrapper.eq("enquiry_status", EnquiryLpStatusEnum.BARGAIN.getValue());
        List<PurchaseEnquiryHeadLp> purchaseEnquiryHeadList = this.list(enquiryHeadQueryWrapper);
        if (CollectionUtils.isEmpty(purchaseEnquiryHeadList)) {
            throw new ELSBootException("未找到有效数据，请检查！");
        }
        List<String> ids = purchaseEnquiryHeadList.stream().map(PurchaseEnquiryHeadLp::getId).collect(Collectors.toList());
        QueryWrapper<EnquirySupplierListLp> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("head_id", ids);
        List<EnquirySupplierListLp> enquirySupplierListList = enquirySupplierListService.list(queryWrapper);
        List<PurchaseEnquiryHeadLpVO> purchaseEnquiryHeadVOList = new ArrayList<>();
        for (PurchaseEnquiryHeadLp purchaseEnquiryHead : purchaseEnquiryHeadList) {
            PurchaseEnquiryHeadLpVO purchaseEnquiryHeadVO = new PurchaseEnquiryHeadLpVO();
            BeanUtils.copyProperties(purchaseEnquiryHead, purchaseEnquiryHeadVO);
            List<EnquirySupplierListLp> enquirySupplierLists = enquirySupplierListList.stream()
                    .filter(item -> item.getHeadId().equals(purchaseEnquiryHead.getId()))
                    .collect(Collectors.toList());
            List<EnquirySupplierListLp> supplierListList = enquirySupplierLists.stream().sorted(Comparator.comparing(EnquirySupplierListLp::getTotalNetAmount)).collect(Collectors.toList());
            List<EnquirySupplierListLp> rankSupplierList = new ArrayList<>();
            int i = 1;
            for (EnquirySupplierListLp enquirySupplierList : supplierListList) {
                enquirySupplierList.setFbk1(String.valueOf(i));
                i++;
                rankSupplierList.add(enquirySupplierList);
                if (i > rankCounts) {
                    break;
                }
            }
            purchaseEnquiryHeadVO.setEnquirySupplierListList(rankSupplierList);
            purchaseEnquiryHeadVOList.add(purchaseEnquiryHeadVO);
        }
        return purchaseEnquiryHeadVOList;
    }

    private PurchaseEnquiryHeadLpVO queryById(String headId) {
        // Assembles a header VO with rows, supplier rows, attachment demands and award opinions.
        // Once a header has left NEW, hideQuotePrice is applied to the rows before they are
        // returned.
        PurchaseEnquiryHeadLp dbHead = this.getById(headId);
        PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        if (!EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierListLp> supplierList = enquirySupplierListService.selectByMainId(headId);
        headVO.setEnquirySupplierListList(supplierList);

        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        headVO.setPurchaseAttachmentDemandList(demandList);

        List<PurchaseAwardOpinionLp> awardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        return headVO;
    }

    private void ranking(List<PurchaseEnquiryItemLp> purchaseEnquiryItemList) {
        // Regroups the list by material number, description and factory, then clears it and
        // refills it group by group, so the caller's list comes back in group order. Within a
        // group rows are ordered by net price with nulls last; only priced rows get a rank. Net
        // prices 5, null and 3 give 3 rank 1 and 5 rank 2, and the null row gets no rank. Equal
        // prices get consecutive ranks.
        Map<String, List<PurchaseEnquiryItemLp>> materialMap = purchaseEnquiryItemList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()));
        purchaseEnquiryItemList.clear();
        materialMap.forEach((k, v) -> {
            List<PurchaseEnquiryItemLp> itemList = v.stream()
                    .sorted(Comparator.comparing(PurchaseEnquiryItemLp::getNetPrice, Comparator.nullsLast(Comparator.naturalOrder())))
                    .collect(Collectors.toList());
            for (int i = 0; i < itemList.size(); i++) {
                PurchaseEnquiryItemLp item = itemList.get(i);
                if (item != null) {
                    if (item.getNetPrice() != null) {
                        item.setQuoteRank(i + 1);
                    }
                    purchaseEnquiryItemList.add(item);
                }
            }
        });
    }

    private void assignment(List<PurchaseEnquiryItemLp> purchaseEnquiryItemList, Map<String, PurchaseEnquiryItemHisLp> enquiryItemHisMap) {
        // First quote price defaults to the current net price with trailing zeros stripped, so
        // 12.500 shows as 12.5. When a first-round history row matches material number,
        // description, factory and supplier account, its net price is used instead.
        purchaseEnquiryItemList.forEach(item -> {
            PurchaseEnquiryItemHisLp purchaseEnquiryItemHis = enquiryItemHisMap.get(item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory() + item.getToElsAccount());
            item.setFirstQuotePrice(item.getNetPrice() != null ? item.getNetPrice().stripTrailingZeros() : item.getNetPrice());
            if (purchaseEnquiryItemHis != null) {
                item.setFirstQuotePrice(purchaseEnquiryItemHis.getNetPrice() != null ? purchaseEnquiryItemHis.getNetPrice().stripTrailingZeros() : purchaseEnquiryItemHis.getNetPrice());
            }
        });
    }
}
