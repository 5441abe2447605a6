package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.specialist.service.SpecialistHistoryBiddingInfoService;
import com.selbelor.modules.specialist.service.SpecialistInfoService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.enumerate.ReviewOrderEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaGroupSummaryResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderOfflineBidEvaSupplierRecordService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaSupplierResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaHeadVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceHeadService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaSupplierResult;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.function.Function;
import org.springframework.util.CollectionUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.EvaJudgesVO;
import com.selbelor.modules.tender.evaluation.vo.SummaryEvaGroupResultVO;
import java.util.HashSet;
import java.util.Set;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceHeadStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.attachment.enumerate.ShortlistedRulesEnum;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.strategy.shortlisted.ShortlistedRulesStrategy;
import com.selbelor.modules.tender.evaluation.vo.EvaResultVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import java.math.RoundingMode;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidEvaStatusEnum;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidWinningCandidateStatusEnum;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import java.io.Serializable;
import java.util.Date;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.enumerate.PricePointsCalFormualEnum;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;
import com.selbelor.modules.tender.price.vo.PurchaseTenderControlPriceHeadVO;
import java.util.Iterator;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.vo.OfflineBidEvaluationVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaInfoVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaSettingHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectSubpackageInfoVO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.evaluation.utils.HtmlToPdfUtil;
import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.modules.tender.evaluation.vo.EvaLeaderOpinionVO;

/**
 * Spring service on top of BaseServiceImpl, so getById, updateBatchById and baseMapper act on
 * PurchaseTenderProjectBidEvaHead rows, while every other table is reached through the injected
 * services below. Methods annotated SrmTransaction(rollbackFor = RuntimeException.class) depend on
 * that aspect to undo their earlier writes when an Assert (IllegalArgumentException) or an
 * ELSBootException stops them partway, which several publish paths rely on because they write
 * before they validate.
 */
@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends
        BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

    /**
     * Used only by downloadWord, to log the HTML content before it is converted.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectBidEvaHeadServiceImpl.class);
    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;
    @Autowired
    private PurchaseTenderEvaluationGroupService evaluationGroupService;
    @Autowired
    private PurchaseTenderProjectBidEvaRegulationResultService evaRegulationResultService;
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;
    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;
    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderEvaluationPrinciplesService principlesService;
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    private PurchaseTenderProjectBidEvaGroupSummaryResultService evaGroupSummaryResultService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectEvaSettingHeadService evaSettingHeadService;
    @Autowired
    private PurchaseTenderProjectEvaInfoService evaInfoService;
    @Autowired
    @Lazy
    private TenderEvaQuotedPriceHeadService tenderEvaQuotedPriceHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;
    @Autowired
    @Lazy
    private SaleTenderQuoteMaterialService saleQuoteMaterialService;
    @Autowired
    @Lazy
    private PurchaseTenderOfflineBidEvaSupplierRecordService bidEvaSupplierRecordService;
    @Autowired
    @Lazy
    private TenderEvaQuotedPriceItemService tenderEvaQuotedPriceItemService;
    @Autowired
    @Lazy
    private PurchaseTenderControlPriceHeadService controlPriceHeadService;
    /**
     * Remote calls into the base service: dictionary lookup, file upload and purchase attachment
     * insert and delete, all used by the attachment methods near the end.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;
    @Autowired
    private SpecialistHistoryBiddingInfoService specialistHistoryBiddingInfoService;
    @Autowired
    private SpecialistInfoService specialistInfoService;

    /**
     * Loads one evaluation head and attaches every expert task of its evaInfo, grouped under the
     * key judgesName_account_subAccount so the caller gets one bucket per judge, e.g. one judge
     * with tasks in groups A and B yields a single key holding two tasks. The head and its evaInfo
     * must exist. Stage-quote flag and operator are copied from the evaInfo, and only when
     * stageQuote is "1" is the project head read for the purchase executor account.
     */
    @Override
    public PurchaseTenderProjectBidEvaHeadVO queryById(String id) {
        PurchaseTenderProjectBidEvaHead bidEvaHead = this.getById(id);
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = SysUtil.copyProperties(bidEvaHead, PurchaseTenderProjectBidEvaHeadVO.class);
        // Tasks are looked up by evaInfo, not by head, so every judge of the evaluation appears
        // whichever head was requested.
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        PurchaseTenderProjectEvaInfo tenderProjectEvaInfo = evaInfoService.getById(bidEvaHead.getEvaInfoId());
        bidEvaHeadVO.setStageQuote(tenderProjectEvaInfo.getStageQuote());
        bidEvaHeadVO.setStageQuoteOperator(tenderProjectEvaInfo.getStageQuoteOperator());
        // 分阶段报价时回填采购执行人账号
        if ("1".equals(tenderProjectEvaInfo.getStageQuote())) {
            PurchaseTenderProjectHead projectHead = projectHeadService.getById(tenderProjectEvaInfo.getTenderProjectId());
            bidEvaHeadVO.setPurchaseExecutorAccount(projectHead.getPurchaseExecutorAccount());
        }
        Map<String, List<PurchaseTenderProjectEvaExpertTask>> resultList = bidEvaGroupResultList.stream().collect(Collectors.groupingBy(x -> x.getJudgesName() + "_" + x.getJudgesElsAccount() + "_" + x.getJudgesElsSubAccount(), Collectors.toList()));
        bidEvaHeadVO.setExpertTaskList(resultList);
        return bidEvaHeadVO;
    }

    /**
     * Same result shape as queryById, but starting from a subpackage. selectBySubpackageId filters
     * by the check type, process type and current step held in TenderFlagInjectionContext, so
     * which head is found depends on the caller's context; the first match is used and null is
     * returned when none match. Stage-quote data is not filled here.
     */
    @Override
    public PurchaseTenderProjectBidEvaHeadVO queryBySubpackageId(String subpackageId) {
        List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = selectBySubpackageId(subpackageId);
        if (bidEvaHeadList.isEmpty()) {
            return null;
        }
        PurchaseTenderProjectBidEvaHead bidEvaHead = bidEvaHeadList.get(0);
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = SysUtil.copyProperties(bidEvaHead, PurchaseTenderProjectBidEvaHeadVO.class);
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        Map<String, List<PurchaseTenderProjectEvaExpertTask>> resultList = bidEvaGroupResultList.stream().collect(Collectors.groupingBy(x -> x.getJudgesName() + "_" + x.getJudgesElsAccount() + "_" + x.getJudgesElsSubAccount(), Collectors.toList()));
        bidEvaHeadVO.setExpertTaskList(resultList);
        return bidEvaHeadVO;
    }

    //是否允许评标
    @Override
    public boolean isAllowEva(String evaGroupId, String judgesTaskItemId) {
        // Gate before an expert opens a group: it returns true or throws. Price review and price
        // comparison groups first require all quote rounds to be finished (checkQuotedPrice); then
        // validSupplier checks the supplier list and price openings, and checkEvaOrder enforces
        // the group sequence when the principles ask for it.
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(judgesTaskItemId);
        // Quote rounds only concern price groups; review and scoring groups skip that check.
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue())
                || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            // 校验报价
            checkQuotedPrice(evaExpertTask);
        }
       validSupplier(evaGroupId, evaluationGroupVO, evaExpertTask);
        //校验评标顺序
        checkEvaOrder(evaExpertTask.getSubpackageId(), evaExpertTask.getEvaInfoId(), evaluationPrinciples.getReviewOrder(), evaGroupId);
        return true;
    }

    /**
     * Builds the supplier list with precision 20, where only the list itself matters, and requires
     * it to be non-empty; generateSupplierList may persist supplier result rows on this first
     * call. For price review and price comparison groups, every supplier whose invalid flag is not
     * "1" must have a latest price opening on the group's bid letter, otherwise the assertion
     * names that supplier so the user can void it or start a new quote round.
     */
    private void validSupplier(String evaGroupId, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderProjectEvaExpertTask evaExpertTask) {
        List<SupplierVO> supplierList = this.generateSupplierList(evaGroupId, evaluationGroupVO, 20, evaExpertTask.getEvaInfoId(), evaExpertTask.getId());
        Assert.isTrue(!supplierList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            List<String> supplierAccountList = supplierList.stream().map(SupplierVO::getSupplierAccount).collect(Collectors.toList());
            List<String> saleTenderPriceOpeningIdList = new ArrayList<>();
            Map<String, SaleTenderPriceOpenings> priceOpeningsMap = this.getSupplierPriceOpenings(supplierAccountList, evaluationGroupVO, saleTenderPriceOpeningIdList);
            if (priceOpeningsMap != null) {
                for (SupplierVO supplierVO : supplierList) {
                    //跳过无效供应商
                    if ("1".equals(supplierVO.getInvalid())) {
                        continue;
                    }
                    SaleTenderPriceOpenings saleTenderPriceOpenings = priceOpeningsMap.get(supplierVO.getSupplierAccount());
                    Assert.isTrue(saleTenderPriceOpenings != null, I18nUtil.translate("i18n_alert_RdX0LpeBxmKddquGrRdXSNhAVIVsu_227860f1", "供应商【{0}】未按投标函格式响应，可废除该供应商或者发起新一轮报价", new String[]{supplierVO.getSupplierName()}));
                }
            }
        }
    }

    //供应商结果
    @Override
    public SupplierEvaGroupResultVO querySupplierResultByGroupId(String evaGroupId, String judgesTaskItemId) {
        // Builds the screen one expert works on for one group. It loads the group rules,
        // principles and first bid letter format group (at least one must exist), this expert's
        // saved regulation rows, and for price groups the latest price openings plus, for itemized
        // quotes, the quoted materials. With nothing saved yet generateInitResult creates blank or
        // price-seeded rows; otherwise one of three cal* methods rounds and totals the saved rows
        // by group and quote type. In both cases the rows are hung on each SupplierVO by supplier
        // account.
        SupplierEvaGroupResultVO resultVO = new SupplierEvaGroupResultVO();
        //获取评标环节的评审规则信息
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        //投标函格式
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(evaluationGroupVO.getHeadId());
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = evaRegulationResultService.selectByMainId(judgesTaskItemId, evaGroupId);
        PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(judgesTaskItemId);
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            // 校验报价
            checkQuotedPrice(evaExpertTask);
        }
        // summaryScorePrecision is the number of decimals used for every displayed score; a blank
        // setting means 0 decimals, and "2" turns 87.456 into 87.46 under HALF_UP. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        int summaryScorePrecision = 0;
        if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
            summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
        }
        resultVO.setEvaluationGroupType(evaluationGroupVO.getGroupType());
        resultVO.setEvaluationGroupVO(evaluationGroupVO);
        resultVO.setBidLetterFormatGroup(bidLetterFormatGroup);
        // Each SupplierVO arrives with its stored group result and scaled total, which the cal*
        // methods below may overwrite.
        List<SupplierVO> supplierList = this.generateSupplierList(evaGroupId, evaluationGroupVO, summaryScorePrecision, evaExpertTask.getEvaInfoId(), evaExpertTask.getId());
        resultVO.setSupplierList(supplierList);
        List<String> supplierAccountList = supplierList.stream().map(SupplierVO::getSupplierAccount).collect(Collectors.toList());
        // 所有的报价
        List<String> saleTenderPriceOpeningIdList = new ArrayList<>();
        Map<String, SaleTenderPriceOpenings> priceOpeningsMap = this.getSupplierPriceOpenings(supplierAccountList, evaluationGroupVO, saleTenderPriceOpeningIdList);
        // 报价物料明细
        Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId = getMaterialDataAllList(bidLetterFormatGroup, saleTenderPriceOpeningIdList);
        // No saved rows for this task and group means the expert has not saved yet, so rows are
        // generated rather than read.
        if (regulationResultList.isEmpty()) {
            this.generateInitResult(resultVO, summaryScorePrecision, priceOpeningsMap, materialDataAllListByBidLetterId);
            for (SupplierVO supplierVO : resultVO.getSupplierList()) {
                // getOrDefault gives suppliers without rows, such as invalid ones, an empty list
                // instead of null.
                List<PurchaseTenderProjectBidEvaRegulationResultVO> bidEvaRegulationResultVOList = resultVO.getEvaResultListMap().getOrDefault(supplierVO.getSupplierAccount(), Collections.emptyList());
                supplierVO.setBidEvaRegulationResultList(bidEvaRegulationResultVOList);
            }
            return resultVO;
        }
        // 计算分值
        if (!evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) && !evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            this.calOtherEvaItemTotalScore(resultVO, summaryScorePrecision, regulationResultList);
        } else {
            if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
                this.calItemizedQuotationPriceTotalScore(resultVO, summaryScorePrecision, regulationResultList, priceOpeningsMap, materialDataAllListByBidLetterId);
            } else {
                this.calTotalItemQuotaionPriceTotalscore(resultVO, summaryScorePrecision, regulationResultList, priceOpeningsMap, materialDataAllListByBidLetterId);
            }
        }
        // 构造返回参数
        for (SupplierVO supplierVO : resultVO.getSupplierList()) {
            List<PurchaseTenderProjectBidEvaRegulationResultVO> bidEvaRegulationResultVOList = resultVO.getEvaResultListMap().getOrDefault(supplierVO.getSupplierAccount(), Collections.emptyList());
            supplierVO.setBidEvaRegulationResultList(bidEvaRegulationResultVOList);
        }
        return resultVO;
    }

    /**
     * 校验评标顺序
     */
    private void checkEvaOrder(String subpackageId, String evaInfoId, String reviewOrder, String evaGroupId) {
        // Applies only when the principles choose ReviewOrderEnum.ORDER. Groups come back from
        // queryEvaGroupBySubpackageId in configured order; the first group is always open, and for
        // a later group every group before it in that list must already have summary rows for this
        // evaInfo, such as those saveSummaryResult writes once all experts of a group have
        // published. Example: groups A, B, C, a request for C and summaries only for A throws
        // naming B. If evaGroupId is not in the list, every group is checked and the call passes
        // when all have summaries.
        if (ReviewOrderEnum.ORDER.getValue().equals(reviewOrder)) {
            List<EvaGroupVO> evaGroupVOList = evaSettingHeadService.queryEvaGroupBySubpackageId(subpackageId, "0");
            if (CollectionUtil.isNotEmpty(evaGroupVOList)) {
                EvaGroupVO fisrtEvaGroupVO = evaGroupVOList.get(0);
                if (fisrtEvaGroupVO.getId().equals(evaGroupId)) {
                    return;
                }
                List<PurchaseTenderProjectBidEvaGroupSummaryResult> summaryResultList = evaGroupSummaryResultService.selectByMainId(evaInfoId);
                Map<String, List<PurchaseTenderProjectBidEvaGroupSummaryResult>> summaryResultListMap = summaryResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaGroupId));
                for (int i = 0; i < evaGroupVOList.size(); i++) {
                    EvaGroupVO evaGroupVO = evaGroupVOList.get(i);
                    // 之前的环节均已完成评标
                    if (evaGroupVO.getId().equals(evaGroupId)) {
                        return;
                    }
                    List<PurchaseTenderProjectBidEvaGroupSummaryResult> resultList = summaryResultListMap.get(evaGroupVO.getId());
                    if (CollectionUtil.isEmpty(resultList)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_XImSyWWWWWLMLUBWxiTtkW_5203e2db", "上一个环节【{0}】未完成评标，不允许操作！", new String[]{evaGroupVO.getName()}));
                    }
                }
            }
        }
    }


    /**
     * 生成一个评审组 初始数据
     *
     * @param resultVO
     */
    private void generateInitResult(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, Map<String, SaleTenderPriceOpenings> priceOpeningsMap,
                                    Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId) {
        // Seeds result rows on a first visit. Suppliers flagged invalid "1" are skipped; price
        // groups get rows derived from the supplier's latest price opening through
        // buildPriceOpenings, which throws if a valid supplier has none, and other groups get one
        // blank row per configured regulation through buildRegulation. The rows are grouped into a
        // LinkedHashMap by supplier account, so the map follows supplier order.
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = resultVO.getBidLetterFormatGroup();
        List<SupplierVO> supplierList = resultVO.getSupplierList();

        List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = new ArrayList<>();
        // 生成初始结果
        for (SupplierVO supplier : supplierList) {
            if("1".equals(supplier.getInvalid())){
                continue;
            }
            if((evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue()))){
                buildPriceOpenings(evaluationGroupVO, resultList, priceOpeningsMap, bidLetterFormatGroup, materialDataAllListByBidLetterId, supplier, summaryScorePrecision);
            }else{
                buildRegulation(evaluationGroupVO, resultList, supplier);
            }
        }

        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> listMap = resultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount,
                LinkedHashMap::new, Collectors.toList()));

        resultVO.setEvaResultListMap(listMap);
    }


    /**
     * Only itemized quotations need material detail: the materials of all collected price openings
     * are loaded in one query and grouped by supplierAccount_bidLetterId, the same key
     * buildPriceOpenings builds from a supplier and its opening. Other quote types get an empty
     * map, so lookups simply miss.
     */
    private Map<String, List<SaleTenderQuoteMaterial>> getMaterialDataAllList(PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup, List<String> saleTenderPriceOpeningIdList) {
        Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId = new LinkedHashMap<>(0);
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
            List<SaleTenderQuoteMaterial> materialDataAllList = saleQuoteMaterialService.selectByMainIds(saleTenderPriceOpeningIdList, null);
            materialDataAllListByBidLetterId = materialDataAllList.stream().collect(Collectors.groupingBy(saleTenderQuoteMaterial -> saleTenderQuoteMaterial.getSupplierAccount() + "_" + saleTenderQuoteMaterial.getBidLetterId()));
        }
        return materialDataAllListByBidLetterId;
    }

    /**
     * For price groups, asks for each supplier's latest opening on the single bid letter named in
     * the price rule and maps it by the opening's elsAccount, which callers match against supplier
     * accounts; when one account has several openings only one is kept, the first met. All opening
     * ids are appended to the caller's list. Non-price groups get null and leave the list
     * unchanged, so the map is only usable for price groups.
     */
    private Map<String, SaleTenderPriceOpenings> getSupplierPriceOpenings(List<String> supplierAccountList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<String> saleTenderPriceOpeningIdList) {
        //获取供应商最新报价
        Map<String, SaleTenderPriceOpenings> priceOpeningsMap = null;
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
            String tenderBidLetterId = priceRegulationInfo.getTenderBidLetterId();   //开标一览表ID
            List<SaleTenderPriceOpenings> allSupplierPriceOpeningsList = saleTenderPriceOpeningsService.getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList(), supplierAccountList, true, Arrays.asList(tenderBidLetterId), "0");
            priceOpeningsMap = allSupplierPriceOpeningsList.parallelStream().collect(Collectors.toMap(BaseEntity::getElsAccount, saleTenderPriceOpenings -> saleTenderPriceOpenings, (o1, o2) -> o1));
            saleTenderPriceOpeningIdList.addAll(allSupplierPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getId).distinct().collect(Collectors.toList()));
        }
        return priceOpeningsMap;
    }

    /**
     * 计算一个评审组的总分 计算规则为 T( 1-n ) 材料明细的总价格
     *
     * @param resultVO
     * @param regulationResultList
     */
    private void calItemizedQuotationPriceTotalScore(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList,
                                                     Map<String, SaleTenderPriceOpenings> priceOpeningsMap, Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId) {
        // Produces one aggregate row per supplier for itemized price groups. A supplier's saved
        // rows are its per-material results, and calMaterialListTotalScore averages them into the
        // aggregate and hangs the list beneath it. A supplier flagged "0" with no saved rows is
        // rebuilt from its price opening instead; the single row buildPriceOpenings adds is that
        // aggregate. Only suppliers whose invalid flag is exactly "0" enter the map, so invalid
        // suppliers, and those with a null flag, show no rows.
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = resultVO.getBidLetterFormatGroup();
        List<SupplierVO> supplierList = resultVO.getSupplierList();
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> supplierEvaResultListMap = new LinkedHashMap<>();

        //按供应商分组
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> suppilerMaterialListMap = regulationResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));

        for (SupplierVO supplier : supplierList) {
            List<PurchaseTenderProjectBidEvaRegulationResult> supplierMaterialList = suppilerMaterialListMap.get(supplier.getSupplierAccount());
            PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = new PurchaseTenderProjectBidEvaRegulationResultVO();
            buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResultVO);
            if (!CollectionUtils.isEmpty(supplierMaterialList)) {
                List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialListVO = SysUtil.copyProperties(supplierMaterialList, PurchaseTenderProjectBidEvaRegulationResultVO.class);
                calMaterialListTotalScore(summaryScorePrecision, regulationResultVO, supplierMaterialListVO);
            } else if ("0".equals(supplier.getInvalid())) {
                List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialListVO = new ArrayList<>();
                //无数据的场景需要从供应商报价获取
                buildPriceOpenings(evaluationGroupVO, supplierMaterialListVO, priceOpeningsMap, bidLetterFormatGroup, materialDataAllListByBidLetterId, supplier, summaryScorePrecision);
                regulationResultVO = supplierMaterialListVO.get(0);
            }
            if ("0".equals(supplier.getInvalid())) {
                supplierEvaResultListMap.put(supplier.getSupplierAccount(), Arrays.asList(regulationResultVO));
            }
        }

        resultVO.setEvaResultListMap(supplierEvaResultListMap);
    }

    /**
     * 整理一个评审组的结果：分数按汇总精度取整，基准价、评审价、报价保留6位小数
     *
     * @param resultVO
     * @param regulationResultList
     */
    private void calTotalItemQuotaionPriceTotalscore(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList,
                                                     Map<String, SaleTenderPriceOpenings> priceOpeningsMap, Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId) {
        // Whole-bid price groups store one flat row per supplier, so the saved rows are only
        // rounded in place: score and weight score to summary precision, base price, evaluated
        // price and quote to 6 decimals, e.g. a quote of 1234.5678915 becomes 1234.567892. Valid
        // suppliers without rows are rebuilt from their price opening; saved rows of invalid
        // suppliers stay in the map, unlike the itemized variant.
        List<SupplierVO> supplierList = resultVO.getSupplierList();
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = resultVO.getBidLetterFormatGroup();
        List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = SysUtil.copyProperties(regulationResultList, PurchaseTenderProjectBidEvaRegulationResultVO.class);
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> listMap = resultList.parallelStream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
        for (SupplierVO supplier : supplierList) {
            List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = listMap.get(supplier.getSupplierAccount());
            if (CollectionUtil.isNotEmpty(resultVOList)) {
                for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : resultVOList) {
                    // A null score or weight score is shown as zero at the summary precision
                    // rather than left empty.
                    BigDecimal score = regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore();
                    BigDecimal weightScore = regulationResultVO.getWeightScore() == null ? BigDecimal.ZERO : regulationResultVO.getWeightScore();
                    regulationResultVO.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                    regulationResultVO.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));

                    if (regulationResultVO.getBasePrice() != null) {
                        regulationResultVO.setBasePrice(regulationResultVO.getBasePrice().setScale(6, BigDecimal.ROUND_HALF_UP));
                    }
                    if (regulationResultVO.getEvaPrice() != null) {
                        regulationResultVO.setEvaPrice(regulationResultVO.getEvaPrice().setScale(6, BigDecimal.ROUND_HALF_UP));
                    }
                    if (regulationResultVO.getQuote() != null) {
                        regulationResultVO.setQuote(regulationResultVO.getQuote().setScale(6, BigDecimal.ROUND_HALF_UP));
                    }
                }
            } else if ("0".equals(supplier.getInvalid())) {
                //无数据的场景需要从供应商报价获取
                resultVOList = new ArrayList<>();
                buildPriceOpenings(evaluationGroupVO, resultVOList, priceOpeningsMap, bidLetterFormatGroup, materialDataAllListByBidLetterId, supplier, summaryScorePrecision);
                listMap.put(supplier.getSupplierAccount(), resultVOList);
            }
        }
        resultVO.setEvaResultListMap(listMap);
    }

    /**
     * 计算一个评审组的总分 不是价格报价，也不是价格合计 就是其他逻辑
     *
     * @param resultVO
     * @param regulationResultList
     */
    private void calOtherEvaItemTotalScore(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList) {
        // For review and scoring groups, rounds each saved row and, for SCORE groups only, sets
        // the supplier total to the sum of raw scores rounded once at the end: 12.345 + 7.345 =
        // 19.69 gives 19.7 at precision 1, where summing the rounded rows 12.3 + 7.3 would give
        // 19.6. That total replaces the one generateSupplierList took from the group summary.
        // Valid suppliers without rows get blank regulation rows.
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        List<SupplierVO> supplierList = resultVO.getSupplierList();
        List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = SysUtil.copyProperties(regulationResultList, PurchaseTenderProjectBidEvaRegulationResultVO.class);
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> listMap = resultList.parallelStream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
        for (SupplierVO supplier : supplierList) {
            BigDecimal total = BigDecimal.ZERO;
            List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = listMap.get(supplier.getSupplierAccount());
            if (CollectionUtil.isNotEmpty(resultVOList)) {
                for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : resultVOList) {
                    total = total.add(regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore());
                    BigDecimal score = regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore();
                    BigDecimal weightScore = regulationResultVO.getWeightScore() == null ? BigDecimal.ZERO : regulationResultVO.getWeightScore();
                    regulationResultVO.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                    regulationResultVO.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                }
                if(evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.SCORE.getValue())){
                    supplier.setTotalScore(total.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                }
            } else if ("0".equals(supplier.getInvalid())) {
                //无数据的场景生成初始评审结果
                resultVOList = new ArrayList<>();
                buildRegulation( evaluationGroupVO, resultVOList, supplier);
                listMap.put(supplier.getSupplierAccount(), resultVOList);
            }

        }
        resultVO.setEvaResultListMap(listMap);
    }

    /**
     * 生成评审组的供应商列表，并带出汇总的评审结果和分数
     *
     * @param evaluationGroupVO
     * @param evaInfoId
     * @return
     */
    private List<SupplierVO> generateSupplierList(String evaGroupId, PurchaseTenderEvaluationGroupVO evaluationGroupVO, int summaryScorePrecision, String evaInfoId, String judgesTaskItemId) {
        // Returns the suppliers of the evaluation with their stored group summary. The first call
        // for an evaInfo finds no supplier result rows, so it lists the decrypted project
        // suppliers and saves them through saveBatchEvaSupplierResult; later calls read those
        // rows, which carry the invalid flags set during this evaluation. Every SupplierVO gets
        // the given task item id (null from the summary view) and the group weight. When a summary
        // exists for this group, its result is copied and its total scaled and weighted.
        List<SupplierVO> supplierList = new ArrayList<>();
        List<PurchaseTenderProjectBidEvaSupplierResult> supplierResultList = supplierResultService.selectByMainId(evaInfoId);
        if (CollectionUtil.isEmpty(supplierResultList)) {
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(evaluationGroupVO.getSubpackageId(), null, null);
            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                SupplierVO supplierVO = new SupplierVO();
                supplierVO.setSupplierAccount(supplier.getSupplierAccount());
                supplierVO.setSupplierName(supplier.getSupplierName());
                supplierVO.setInvalid(supplier.getInvalid());
                supplierVO.setJudgesTaskItemId(judgesTaskItemId);
                supplierVO.setWeights(evaluationGroupVO.getWeights());
                supplierList.add(supplierVO);
            }
            // Because of this save, later calls build the list from the saved rows only, so
            // project suppliers added afterwards do not appear through this method.
            supplierResultService.saveBatchEvaSupplierResult(tenderProjectSupplier, evaInfoId);
        } else {
            for (PurchaseTenderProjectBidEvaSupplierResult evaSupplierResult : supplierResultList) {
                SupplierVO supplierVO = new SupplierVO();
                supplierVO.setSupplierAccount(evaSupplierResult.getSupplierAccount());
                supplierVO.setSupplierName(evaSupplierResult.getSupplierName());
                supplierVO.setInvalid(evaSupplierResult.getInvalid());
                supplierVO.setJudgesTaskItemId(judgesTaskItemId);
                supplierVO.setWeights(evaluationGroupVO.getWeights());
                supplierList.add(supplierVO);
            }
        }

        // 带出汇总数据，计算总分和权重分
        Map<String, SupplierEvaRankingVO> bidEvaGroupSummaryResultListMap = evaGroupSummaryResultService
                .selectEvaGroupSummaryResultByMainId(Arrays.asList(evaInfoId), evaGroupId)
                .stream().collect(Collectors.toMap(SupplierEvaRankingVO::getSupplierAccount, Function.identity()));
        // The summary rankings were keyed by supplier account with a plain toMap, so the service
        // must return at most one ranking per supplier; a duplicate account would throw
        // IllegalStateException.
        for (SupplierVO supplierVO : supplierList) {
            SupplierEvaRankingVO evaRankingVO = bidEvaGroupSummaryResultListMap.get(supplierVO.getSupplierAccount());
            if (evaRankingVO != null) {
                SupplierEvaRankingVO.EvaGroupSummaryResult evaGroupSummaryResult = evaRankingVO.getResult().get(evaGroupId);
                if (evaGroupSummaryResult != null) {
                    supplierVO.setEvaGroupResult(evaGroupSummaryResult.getEvaGroupResult());
                    if(evaGroupSummaryResult.getTotalScore() != null){
                        BigDecimal totalScore = evaGroupSummaryResult.getTotalScore();
                        supplierVO.setTotalScore(evaGroupSummaryResult.getTotalScore().setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                        // Weight score = total × group weight ÷ 100, divided at 20 decimals and
                        // then rounded, e.g. a total of 87.5 with weight 30 gives 26.25, shown as
                        // 26 at precision 0 under HALF_UP. The unrounded value is also set on the
                        // summary object, which this method does not persist.
                        supplierVO.setWeightScore(totalScore.multiply(evaluationGroupVO.getWeights()).divide(BigDecimal.valueOf(100), 20, BigDecimal.ROUND_HALF_UP).setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                        evaGroupSummaryResult.setWeightScore(evaGroupSummaryResult.getTotalScore().multiply(evaluationGroupVO.getWeights()).divide(BigDecimal.valueOf(100), 20, BigDecimal.ROUND_HALF_UP));
                    }
                }
            }
        }
        return supplierList;
    }

	/**
	 * Detail of one supplier in one group: the distinct judges of the evaInfo plus every judge's
	 * regulation rows for that supplier. Judges are de-duplicated by account_subAccount, keeping
	 * the first task met, because one judge holds a task per group. Scores and weight scores are
	 * rounded to the summary precision with nulls becoming zero; the row list stays unset when
	 * nothing matched.
	 */
	@Override
	public EvaGroupRegulationResultVO querySupplierByEvaGroupId(String evaGroupId, String evaInfoId, String supplierAccount) {
		EvaGroupRegulationResultVO result = new EvaGroupRegulationResultVO();
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
		PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
		int summaryScorePrecision = 0;
		if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
			summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
		}
		List<EvaJudgesVO> evaJudgesVOList = new ArrayList<>();
		Set<String> distinct = new HashSet<>();
		List<PurchaseTenderProjectEvaExpertTask> evaExpertTaskList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
		for (PurchaseTenderProjectEvaExpertTask evaExpertTask : evaExpertTaskList) {
			String key = evaExpertTask.getJudgesElsAccount() + "_" + evaExpertTask.getJudgesElsSubAccount();
			if (!distinct.contains(key)) {
				EvaJudgesVO evaJudgesVO = SysUtil.copyProperties(evaExpertTask, EvaJudgesVO.class);
				evaJudgesVOList.add(evaJudgesVO);
			}
			distinct.add(key);
		}
		result.setEvaJudgesVOList(evaJudgesVOList);
		List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = evaRegulationResultService
				.querySupplierByEvaGroupId(supplierAccount, evaGroupId, evaInfoId);
		if (!regulationResultList.isEmpty()) {
			for (PurchaseTenderProjectBidEvaRegulationResult evaRegulationResult : regulationResultList) {
				BigDecimal score = evaRegulationResult.getScore() == null ? BigDecimal.ZERO : evaRegulationResult.getScore();
				BigDecimal weightScore = evaRegulationResult.getWeightScore() == null ? BigDecimal.ZERO : evaRegulationResult.getWeightScore();
				evaRegulationResult.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
				evaRegulationResult.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
			}
			result.setEvaRegulationResultList(regulationResultList);
		}
		return result;
	}

	/**
	 * Main id means the evaInfo id here; returns every head the mapper finds for that evaluation,
	 * which saveEvaResult filters for the group leader.
	 */
	@Override
	public List<PurchaseTenderProjectBidEvaHead> selectByMainId(String evaInfoId) {
		return baseMapper.selectByEvaInfoId(evaInfoId);
	}

	/**
	 * Builds a pivot table of a group's summary for display. Rows are judges (account_subAccount)
	 * when the group is SCORE and summaryCalType is "0", otherwise regulations; each row map holds
	 * name and id, then per supplier the keys account_result, account_weight, account_totalScope
	 * and account_weightScore. The last two are strings present only when score and group weight
	 * both exist: score 87.456, weight 30, precision 2 gives "87.46" and 87.456 × 30 ÷ 100 =
	 * 26.2368, rounded in the division itself to "26.24".
	 */
	@Override
	public SummaryEvaGroupResultVO querySummaryEvaGroupResultByGroupId(String evaGroupId, String evaInfoId) {
		SummaryEvaGroupResultVO result = new SummaryEvaGroupResultVO();
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
		PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
		result.setElsAccount(evaluationGroupVO.getElsAccount());
		result.setBusAccount(evaluationGroupVO.getElsAccount());
		result.setEvaluationGroup(evaluationGroupVO);
		result.setEvaluationPrinciples(evaluationPrinciples);
		int summaryScorePrecision = 0;
		if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
			summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
		}
		// A null task id, because this view serves all judges of the group rather than one task.
		List<SupplierVO> supplierList = generateSupplierList(evaGroupId, evaluationGroupVO, summaryScorePrecision, evaInfoId, null);
		result.setSupplierList(supplierList);
		// The rolled-up rows of all judges for the group; they drive both the clearing of
		// suppliers without rows and the pivot below.
		List<PurchaseTenderProjectBidEvaRegulationResult> summaryRegulationResultList = evaRegulationResultService.summaryEvaRegulationResult(evaInfoId, evaGroupId);
		Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> supplierAccountListMap = summaryRegulationResultList
				.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
		for (SupplierVO supplierVO : supplierList) {
			List<PurchaseTenderProjectBidEvaRegulationResult> resultList = supplierAccountListMap.get(supplierVO.getSupplierAccount());
			if (CollectionUtil.isEmpty(resultList)){
				supplierVO.setTotalScore(null);
				supplierVO.setWeights(null);
				supplierVO.setWeightScore(null);
			}
		}
		Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> summaryRegulationResultListMap = null;
		// The grouping key decides what a pivot row is; the same condition is tested again below
		// to label each row.
		if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaluationGroupVO.getGroupType())
				&& "0".equals(evaluationPrinciples.getSummaryCalType())) {
			summaryRegulationResultListMap = summaryRegulationResultList.stream()
					.collect(Collectors.groupingBy(regulationResult -> regulationResult.getJudgesElsAccount() + "_" + regulationResult.getJudgesElsSubAccount()));
		} else {
			summaryRegulationResultListMap = summaryRegulationResultList.stream()
					.collect(Collectors.groupingBy(regulationResult -> regulationResult.getRegulationId()));
		}
		List<Map<String, Object>> resultList = new ArrayList<>();
		for (List<PurchaseTenderProjectBidEvaRegulationResult> value : summaryRegulationResultListMap.values()) {
			Map<String, Object> item = new LinkedHashMap<>();
			PurchaseTenderProjectBidEvaRegulationResult firstColumn = value.get(0);
			if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaluationGroupVO.getGroupType())
					&& "0".equals(evaluationPrinciples.getSummaryCalType())) {
				item.put("name", firstColumn.getJudgesName());
				item.put("id", firstColumn.getJudgesElsAccount() + "_" + firstColumn.getJudgesElsSubAccount());
			} else {
				item.put("name", firstColumn.getRegulationName());
				item.put("id", firstColumn.getRegulationId());
			}
			for (PurchaseTenderProjectBidEvaRegulationResult otherColumn : value) {
				item.put(otherColumn.getSupplierAccount() + "_result", otherColumn.getResult());
				item.put(otherColumn.getSupplierAccount() + "_weight", evaluationGroupVO.getWeights());
				BigDecimal weightScore = null;
				// Rows without a score, such as pass or fail reviews, get only the result and
				// weight columns.
				if (otherColumn.getScore() != null && evaluationGroupVO.getWeights() != null) {
					item.put(otherColumn.getSupplierAccount() + "_totalScope",
							otherColumn.getScore().setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP).toString());
					weightScore = otherColumn.getScore().multiply(evaluationGroupVO.getWeights())
							.divide(BigDecimal.valueOf(100), summaryScorePrecision, BigDecimal.ROUND_HALF_UP);
					item.put(otherColumn.getSupplierAccount() + "_weightScore", weightScore.toString());
				}
			}
			resultList.add(item);
		}
		result.setResultList(resultList);
		return result;
	}

	/**
	 * One blank result row per regulation configured on the group, carrying supplier, project,
	 * subpackage, group, regulation and weight, with score, result and prices left empty for the
	 * expert. Project and subpackage ids come from the regulation info rather than from the group.
	 */
	private void buildRegulation(PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList, SupplierVO supplier) {
		List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = evaluationGroupVO.getTenderEvaluationTemplateRegulationInfoList();
		for (PurchaseTenderEvaluationRegulationInfo regulationInfo : regulationInfoList) {
			PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = new PurchaseTenderProjectBidEvaRegulationResultVO();
			regulationResultVO.setSupplierAccount(supplier.getSupplierAccount());
			regulationResultVO.setSupplierName(supplier.getSupplierName());
			regulationResultVO.setTenderProjectId(regulationInfo.getTenderProjectId());
			regulationResultVO.setSubpackageId(regulationInfo.getSubpackageId());
			regulationResultVO.setEvaGroupId(evaluationGroupVO.getId());
			regulationResultVO.setEvaGroupType(evaluationGroupVO.getGroupType());
			regulationResultVO.setRegulationId(regulationInfo.getId());
			regulationResultVO.setRegulationName(regulationInfo.getRegulationName());
			regulationResultVO.setWeight(evaluationGroupVO.getWeights());
			resultList.add(regulationResultVO);
		}
	}

	/**
	 * Turns a supplier's latest price opening into result rows and throws if the supplier has no
	 * opening. customizeFieldData is a JSON array of row objects in which the column named by the
	 * price rule's quoteColumnName holds the quote. Whole-bid quotes read that column from the
	 * first row only. Itemized quotes build one child row per JSON row that matches a quoted
	 * material and wrap them all in one aggregate row, so resultList grows by exactly one entry
	 * either way.
	 */
	private void buildPriceOpenings(PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList,
									Map<String, SaleTenderPriceOpenings> priceOpeningsMap, PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup,
									Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId,
									SupplierVO supplier, int summaryScorePrecision) {
		PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
		String quoteColumnName = priceRegulationInfo.getQuoteColumnName();
		SaleTenderPriceOpenings saleTenderPriceOpenings = priceOpeningsMap.get(supplier.getSupplierAccount());
		Assert.isTrue(saleTenderPriceOpenings != null,
            I18nUtil.translate("i18n_alert_RdX0LpeBxmKddquGrRdXSNhAVIVsu_227860f1","供应商【{0}】未按投标函格式响应，可废除该供应商或者发起新一轮报价",new String[]{supplier.getSupplierName()}));
		String customizeFieldData = saleTenderPriceOpenings.getCustomizeFieldData();
		JSONArray customizeFieldDataList = JSON.parseArray(customizeFieldData);
		PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = new PurchaseTenderProjectBidEvaRegulationResultVO();
		if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
			List<SaleTenderQuoteMaterial> quoteMaterialList = materialDataAllListByBidLetterId
					.get(supplier.getSupplierAccount() + "_" + saleTenderPriceOpenings.getBidLetterId());
			// Two lookups over the supplier's quoted materials: by material id first, and by
			// material number as the fallback.
			Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialMapByMaterialId = new LinkedHashMap<>(0);
			Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialMapByMaterialNumber = new LinkedHashMap<>(0);
			if (CollectionUtil.isNotEmpty(quoteMaterialList)) {
				quoteMaterialMapByMaterialId = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getMaterialId));
				quoteMaterialMapByMaterialNumber = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getMaterialNumber));
			}
			// Ids of material records already taken, so repeated JSON rows for the same material
			// bind to different records: with rows M1, M1, M1 and records A and B for M1, the
			// first row takes A, the second B and the third is dropped.
			List<String> usedRegulationIdList = new ArrayList<>();
			List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = new ArrayList<>();
			for (Object o : customizeFieldDataList) {
				JSONObject jsonObject = (JSONObject) o;
				PurchaseTenderProjectBidEvaRegulationResultVO regulationResult
						= new PurchaseTenderProjectBidEvaRegulationResultVO();
				String materialId = jsonObject.getString("materialId");
				String materialNumber = jsonObject.getString("materialNumber");
				List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = quoteMaterialMapByMaterialId.get(materialId);
				// A blank material id, or an id with no quoted material, falls back to the
				// material number; a row matching neither is left out of the result.
				if (StringUtils.isBlank(materialId) || CollectionUtil.isEmpty(saleTenderQuoteMaterialList)) {
					//按物料ID匹配不到时，改按物料编码匹配
					saleTenderQuoteMaterialList = quoteMaterialMapByMaterialNumber.get(materialNumber);
					if (CollectionUtil.isEmpty(saleTenderQuoteMaterialList)) {
						//如果按照物料编码也查询不到数据， 直接跳过该物料
						continue;
					}
				}
				//获取没有用过的物料
				SaleTenderQuoteMaterial saleTenderQuoteMaterial = null;
				for (SaleTenderQuoteMaterial material : saleTenderQuoteMaterialList) {
					if (!usedRegulationIdList.contains(material.getId())) {
						saleTenderQuoteMaterial = material;
						break;
					}
				}
				if (saleTenderQuoteMaterial != null) {
					//物料添加到已使用集合中
					usedRegulationIdList.add(saleTenderQuoteMaterial.getId());
				} else {
					//没有未使用的物料，直接跳过
					continue;
				}
				// The regulation id of a material row is the SaleTenderQuoteMaterial id;
				// publishSupplierEvaGroupResult relies on this to write rank and evaluated price
				// back onto that material record.
				regulationResult.setRegulationId(saleTenderQuoteMaterial.getId());
				regulationResult.setMaterialId(saleTenderQuoteMaterial.getMaterialId());
				regulationResult.setMaterialName(saleTenderQuoteMaterial.getMaterialName());
				String quoteValue = jsonObject.getString(quoteColumnName);
				//清标金额
				if (StringUtils.isNotBlank(quoteValue)) {
					// Evaluated price = quote − price correction, with a missing correction
					// treated as zero; a blank cell leaves both unset, and a non-numeric cell
					// makes new BigDecimal throw NumberFormatException.
					regulationResult.setQuote(new BigDecimal(quoteValue));
					BigDecimal priceCorrection = regulationResult.getPriceCorrection() == null ? BigDecimal.ZERO : regulationResult.getPriceCorrection();
					regulationResult.setEvaPrice(regulationResult.getQuote().subtract(priceCorrection));
				}
				buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResult);
				supplierMaterialList.add(regulationResult);
			}
			regulationResultVO.setSupplierMaterialList(supplierMaterialList);
			// The aggregate carries only supplier and group fields and zero scores here; its
			// averages are filled later by calMaterialListTotalScore or priceScoreCalculation.
			buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResultVO);
			resultList.add(regulationResultVO);
		} else {
			JSONObject jsonObject = customizeFieldDataList.getJSONObject(0);
			String quoteValue = jsonObject.getString(quoteColumnName);
			//清标金额
			if (StringUtils.isNotBlank(quoteValue)) {
				regulationResultVO.setQuote(new BigDecimal(quoteValue));
				BigDecimal priceCorrection = regulationResultVO.getPriceCorrection() == null ? BigDecimal.ZERO : regulationResultVO.getPriceCorrection();
				regulationResultVO.setEvaPrice(regulationResultVO.getQuote().subtract(priceCorrection));
			}
			buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResultVO);
			resultList.add(regulationResultVO);
		}
	}

	/**
	 * Shared stamping for result rows: null score and weight score become zero at summary
	 * precision, and supplier, project, subpackage, group id, group type and weight are copied
	 * over whatever the row held before.
	 */
	private void buildSupplierRegulationVo(PurchaseTenderEvaluationGroupVO evaluationGroupVO, SupplierVO supplier,
										   int summaryScorePrecision, PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO) {
		BigDecimal score = regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore();
		BigDecimal weightScore = regulationResultVO.getWeightScore() == null ? BigDecimal.ZERO : regulationResultVO.getWeightScore();
		regulationResultVO.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
		regulationResultVO.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
		regulationResultVO.setSupplierAccount(supplier.getSupplierAccount());
		regulationResultVO.setSupplierName(supplier.getSupplierName());
		regulationResultVO.setTenderProjectId(evaluationGroupVO.getTenderProjectId());
		regulationResultVO.setSubpackageId(evaluationGroupVO.getSubpackageId());
		regulationResultVO.setEvaGroupId(evaluationGroupVO.getId());
		regulationResultVO.setEvaGroupType(evaluationGroupVO.getGroupType());
		regulationResultVO.setWeight(evaluationGroupVO.getWeights());
	}

	/**
	 * Draft save of one expert's results, with no status check, so it can be called before or
	 * after publishing. The task is taken from the first SupplierVO, so the list must be non-empty
	 * and all entries must belong to one task. Rows are rebuilt, quote rounds are checked before
	 * anything is written, and then the expert's previous rows for the group are replaced.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveSupplierEvaGroupResult(String evaluationGroupType, List<SupplierVO> supplierList) {
		String evaTaskId = supplierList.get(0).getJudgesTaskItemId();
		PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(evaTaskId);
		List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList
				= getRegulationResultList(supplierList, evaExpertTask);
		//校验参与报价
		checkQuotedPrice(evaExpertTask);
		saveOrUpdateResult(allRegulationResultList, evaExpertTask);
	}



	/**
	 * Applies only to evaluations with staged quoting (stageQuote "1"): every quote round head of
	 * the subpackage and evaInfo must have the finished status before price scores may be computed
	 * or saved. A task without an evaInfo id passes, and so does an evaluation with no rounds at
	 * all.
	 */
	private void checkQuotedPrice(PurchaseTenderProjectEvaExpertTask evaExpertTask) {

		String evaInfoId = evaExpertTask.getEvaInfoId();
		if (StringUtils.isBlank(evaInfoId)) {
			return;
		}

		PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(evaInfoId);
		if ("1".equals(evaInfo.getStageQuote())) {
			TenderEvaQuotedPriceHead queryQuotedPrice = new TenderEvaQuotedPriceHead();
			queryQuotedPrice.setSubpackageId(evaExpertTask.getSubpackageId()).setEvaInfoId(evaExpertTask.getEvaInfoId());
			List<TenderEvaQuotedPriceHead> tenderEvaQuotedPriceItems = tenderEvaQuotedPriceHeadService.selectBySubpackageId(queryQuotedPrice);
			tenderEvaQuotedPriceItems.forEach(evaQuotedPriceHead ->
					Assert.isTrue(TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE_FINISH.getValue().equals(evaQuotedPriceHead.getStatus()),
							I18nUtil.translate("i18n_alert_MKLyWjsuVmWShHcumztdW_34cfe159", "存在未结束的报价轮次，无法进行价格分计算！")));

		}
	}

	/**
	 * Final submission of one expert for one group. The order is: build rows, apply the group
	 * weight for price review when calType is "1", check quote rounds, mark the task "1" and
	 * replace its rows, then compare objective items with other experts. Because rows and status
	 * are already written when checkObjectiveEva throws, the transaction rollback is what undoes
	 * them. Afterwards material ranks are written back and, if no task of the group remains at
	 * "0", the group summary is rebuilt.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publishSupplierEvaGroupResult(String evaluationGroupType, List<SupplierVO> supplierList) {

		// 先获取任务ID
		String evaTaskId = supplierList.get(0).getJudgesTaskItemId();
		PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(evaTaskId);
		// evaGroupStatus "0" means not yet published; this assertion is the guard against
		// submitting twice.
		Assert.isTrue("0".equals(evaExpertTask.getEvaGroupStatus()), I18nUtil.translate("i18n_field_xiTVBUBW_c617f2da","不允许重复评标！"));
		List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList = getRegulationResultList(supplierList, evaExpertTask);

		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaExpertTask.getEvaGroupId());
		// 价格评审组且计算方式为1时，按评审组权重计算加权得分
		if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue())) {
			PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
			if ("1".equals(priceRegulationInfo.getCalType())) {

				for(PurchaseTenderProjectBidEvaRegulationResult regulationResult : allRegulationResultList){
					// Weighted score = score × group weight ÷ 100 at 20 decimals, e.g. 90 with
					// weight 40 gives 36; every row must already carry a score here.
					regulationResult.setWeightScore(regulationResult.getScore().multiply(evaluationGroupVO.getWeights()).divide(BigDecimal.valueOf(100),20,BigDecimal.ROUND_HALF_UP));
				}

			}
		}
		checkQuotedPrice(evaExpertTask);

		// The status is set before the rows are saved and the task updated, so checkObjectiveEva
		// and the remaining-task query below already count this expert as finished.
		evaExpertTask.setEvaGroupStatus("1");
		List<PurchaseTenderProjectBidEvaRegulationResult> bidEvaRegulationResultList = saveOrUpdateResult(allRegulationResultList, evaExpertTask);
		evaExpertTaskService.updateById(evaExpertTask);

		// 校验客观项评分
		checkObjectiveEva(evaExpertTask, evaluationGroupVO, allRegulationResultList);

		// 存在物料评审结果时，更新报价物料的排名和评审价格
		if (CollectionUtil.isNotEmpty(bidEvaRegulationResultList)) {
			// Only material rows come back from saveOrUpdateResult, and their regulation id is a
			// SaleTenderQuoteMaterial id, so each material record receives the rank (orderBy) and
			// evaluated price the expert produced. The toMap has no merge function, so one
			// material record must not occur twice among them.
			List<String> saleMaterialRecordsIdList = bidEvaRegulationResultList.stream().map(PurchaseTenderProjectBidEvaRegulationResult::getRegulationId).collect(Collectors.toList());
			Map<String, PurchaseTenderProjectBidEvaRegulationResult> evaRegulationResultMap = bidEvaRegulationResultList.stream().collect(Collectors.toMap(PurchaseTenderProjectBidEvaRegulationResult::getRegulationId, Function.identity()));
			List<SaleTenderQuoteMaterial> quoteMaterialList = saleQuoteMaterialService.selectByIds(saleMaterialRecordsIdList);
			for (SaleTenderQuoteMaterial saleTenderQuoteMaterial : quoteMaterialList) {
				PurchaseTenderProjectBidEvaRegulationResult regulationResult = evaRegulationResultMap.get(saleTenderQuoteMaterial.getId());
				saleTenderQuoteMaterial.setOrderBy(regulationResult.getOrderBy());
				saleTenderQuoteMaterial.setEvaPrice(regulationResult.getEvaPrice());
			}
			saleQuoteMaterialService.updateBatchById(quoteMaterialList, 1000);
		}

		// 如果该评审组所有专家评标完成了，那么汇总评标结果
		List<PurchaseTenderProjectEvaExpertTask> evaExpertTaskList = evaExpertTaskService.selectByEvaGroupIdAndStatus(evaExpertTask.getEvaGroupId(), "0", evaExpertTask.getEvaInfoId());
		// The task just published is already "1", so an empty list means this was the last expert
		// of the group and the summary is built now; earlier publishers leave that to the last
		// one.
		if (CollectionUtil.isEmpty(evaExpertTaskList)) {
			saveSummaryResult(evaExpertTask);
		}

	}

	/**
	 * Rolls the rows of every expert in the group into one summary row per supplier through
	 * summaryEvaResult, whose per-supplier result map must contain this group. The flow flags from
	 * TenderFlagInjectionContext are stamped on each row. Suppliers the summary marks invalid are
	 * propagated to the project supplier table and to the evaluation supplier rows, so later
	 * groups treat them as invalid. Old summary rows of the group are deleted before the new ones
	 * are saved, so running it again replaces rather than duplicates.
	 */
	private void saveSummaryResult(PurchaseTenderProjectEvaExpertTask evaExpertTask) {
		List<SupplierEvaRankingVO> summaryEvaSupplierResultList = evaRegulationResultService.summaryEvaResult(evaExpertTask.getEvaInfoId(), evaExpertTask.getEvaGroupId());
		List<PurchaseTenderProjectBidEvaGroupSummaryResult> bidEvaGroupSummaryResultList = new ArrayList<>();
		// 初始化无效供应商列表
		List<String> invalidSupplierAccountList = new ArrayList<>();
		// 组装供应商汇总评标结果
		for (SupplierEvaRankingVO supplierEvaRankingVO : summaryEvaSupplierResultList) {
			PurchaseTenderProjectBidEvaGroupSummaryResult summaryResult = new PurchaseTenderProjectBidEvaGroupSummaryResult();
			SupplierEvaRankingVO.EvaGroupSummaryResult evaGroupSummaryResult = supplierEvaRankingVO.getResult().get(evaExpertTask.getEvaGroupId());
			summaryResult.setSupplierAccount(supplierEvaRankingVO.getSupplierAccount());
			summaryResult.setSupplierName(supplierEvaRankingVO.getSupplierName());
			summaryResult.setInvalid(supplierEvaRankingVO.getInvalid());
			summaryResult.setSubpackageId(evaExpertTask.getSubpackageId());
			summaryResult.setEvaInfoId(evaExpertTask.getEvaInfoId());
			summaryResult.setEvaGroupId(evaExpertTask.getEvaGroupId());
			summaryResult.setGroupOrderBy(supplierEvaRankingVO.getGroupOrder());
			summaryResult.setJudgesTaskHeadId(evaExpertTask.getHeadId());
			summaryResult.setTenderProjectId(evaExpertTask.getTenderProjectId());
			summaryResult.setEvaGroupType(evaGroupSummaryResult.getEvaGroupType());
			summaryResult.setScore(evaGroupSummaryResult.getTotalScore());
			summaryResult.setResult(evaGroupSummaryResult.getEvaGroupResult());
			summaryResult.setWeight(evaGroupSummaryResult.getWeight());
			summaryResult.setWeightScore(evaGroupSummaryResult.getWeightScore());
			summaryResult.setOrderBy(evaGroupSummaryResult.getOrderBy());
			summaryResult.setGroupOrderBy(evaGroupSummaryResult.getGroupOrder());
			summaryResult.setTotalQuote(evaGroupSummaryResult.getTotalQuote());
			summaryResult.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
			summaryResult.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
			summaryResult.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

			// Invalid flags decided by the group summary are collected here and pushed to both
			// supplier tables below.
			if ("1".equals(supplierEvaRankingVO.getInvalid())) {
				invalidSupplierAccountList.add(supplierEvaRankingVO.getSupplierAccount());
			}

			bidEvaGroupSummaryResultList.add(summaryResult);
		}
		// 更新供应商无效状态
		tenderProjectSupplierService.updateInvalidStatusByMainId(evaExpertTask.getEvaInfoId(), invalidSupplierAccountList);
		supplierResultService.updateInvalidStatusByMainId(evaExpertTask.getEvaInfoId(), invalidSupplierAccountList);

		// 删除旧的汇总结果后重新保存
		evaGroupSummaryResultService.deleteByMainId(evaExpertTask.getEvaInfoId(), evaExpertTask.getEvaGroupId());
		evaGroupSummaryResultService.saveBatch(bidEvaGroupSummaryResultList);
	}

	/**
	 * Objective regulations (objective "1") must get the same verdict from every expert. The
	 * reference is the first task of the group already at status "1"; that may be the current
	 * expert's own task, in which case the check passes against itself. Its stored objective rows
	 * are matched by regulationId_supplierAccount to the submitted rows. Review and review-score
	 * groups compare the result value; other groups compare scores with compareTo, so 80 and 80.00
	 * count as equal. Reference rows with no submitted counterpart are skipped.
	 */
	private void checkObjectiveEva(PurchaseTenderProjectEvaExpertTask evaExpertTask, PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList) {
		List<PurchaseTenderProjectEvaExpertTask> expertTaskList = evaExpertTaskService.selectByEvaGroupIdAndStatus(evaExpertTask.getEvaGroupId(), "1", evaExpertTask.getEvaInfoId());
		PurchaseTenderProjectEvaExpertTask expertTask = expertTaskList.get(0);
		String jugesAccount = expertTask.getJudgesElsAccount() + "_" + expertTask.getJudgesElsSubAccount();
		List<PurchaseTenderProjectBidEvaRegulationResult> resultList = evaRegulationResultService.selectByEvaInfoId(evaExpertTask.getEvaInfoId(), evaExpertTask.getEvaGroupId()).stream().filter(result -> jugesAccount.equals(result.getJudgesElsAccount() + "_" + result.getJudgesElsSubAccount())).collect(Collectors.toList());
		List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = evaluationGroupVO.getTenderEvaluationTemplateRegulationInfoList();
		List<String> regulationInfoIdList = regulationInfoList.stream().filter(regulationInfo -> "1".equals(regulationInfo.getObjective())).map(BaseEntity::getId).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(regulationInfoIdList)) {
			return;
		}
		// Submitted rows of objective items keyed regulationId_supplierAccount; a repeated key
		// keeps the first row.
		Map<String, PurchaseTenderProjectBidEvaRegulationResult> regulationResultMap = regulationResultList.stream().filter(result -> regulationInfoIdList.contains(result.getRegulationId())).collect(Collectors.toMap(regulationResult -> regulationResult.getRegulationId() + "_" + regulationResult.getSupplierAccount(), Function.identity(), (o1, o2) -> o1));

		resultList = resultList.stream().filter(result -> regulationInfoIdList.contains(result.getRegulationId())).collect(Collectors.toList());
		for (PurchaseTenderProjectBidEvaRegulationResult regulationResult : resultList) {
			PurchaseTenderProjectBidEvaRegulationResult result = regulationResultMap.get(regulationResult.getRegulationId() + "_" + regulationResult.getSupplierAccount());
			if (result == null) {
				continue;
			}
			if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaluationGroupVO.getGroupType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaluationGroupVO.getGroupType())) {
				Assert.isTrue(regulationResult.getResult().equals(result.getResult()), I18nUtil.translate("i18n_alert_WWWWWWLqRdWdjsuUUyRTsuIR_5bc8f7c6","[{0}]为客观项，所有专家评审结果需保持一致",new String[]{regulationResult.getRegulationName()}));
			} else {
				Assert.isTrue(regulationResult.getScore().compareTo(result.getScore()) == 0, I18nUtil.translate("i18n_alert_WWWWWWLqRdWdjsuUUyRTsuIR_5bc8f7c6","[{0}]为客观项，所有专家评审结果需保持一致",new String[]{regulationResult.getRegulationName()}));
			}
		}

	}

	/**
	 * Replaces rather than merges: all rows of this task in this group are deleted and the new
	 * list is inserted in batches of 1000. Only material-level rows, those with both regulationId
	 * and materialId set, are returned, for the caller to update the quoted materials.
	 */
	private List<PurchaseTenderProjectBidEvaRegulationResult> saveOrUpdateResult(List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList,
																				 PurchaseTenderProjectEvaExpertTask evaExpertTask) {

		evaRegulationResultService.deleteByMainId(evaExpertTask.getEvaGroupId(), evaExpertTask.getId());
		evaRegulationResultService.saveBatch(allRegulationResultList, 1000);

		return allRegulationResultList.stream().filter(result -> StringUtils.isNotBlank(result.getRegulationId()) && StringUtils.isNotBlank(result.getMaterialId())).collect(Collectors.toList());
	}

	/**
	 * 获取供应商全部评标结果
	 *
	 * @param supplierList
	 * @param evaExpertTask
	 * @return
	 */
	private List<PurchaseTenderProjectBidEvaRegulationResult> getRegulationResultList(List<SupplierVO> supplierList,
																					  PurchaseTenderProjectEvaExpertTask evaExpertTask) {
		// Flattens the submitted SupplierVOs into entity rows. Each row then gets a fresh id, the
		// logged-in user as judge, invalid defaulting to "0", and the task head, task item and
		// evaInfo ids, so the call needs a logged-in user. The quote type comes from the first bid
		// letter format group under the subpackage's attachment head.
		List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList = new ArrayList<>();
		PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = getPurchaseTenderBidLetterFormatGroup(evaExpertTask.getSubpackageId());
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaExpertTask.getEvaGroupId());

		LoginUser loginUser = SysUtil.getLoginUser();
		// 获取供应商评标结果信息，供应商评标结果是每个项下对应多个供应商如果有配件则有多个配件的评审情况，将所有对应供应商项放入到集合进行进一步复制创建
		for (SupplierVO supplierResultVO : supplierList) {
			List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = supplierResultVO.getBidEvaRegulationResultList();
			// 如果是明细报价，复核组和比价组，则需要找到报价物料表的id
			if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())
					&& (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaluationGroupVO.getGroupType())
					|| TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaluationGroupVO.getGroupType()))) {
				resultList.stream().forEach(bidEvaRegulationResultVo -> {
					List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = bidEvaRegulationResultVo.getSupplierMaterialList();
					List<PurchaseTenderProjectBidEvaRegulationResult> temp = SysUtil.copyProperties(supplierMaterialList, PurchaseTenderProjectBidEvaRegulationResult.class);
					allRegulationResultList.addAll(temp);
				});
			} else {
				List<PurchaseTenderProjectBidEvaRegulationResult> arrayList = SysUtil.copyProperties(resultList, PurchaseTenderProjectBidEvaRegulationResult.class);
				allRegulationResultList.addAll(arrayList);
			}
			// 将评审结果设置id等其他相关参数
			for (PurchaseTenderProjectBidEvaRegulationResult regulationResult : allRegulationResultList) {
				// New ids are generated because saveOrUpdateResult deletes the task's old rows and
				// inserts these as fresh records.
				regulationResult.setId(IdWorker.getIdStr());
				regulationResult.setJudgesName(loginUser.getRealname());
				regulationResult.setJudgesElsSubAccount(loginUser.getSubAccount());
				regulationResult.setJudgesElsAccount(loginUser.getElsAccount());
				if (StringUtils.isBlank(regulationResult.getInvalid())) {
					regulationResult.setInvalid("0");
				}
				regulationResult.setJudgesTaskHeadId(evaExpertTask.getHeadId());
				regulationResult.setJudgesTaskItemId(evaExpertTask.getId());
				regulationResult.setEvaInfoId(evaExpertTask.getEvaInfoId());
			}
		}
		return allRegulationResultList;
	}

	/**
	 * True when no expert task of the evaInfo is still at group status "0"; an evaInfo without
	 * tasks counts as finished.
	 */
	@Override
	public boolean isEvaFinish(String evaInfoId) {
		List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
		long count = bidEvaGroupResultList.parallelStream().filter(result -> "0".equals(result.getEvaGroupStatus())).count();
		return count == 0;
	}

    /**
     * Final ranking for the leader. All tasks must exist and be finished. The ranking covers this
     * evaInfo, or every evaInfo of the subpackage in step two of a two-step post-trial flow. Each
     * decrypted supplier that has a summary and is not invalid must have one for every evaluation
     * group, or the missing group names are reported. Scores are rounded and candidates default to
     * "0", then are either marked from saved winning candidates or, if none are saved, preselected
     * by the shortlist strategy when the caller is the group leader.
     */
    @Override
    public EvaResultVO getSupplierEvaRanking(String evaInfoId) {
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
        long count = bidEvaGroupResultList.parallelStream().filter(result -> "0".equals(result.getEvaGroupStatus())).count();
        Assert.isTrue(!bidEvaGroupResultList.isEmpty(), I18nUtil.translate("i18n_alert_UULSxMKW_5f300cc7", "评审任务不存在!"));
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_MKLMLjUULSW_dba0bdb8", "存在未完成的评审任务!"));
        //查询法规信息
        PurchaseTenderProjectEvaExpertTask expertTask = bidEvaGroupResultList.get(0);
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(expertTask.getEvaGroupId());
        // 查询评标原则
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(evaluationGroupVO.getHeadId());
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        int summaryScorePrecision = 0;
        if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
            summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
        }

        EvaResultVO evaResultVO = new EvaResultVO();
        evaResultVO.setBidLetterFormatGroup(bidLetterFormatGroup);
        // 审查方式
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        // 流程类型
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        // 当前步骤
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        List<String> evaInfoIdList = new ArrayList<>();
        // In step two of a two-step post-trial flow the ranking spans the evaluations of both
        // steps, whose ids come from the subpackage and check type; this evaInfo alone is used in
        // other flows or when that lookup finds nothing.
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType) && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)) {
            // 查询所属包的所有评审环节id
            List<PurchaseTenderProjectEvaInfo> evaInfoList = evaInfoService.selectBySubpackageId(expertTask.getSubpackageId(), TenderFlagInjectionContext.getTenderCheckType());
            evaInfoIdList = evaInfoList.stream().map(PurchaseTenderProjectEvaInfo::getId).distinct().collect(Collectors.toList());
        }
        if (CollectionUtil.isEmpty(evaInfoIdList)) {
            evaInfoIdList.add(evaInfoId);
        }
        // 获取供应商评审排名
        List<SupplierEvaRankingVO> supplierEvaRankingList = evaGroupSummaryResultService.getSupplierEvaRanking(evaInfoIdList);
        //详评不需要加密
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType) && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)) {
            // The current step is cleared in the shared context only around getDecryptSupplier and
            // restored right after it.
            TenderFlagInjectionContext.setTenderCurrentStep(null);
        }
        List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.getDecryptSupplier(evaluationGroupVO.getSubpackageId(), null, null);
        //恢复加密开关
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);

        if (CollectionUtil.isNotEmpty(supplierList)) {
            // 查询评审环节
            List<EvaGroupVO> evaGroupVOList = evaSettingHeadService.queryEvaGroupBySubpackageId(expertTask.getSubpackageId(), "1");
            // Plain toMap, so the ranking must hold one entry per supplier account; a duplicate
            // throws IllegalStateException.
            Map<String, SupplierEvaRankingVO> supplierEvaRankingVOMap = supplierEvaRankingList.stream().collect(Collectors.toMap(SupplierEvaRankingVO::getSupplierAccount, Function.identity()));
            List<String> groupName = new ArrayList<>();
            for (TenderProjectSupplier supplier : supplierList) {
                SupplierEvaRankingVO supplierEvaRankingVO = supplierEvaRankingVOMap.get(supplier.getSupplierAccount());
                // Suppliers without any summary are skipped, as are invalid ones, so neither is
                // checked for missing groups.
                if (supplierEvaRankingVO == null) {
                    continue;
                }
                //跳过废标供应商
                if ("1".equals(supplierEvaRankingVO.getInvalid())) {
                    continue;
                }
                groupName.clear();
                if (supplierEvaRankingVO == null) {
                    groupName = evaGroupVOList.stream().map(EvaGroupVO::getName).collect(Collectors.toList());
                    throw new ELSBootException(I18nUtil.translate("i18n_field_RdXWWWWWRRUBSyWWWWWjMkyRWVImW_b5f5ef11", "供应商【{0}】缺少评标环节【{1}】的汇总结果，请检查！", new String[]{supplier.getSupplierName(), StringUtils.join(groupName, ",")}));
                }
                // groupIds are the groups this supplier has summaries for; each group returned by
                // queryEvaGroupBySubpackageId that is not among them is collected and all are
                // reported in one message, e.g. groups A, B, C with a summary only for A names
                // "B,C".
                Set<String> groupIds = supplierEvaRankingVO.getResult().keySet();
                for (EvaGroupVO evaGroupVO : evaGroupVOList) {
                    if (!groupIds.contains(evaGroupVO.getId())) {
                        groupName.add(evaGroupVO.getName());
                    }
                }
                if (CollectionUtil.isNotEmpty(groupName)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_RdXWWWWWRRUBSyWWWWWjMkyRWVImW_b5f5ef11", "供应商【{0}】缺少评标环节【{1}】的汇总结果，请检查！", new String[]{supplier.getSupplierName(), StringUtils.join(groupName, ",")}));
                }
            }
        }

        // Every ranking starts as not a candidate, and its total score must be non-null here.
        // Totals, weight scores and group quotes are rounded to the summary precision for display.
        for (SupplierEvaRankingVO supplierEvaRankingVO : supplierEvaRankingList) {
            supplierEvaRankingVO.setCandidate("0");
            supplierEvaRankingVO.setTotalScore(supplierEvaRankingVO.getTotalScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
            if (supplierEvaRankingVO.getWeightScore() != null) {
                supplierEvaRankingVO.setWeightScore(supplierEvaRankingVO.getWeightScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
            }
            Map<String, SupplierEvaRankingVO.EvaGroupSummaryResult> result = supplierEvaRankingVO.getResult();
            if (result == null) {
                continue;
            }
            for (SupplierEvaRankingVO.EvaGroupSummaryResult value : result.values()) {
                if (value.getTotalScore() != null) {
                    value.setTotalScore(value.getTotalScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
                }
                if (value.getWeightScore() != null) {
                    value.setWeightScore(value.getWeightScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
                }
                if (value.getTotalQuote() != null) {
                    value.setTotalQuote(value.getTotalQuote().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
                }
            }
        }
        //判断推荐的中标人
        List<PurchaseTenderProjectBidWinningCandidate> winningCandidates = bidWinningCandidateService.selectByEvaInfoId(evaInfoId);
        // With no saved candidates, only pre-trial or step one of a two-step post-trial flow may
        // preselect them; the caller must appear among the tasks, be flagged group leader, and the
        // principles must name a shortlist rule. The bean name comes from ShortlistedRulesEnum,
        // and the strategy edits supplierEvaRankingList in place.
        if (winningCandidates.isEmpty()) {
            // 资格预审，或资格后审两步法的第一步，才执行短名单规则
            if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)
                    || (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                    && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                    && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep))) {
                LoginUser loginUser = SysUtil.getLoginUser();
                List<PurchaseTenderProjectEvaExpertTask> expertTasks = bidEvaGroupResultList.stream().filter(evaExpertTask -> {
                    String judgesAccount = evaExpertTask.getJudgesElsAccount() + "_" + evaExpertTask.getJudgesElsSubAccount();
                    String currentUser = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
                    return currentUser.equals(judgesAccount);
                }).collect(Collectors.toList());
                // 判断是否是组长
                if (!expertTasks.isEmpty()) {
                    PurchaseTenderProjectEvaExpertTask purchaseTenderProjectEvaExpertTask = expertTasks.get(0);
                    if ("1".equals(purchaseTenderProjectEvaExpertTask.getJudgesGroupLeader()) && StringUtils.isNotBlank(evaluationPrinciples.getShortlistedRules())) {
                        // 获取短名单规则执行类
                        ShortlistedRulesEnum shortlistedRulesEnum = ShortlistedRulesEnum.getPurchaseTenderShortlistedRulesEnum(evaluationPrinciples.getShortlistedRules());
                        // 获取spring bean
                        ShortlistedRulesStrategy rulesStrategy = SpringContextUtils.getBean(shortlistedRulesEnum.getBeanName(), ShortlistedRulesStrategy.class);
                        if (rulesStrategy != null) {
                            rulesStrategy.execute(evaluationPrinciples, supplierEvaRankingList);
                        }
                    }
                }
            }
        } else {
            // Saved candidates override any rule: a supplier gets "1" exactly when its account has
            // a candidate row, and duplicate rows for one account collapse to the first.
            Map<String, PurchaseTenderProjectBidWinningCandidate> winningCandidateMap = winningCandidates.parallelStream().collect(Collectors.toMap(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount, bidWinningCandidate -> bidWinningCandidate, (o1, o2) -> o1));
            supplierEvaRankingList.parallelStream().forEach(supplierEvaRanking -> supplierEvaRanking.setCandidate(winningCandidateMap.containsKey(supplierEvaRanking.getSupplierAccount()) ? "1" : "0"));
        }
        evaResultVO.setSupplierEvaRanking(supplierEvaRankingList);
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList = evaBidAttachmentInfoService.selectByEvaInfoId(evaInfoId);
        evaResultVO.setEvaBidAttachmentInfoList(evaBidAttachmentInfoList);
        return evaResultVO;
    }


    /**
     * Saves the leader's recommendation and, unless save is "1", ends the evaluation. At least one
     * candidate must be sent; its first entry supplies evaInfo and subpackage, and a head with
     * judgesGroupLeader "1" must exist. Candidates flagged invalid are dropped; all previous
     * candidates of the evaInfo are deleted and the rest are inserted with status NEW and the
     * context flags. Attachments are replaced and archived only when the list is non-empty,
     * otherwise the existing ones stay.
     */
    @Override
    @SrmTransaction
    public void saveEvaResult(EvaResultVO evaResultVO) {
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList = evaResultVO.getEvaBidAttachmentInfoList();
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidateList = evaResultVO.getBidWinningCandidateList();
        Assert.isTrue(!bidWinningCandidateList.isEmpty(), I18nUtil.translate("i18n__YIRdXxOLVW_9d450bac", "推荐供应商不能为空！"));
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        String evaInfoId = bidWinningCandidateList.get(0).getEvaInfoId();
        String subpackageId = bidWinningCandidateList.get(0).getSubpackageId();
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        List<PurchaseTenderProjectBidEvaHead> evaHeadList = this.selectByMainId(evaInfoId).stream().filter(evaHead -> "1".equals(evaHead.getJudgesGroupLeader())).collect(Collectors.toList());
        PurchaseTenderProjectBidEvaHead projectBidEvaHead = evaHeadList.get(0);
        //排除无效的候选人
        bidWinningCandidateList = bidWinningCandidateList.stream().filter(bidWinningCandidate ->
                !"1".equals(bidWinningCandidate.getInvalid())).collect(Collectors.toList());
        //保存结果
        bidWinningCandidateList.forEach(
                bidWinningCandidate -> {
                    bidWinningCandidate.setCheckType(tenderCheckType);
                    bidWinningCandidate.setProcessType(tenderProcessType);
                    bidWinningCandidate.setCurrentStep(tenderCurrentStep);
                    bidWinningCandidate.setSubpackageId(subpackageInfo.getId());
                    bidWinningCandidate.setTenderProjectId(subpackageInfo.getHeadId());
                    bidWinningCandidate.setCandidateStatus(PurchaseTenderProjectBidWinningCandidateStatusEnum.NEW.getValue());
                }
        );
        //删除原有数据后保存
        bidWinningCandidateService.deleteByMainId(evaInfoId);
        // Inserted in batches of 1000 after the delete, so the table always reflects the latest
        // submission only.
        bidWinningCandidateService.saveBatch(bidWinningCandidateList, 1000);
        //保存专家上传附件
        if (!evaBidAttachmentInfoList.isEmpty()){
            evaBidAttachmentInfoList.forEach(
                    bidAttachmentInfo -> {
                        bidAttachmentInfo.setCheckType(tenderCheckType);
                        bidAttachmentInfo.setEvaInfoId(evaInfoId);
                        bidAttachmentInfo.setHeadId(projectBidEvaHead.getId());
                        bidAttachmentInfo.setSubpackageId(subpackageId);
                        bidAttachmentInfo.setTenderProjectId(subpackageInfo.getHeadId());
                        bidAttachmentInfo.setProcessType(tenderProcessType);
                        bidAttachmentInfo.setCurrentStep(tenderCurrentStep);
                    }
            );
            //删除原有附件信息，保存新的附件信息
            evaBidAttachmentInfoService.deleteByMainId(evaInfoId);
            evaBidAttachmentInfoService.saveBatch(evaBidAttachmentInfoList,1000);
            //转换为采购附件并保存至归档
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList= buildPurchaseAttachment(evaBidAttachmentInfoList);
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOList,evaInfoId,subpackageId,subpackageInfo.getHeadId(), TenderProjectArchiveAttachmentEnum.PROJECT_JURY_PREFIX.getValue());
        }
        //评审过程保存数据时直接返回，不更新状态
        if ("1".equals(evaResultVO.getSave())){
            return;
        }
        //更新供应商的入围标识
        List<String> shortlistedSupplierAccountList = bidWinningCandidateList.stream().map(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount).collect(Collectors.toList());
        tenderProjectSupplierService.updateShortlistedStatus(subpackageId,shortlistedSupplierAccountList);
        //更新评审子表状态
        List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = this.selectBySubpackageId(subpackageId);
        for (PurchaseTenderProjectBidEvaHead bidEvaHead : bidEvaHeadList) {
            bidEvaHead.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_END.getValue());
        }
        this.updateBatchById(bidEvaHeadList);
        //更新评审信息状态
        if (StringUtils.isNotBlank(evaInfoId)){
            PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = evaInfoService.getById(evaInfoId);
            purchaseTenderProjectEvaInfo.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_END.getValue());
            purchaseTenderProjectEvaInfo.setEvaBidEndTime(new Date());
            evaInfoService.updateById(purchaseTenderProjectEvaInfo);
        }
        //更新分包评审状态
        Integer subpackageStatus = TenderOperationFieldUtils.getEndEvaBidSubpackageStatus();
        // Step one of a two-step post-trial flow whose result opening has already ended uses
        // RE_FIRST_STEP_BID_EVA_END instead of the status from TenderOperationFieldUtils.
        boolean flag = SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(tenderCurrentStep);
        if (flag && PurchaseOpenBidStatusEnum.END_BID.getValue().equals(subpackageInfo.getResultOpenBidStatus())) {
            subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.RE_FIRST_STEP_BID_EVA_END.getValue());
        } else {
            subpackageInfo.setStatus(subpackageStatus);
        }
        subpackageInfoService.updateById(subpackageInfo);
        // 保存历史评审记录到专家评审历史记录表
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
        Set<String> judgesGroupLeaderSet = bidEvaGroupResultList.stream().filter(item -> "1".equals(item.getJudgesGroupLeader())).map(item -> item.getJudgesName() + "_" + item.getJudgesElsSubAccount()).collect(Collectors.toSet());
        Set<String> expertAccountSet = bidEvaGroupResultList.parallelStream().map(PurchaseTenderProjectEvaExpertTask::getJudgesElsSubAccount).collect(Collectors.toSet());
        PurchaseTenderProjectHead projectHead = projectHeadService.getById(subpackageInfo.getHeadId());
        List<SpecialistInfo> specialistInfoList = specialistInfoService.lambdaQuery().in(SpecialistInfo::getSubAccount, expertAccountSet).list();
        LoginUser user = SysUtil.getLoginUser();
        List<SpecialistHistoryBiddingInfo> biddingInfoList = new ArrayList<>();
        for (SpecialistInfo specialistInfo : specialistInfoList) {
            SpecialistHistoryBiddingInfo biddingInfo = new SpecialistHistoryBiddingInfo();
            biddingInfo.setBiddingNumber(subpackageInfo.getSubpackageNumber());
            biddingInfo.setBiddingName(subpackageInfo.getSubpackageName());
            biddingInfo.setBiddingStatus("4");
            biddingInfo.setPurchaseName(projectBidEvaHead.getPurchaseEnterpriseName());
            biddingInfo.setBiddingDate(projectBidEvaHead.getCreateTime());
            biddingInfo.setEvaluationBiddingDate(new Date());
            biddingInfo.setPurchaseName(user.getEnterpriseName());
            biddingInfo.setCompany(projectHead.getCompany());
            biddingInfo.setEvaluationLeader(CollectionUtil.isNotEmpty(judgesGroupLeaderSet) ? CollectionUtil.join(judgesGroupLeaderSet, ";") : null);
            biddingInfo.setElsAccount(specialistInfo.getElsAccount());
            biddingInfo.setSubAccount(specialistInfo.getSubAccount());
            biddingInfo.setHeadId(specialistInfo.getId());
            biddingInfoList.add(biddingInfo);
        }
        specialistHistoryBiddingInfoService.saveBatch(biddingInfoList);
    }

    /**
     * Maps saved attachment infos to archive DTOs: the DTO id is the attachment id rather than the
     * info id, and the uploader sub account is taken from updateBy.
     */
    private List<PurchaseAttachmentDTO> buildPurchaseAttachment(List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        List<PurchaseAttachmentDTO> attachmentDTOList = evaBidAttachmentInfoList.stream().map(info -> {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            purchaseAttachmentDTO.setId(info.getAttachmentId());
            purchaseAttachmentDTO.setHeadId(info.getHeadId());
            purchaseAttachmentDTO.setFileType(info.getFileType());
            purchaseAttachmentDTO.setFileName(info.getFileName());
            purchaseAttachmentDTO.setUploadElsAccount(info.getElsAccount());
            purchaseAttachmentDTO.setUploadSubAccount(info.getUpdateBy());
            return purchaseAttachmentDTO;
        }).collect(Collectors.toList());
        return attachmentDTOList;
    }

    /**
     * Heads of the subpackage filtered by the check type, process type and current step currently
     * held in TenderFlagInjectionContext, so the same subpackage can return different heads for
     * different flows.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaHead> selectBySubpackageId(String subpackageId) {
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = baseMapper.selectBySubpackageId(subpackageId, tenderCheckType, tenderProcessType, tenderCurrentStep);
        return bidEvaHeadList;
    }

    /**
     * Deletes the subpackage's heads under the same context filter that selectBySubpackageId
     * applies.
     */
    @Override
    @SrmTransaction
    public void deleteBySubpackageId(String subpackageId) {
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        baseMapper.deleteBySubpackageId(subpackageId, tenderCheckType, tenderProcessType, tenderCurrentStep);
    }

    /**
     * Computes price scores for all suppliers of one price group from their result rows; the first
     * row's group id selects the rules. Suppliers outside the control price are pulled out, given
     * zero scores and appended after the scored ones. Whole-bid quotes are scored together and
     * rounded; itemized quotes are scored per material across suppliers and then averaged per
     * supplier. Without a control price head for the subpackage nothing is pulled out.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResultVO> priceScoreCalculation(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList) {
        PurchaseTenderProjectBidEvaRegulationResultVO resultVO = regulationCalList.get(0);
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(resultVO.getEvaGroupId());
        // 模板评标原则
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        int summaryScorePrecision = 0;
        if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
            summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
        }
        // 评标价格项规则
        PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(evaluationGroupVO.getHeadId());
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
		 //控制价
        PurchaseTenderControlPriceHeadVO controlPriceHeadVO = controlPriceHeadService.selectBySubpackageId(priceRegulationInfo.getSubpackageId());
        /**
         * 如果是 分项报价
         */
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
            // Itemized flow: resultAllList holds the same child objects as the per-material lists,
            // so scores set per material are visible when the rows are regrouped by supplier
            // later.
            List<PurchaseTenderProjectBidEvaRegulationResultVO> resultAllList = new ArrayList<>();
            // 将供应商每个物料的detail放入list中
            regulationCalList.stream().forEach(regulationVO -> {
                resultAllList.addAll(regulationVO.getSupplierMaterialList());
            });
            // 根据物料分组
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> regulationCalListByMaterialId = resultAllList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getMaterialId));
            // First pass, on copies so the real lists lose nothing: collect every supplier that
            // some material marks invalid. If supplier S exceeds the highest price on material M1
            // only, with strategy "0", S becomes invalid for the whole bid, not just for M1.
            Set<String> invalidSupplierAccount = new HashSet<>();
            for (List<PurchaseTenderProjectBidEvaRegulationResultVO> value : regulationCalListByMaterialId.values()) {
                ArrayList<PurchaseTenderProjectBidEvaRegulationResultVO> temp = SysUtil.copyProperties(value, PurchaseTenderProjectBidEvaRegulationResultVO.class);
				List<PurchaseTenderProjectBidEvaRegulationResultVO> controlResultList = controlPriceHandler(controlPriceHeadVO, 
						evaluationGroupVO, summaryScorePrecision, temp,Collections.emptySet());
                Set<String> supplierAccount = controlResultList.stream().filter(vo -> "1".equals(vo.getInvalid()))
                        .map(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount).collect(Collectors.toSet());
                if(CollectionUtil.isNotEmpty(supplierAccount)) {
                    invalidSupplierAccount.addAll(supplierAccount);
                }
            }
            // 遍历，针对每个物料去判断上控和下控的target
            for (List<PurchaseTenderProjectBidEvaRegulationResultVO> value : regulationCalListByMaterialId.values()) {
                // 控制价  下控制价的处理
            	List<PurchaseTenderProjectBidEvaRegulationResultVO> controlResultList = controlPriceHandler(controlPriceHeadVO, 
            			evaluationGroupVO, summaryScorePrecision, value,invalidSupplierAccount);
            	// 计算当前物料下 每个供应商的得分
            	priceScoreCalculate(value, evaluationGroupVO, evaluationPrinciples, priceRegulationInfo);
        		// Second pass has already removed the invalid suppliers and this material's
        		// out-of-range quotes from value and scored the rest against each other; the
        		// removed rows are appended back with zero scores.
        		if(CollectionUtil.isNotEmpty(controlResultList)) {
        			value.addAll(controlResultList);
        		}
            }
            // Aggregates are looked up by supplier account, so regulationCalList must hold one
            // aggregate per supplier; a duplicate throws IllegalStateException.
            Map<String, PurchaseTenderProjectBidEvaRegulationResultVO> resultVOMap = regulationCalList.stream().collect(Collectors.toMap(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount, Function.identity()));
            // 将得分根据供应商分组
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> supplierAccountEvaRegulationListMap = resultAllList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
            // regulationCalList is refilled with one averaged aggregate per supplier that has
            // material rows; each starts valid and is flagged "1" if the first pass found the
            // supplier invalid.
            regulationCalList.clear();
            Set<String> keySet = supplierAccountEvaRegulationListMap.keySet();
            for (String key : keySet) {
                PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = resultVOMap.get(key);
                regulationResultVO.setInvalid("0");
                List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = supplierAccountEvaRegulationListMap.get(key);
                calMaterialListTotalScore(summaryScorePrecision, regulationResultVO, supplierMaterialList);
                if(invalidSupplierAccount.contains(key)) {
                	regulationResultVO.setInvalid("1");
                }
                regulationCalList.add(regulationResultVO);
            }
            return regulationCalList;
        }
		// Whole-bid flow: out-of-range quotes are removed before scoring so they do not affect the
		// base price, then the scored rows are rounded (scores to summary precision, prices to 6
		// decimals) and the removed rows appended.
		List<PurchaseTenderProjectBidEvaRegulationResultVO> controlResultList = controlPriceHandler(controlPriceHeadVO, 
				evaluationGroupVO, summaryScorePrecision, regulationCalList,Collections.emptySet());
        priceScoreCalculate(regulationCalList, evaluationGroupVO, evaluationPrinciples, priceRegulationInfo);
		for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
			regulationResultVO.setScore(regulationResultVO.getScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			regulationResultVO.setWeightScore(regulationResultVO.getWeightScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			regulationResultVO.setBasePrice(regulationResultVO.getBasePrice().setScale(6, RoundingMode.HALF_UP));
			regulationResultVO.setEvaPrice(regulationResultVO.getEvaPrice().setScale(6, RoundingMode.HALF_UP));
			regulationResultVO.setQuote(regulationResultVO.getQuote().setScale(6, RoundingMode.HALF_UP));
		}
        if(CollectionUtil.isNotEmpty(controlResultList)) {
        	regulationCalList.addAll(controlResultList);
        }
        return regulationCalList;
    }
    
    /**
     * 下控 上控处理
     */
	private List<PurchaseTenderProjectBidEvaRegulationResultVO> controlPriceHandler(
			PurchaseTenderControlPriceHeadVO controlPriceHeadVO, PurchaseTenderEvaluationGroupVO evaluationGroupVO,
			int summaryScorePrecision,
			List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList,
			Set<String> invalidSupplierAccount) {
		// Splits off rows that must not be scored: suppliers in invalidSupplierAccount, and quotes
		// outside a control price of this bid letter and quote column (for itemized control prices
		// also of the material of the list's first row, since each call receives one material).
		// Split rows get zero base price and scores, are removed from regulationCalList in place,
		// and are returned. No control price head means nothing is split off.
		if (controlPriceHeadVO == null) {
			return Collections.emptyList();
		}
		PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
		String quoteColumnName = priceRegulationInfo.getQuoteColumnName();
		String tenderBidLetterId = priceRegulationInfo.getTenderBidLetterId();
		String quoteType = controlPriceHeadVO.getQuoteType();
		PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = regulationCalList.get(0);
		List<PurchaseTenderControlPriceSetting> priceSettingList = controlPriceHeadVO.getControlPriceSettingList()
				.stream()
				.filter(controlPriceSetting -> {
					boolean flag = tenderBidLetterId.equals(controlPriceSetting.getTenderBidLetterId())
							&& quoteColumnName.equals(controlPriceSetting.getQuoteColumnField());
					if(BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(quoteType)) {
						return controlPriceSetting.getMaterialId().equals(regulationResultVO.getMaterialId()) && flag;
					}
					return flag;
				}).filter(controlPriceSetting -> (controlPriceSetting.getHighestPrice()!=null||controlPriceSetting.getLowestPrice()!=null))
				.collect(Collectors.toList());
		List<PurchaseTenderProjectBidEvaRegulationResultVO> result = new ArrayList<>();
		// An explicit Iterator so rows can be removed during the loop without
		// ConcurrentModificationException.
		Iterator<PurchaseTenderProjectBidEvaRegulationResultVO> iterator = regulationCalList.iterator();
		while(iterator.hasNext()) {
			PurchaseTenderProjectBidEvaRegulationResultVO next = iterator.next();
			if(invalidSupplierAccount.contains(next.getSupplierAccount())) {
				next.setBasePrice(BigDecimal.ZERO);
				next.setInvalid("1");
				next.setScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
				next.setWeightScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
				result.add(next);
				iterator.remove();
				continue;
			}
			if (handlerControlPriceStrategy(controlPriceHeadVO, priceSettingList, next)) {
				// Price comparison groups overwrite the strategy's flag with "1": a quote outside
				// the control price always disqualifies there.
				if (TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaluationGroupVO.getGroupType())) {
					next.setInvalid("1");
				}
				next.setBasePrice(BigDecimal.ZERO);
                next.setScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
                next.setWeightScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
				result.add(next);
				iterator.remove();
			}
		}
		return result;
	}

	/**
	 * 报价高于最高控制价或低于最低控制价时返回 true
	 */
	private boolean handlerControlPriceStrategy(PurchaseTenderControlPriceHeadVO controlPriceHeadVO,
			List<PurchaseTenderControlPriceSetting> priceSettingList,
			PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO) {
		// Settings are tried in order and the first bound crossed decides, with the highest price
		// checked before the lowest. Strategy "0" for the crossed side flags the row invalid "1";
		// any other value flags it "0", yet it is still excluded from scoring. A quote equal to a
		// bound is inside: with highest 100, 100 stays and 100.01 is out. The row must carry a
		// quote.
		String aboveHighPriceStrategy = controlPriceHeadVO.getAboveHighPriceStrategy();
		String belowThePriceStrategy = controlPriceHeadVO.getBelowThePriceStrategy();
		BigDecimal quote = regulationResultVO.getQuote();
		for (PurchaseTenderControlPriceSetting priceSetting : priceSettingList) {
			if (priceSetting.getHighestPrice() != null) {
				if ("0".equals(aboveHighPriceStrategy)) {
					if (quote.compareTo(priceSetting.getHighestPrice()) == 1) {
						regulationResultVO.setInvalid("1");
						return true;
					}
				} else {
					if (quote.compareTo(priceSetting.getHighestPrice()) == 1) {
						regulationResultVO.setInvalid("0");
						return true;
					}
				}
			}
			if (priceSetting.getLowestPrice() != null) {
				if ("0".equals(belowThePriceStrategy)) {
					if (quote.compareTo(priceSetting.getLowestPrice()) == -1) {
						regulationResultVO.setInvalid("1");
						return true;
					}
				} else {
					if (quote.compareTo(priceSetting.getLowestPrice()) == -1) {
						regulationResultVO.setInvalid("0");
						return true;
					}
				}
			}
		}
		return false;
	}

    /**
     * Scores rows in place: evaluated price = quote + price correction (missing as zero), e.g.
     * quote 1000 with correction −50 gives 950. The base price is then derived from all rows, and
     * the TemplatePriceStrategy bean named by the rule's formula (price review groups with a
     * formula) or the comparison strategy otherwise sets score and weight score. An empty list
     * returns early, which also keeps calBasePrice from dividing by zero.
     */
    private void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples, PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo) {
        if (CollectionUtil.isEmpty(regulationCalList)) {
            return;
        }
        // Each task writes only its own row, so the parallel forEach needs no synchronisation.
        regulationCalList.parallelStream().forEach(evaSupplierResultVO -> {
            BigDecimal priceCorrection = evaSupplierResultVO.getPriceCorrection() == null ? BigDecimal.valueOf(0) : evaSupplierResultVO.getPriceCorrection();
            evaSupplierResultVO.setEvaPrice(evaSupplierResultVO.getQuote().add(priceCorrection));
        });
        // 计算基准价 基准价
        calBasePrice(regulationCalList, priceRegulationInfo);
        // 评标价得分公式  pricePointsCalFormula是后端bean
        TemplatePriceStrategy priceStrategy = null;
        if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaluationGroupVO.getGroupType())
                && StringUtils.isNotBlank(priceRegulationInfo.getPricePointsCalFormula())) {
            priceStrategy = SpringContextUtils.getBean(priceRegulationInfo.getPricePointsCalFormula(), TemplatePriceStrategy.class);
        } else {
            priceStrategy = SpringContextUtils.getBean(PricePointsCalFormualEnum.OPERATION_PRICE_COMPARISON_STRATEGY.getValue(), TemplatePriceStrategy.class);
        }
        priceStrategy.priceScoreCalculate(regulationCalList, evaluationGroupVO, evaluationPrinciples);
    }

    /**
     * Averages a supplier's material rows into its aggregate. Each row's weight score is score ×
     * row weight ÷ 100, and the aggregate gets the mean of raw scores and of weight scores,
     * rounded once. Scores 80 and 91 at weight 40 give weight scores 32 and 36.4, so the aggregate
     * becomes 85.5 → 86 and 34.2 → 34 at precision 0. Rows are rounded for display while being
     * summed; the list must be non-empty and every row needs a weight.
     */
    private void calMaterialListTotalScore(int summaryScorePrecision, PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO, List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList) {
        BigDecimal totalScore = BigDecimal.ZERO;
        BigDecimal weightScore = BigDecimal.ZERO;
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResult : supplierMaterialList) {
            BigDecimal itemScore = regulationResult.getScore() == null ? BigDecimal.ZERO: regulationResult.getScore();
            BigDecimal itemWeightScore = itemScore.multiply(regulationResult.getWeight()).divide(BigDecimal.valueOf(100), 20, RoundingMode.HALF_UP);
            totalScore = totalScore.add(itemScore);
            weightScore = weightScore.add(itemWeightScore);
			// 略缩处理
			regulationResult.setScore(itemScore.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			regulationResult.setWeightScore(itemWeightScore.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			if (regulationResult.getBasePrice() != null) {
				regulationResult.setBasePrice(regulationResult.getBasePrice().setScale(6, RoundingMode.HALF_UP));
			}
            if (regulationResult.getEvaPrice() != null) {
            	regulationResult.setEvaPrice(regulationResult.getEvaPrice().setScale(6, RoundingMode.HALF_UP));
            }
            if (regulationResult.getQuote() != null) {
            	regulationResult.setQuote(regulationResult.getQuote().setScale(6, RoundingMode.HALF_UP));
            }
        }
        BigDecimal proportionRate = BigDecimal.valueOf(1).divide(BigDecimal.valueOf(supplierMaterialList.size()), 20, RoundingMode.HALF_UP);
        // 将平均分 赋值给评标分 加权等通用评标分逻辑
        regulationResultVO.setScore(totalScore.multiply(proportionRate).setScale(summaryScorePrecision, RoundingMode.HALF_UP));
        regulationResultVO.setWeightScore(weightScore.multiply(proportionRate).setScale(summaryScorePrecision, RoundingMode.HALF_UP));
        regulationResultVO.setSupplierMaterialList(supplierMaterialList);
    }

    /**
     * Resolves the first bid letter format group through the subpackage's attachment head; both
     * the head and at least one group must exist.
     */
    private PurchaseTenderBidLetterFormatGroup getPurchaseTenderBidLetterFormatGroup(String subpackageId) {
        PurchaseTenderProjectAttachmentHead attachmentHead = attachmentHeadService.getAttachmentHeadBySubpackageId(subpackageId);
        //投标函格式分组信息
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(attachmentHead.getId());
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        return bidLetterFormatGroup;
    }

    /**
     * Base price rule "0" takes the lowest evaluated price, any other value the mean at 20
     * decimals; evaluated prices 100, 90 and 95 give 90 under "0" and 95 otherwise. The same base
     * price is set on every row, and every row needs an evaluated price.
     */
    private void calBasePrice(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo) {
        BigDecimal basePrice = BigDecimal.ZERO;
        String baseCalRules = priceRegulationInfo.getBaseCalRules();
        if ("0".equals(baseCalRules)) {
            BigDecimal minQuote = BigDecimal.valueOf(Integer.MAX_VALUE);
            for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
                // ">= 0" lets an equal price replace the current minimum, which leaves the value
                // unchanged.
                if (minQuote.compareTo(regulationResultVO.getEvaPrice()) >= 0) {
                    minQuote = regulationResultVO.getEvaPrice();
                }
            }
            basePrice = minQuote;
        } else {
            for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
                basePrice = basePrice.add(regulationResultVO.getEvaPrice());
            }
            basePrice = basePrice.divide(new BigDecimal(regulationCalList.size()), 20, RoundingMode.HALF_UP);
        }
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
            regulationResultVO.setBasePrice(basePrice);
        }
    }

    /**
     * Stops an evaluation in progress. Requires heads for the evaInfo, the first in UNDER_BID_EVA,
     * and executor authority on the project. Heads move to BID_EVA_TERMINATION, every expert task
     * is flagged terminate "1", the evaInfo is terminated, and price openings linked to the
     * evaInfo's quoted price items are removed. The termination status is then pushed as an event
     * carrying the first head.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void termination(PurchaseTenderProjectBidEvaHead bidEvaHead) {
        //1.获取评审任务
        List<PurchaseTenderProjectBidEvaHead> evaHeadList = baseMapper.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        Assert.isTrue(!evaHeadList.isEmpty(),I18nUtil.translate("i18n_alert_UULSxMKW_5f300cc7", "评审任务不存在!"));
        Assert.isTrue(PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue().equals(evaHeadList.get(0).getEvaStatus()),I18nUtil.translate("i18n_alert_UBIsRWxiTHcUUWNTVVUBWqjnRRcLHcWVVUBWtkW_3bcf8f", "评标已终止，不允许进行评审。如需重新评标，可由采购执行人进行“重新评标”操作。"));

        Assert.isTrue("1".equals(projectHeadService.getExecutorAuthority(evaHeadList.get(0).getTenderProjectId())), I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作!"));

        //修改状态
        evaHeadList.stream().forEach(item -> {
            item.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue());
        });
        this.updateBatchById(evaHeadList);
        //2.获取专家任务
        List<PurchaseTenderProjectEvaExpertTask> evaExpertTaskList = evaExpertTaskService.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        evaExpertTaskList.stream().forEach(item -> {
            item.setTerminate("1");
        });
        evaExpertTaskService.updateBatchById(evaExpertTaskList);
        //2.评审信息公示表
        String evaInfoId = evaExpertTaskList.get(0).getEvaInfoId();
        if (StringUtils.isNotBlank(evaInfoId)) {
            PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = evaInfoService.getById(evaInfoId);
            purchaseTenderProjectEvaInfo.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue());
            evaInfoService.updateById(purchaseTenderProjectEvaInfo);

            //3.获取中标内容并作废
            List<TenderEvaQuotedPriceItem> evaQuotedPriceItemList = tenderEvaQuotedPriceItemService.selectByEvaInfoId(evaInfoId, null);
            List<String> quotedPriceItemIdList = evaQuotedPriceItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            saleTenderPriceOpeningsService.removeByQuotedPriceItemIdList(quotedPriceItemIdList);

        }

        //4.推送事件更新标段状态
        Integer subpackageStatus = TenderOperationFieldUtils.getTerminationEvaBidSubpackageStatus();
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(evaHeadList.get(0)).subpackageId(bidEvaHead.getSubpackageId()).subpackageStatus(subpackageStatus + "").build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * Bulk variant without state or permission checks: heads, expert tasks and evaInfo of the
     * subpackage are marked terminated by update statements, and no status event is pushed.
     */
    @Override
    public void terminationBySubpackageInfo(String subpackageId) {
        //1.终止评标头
        baseMapper.updateTerminatBySubpackageId(subpackageId);
        //2.终止专家任务表
        evaExpertTaskService.updateTerminatBySubpackageId(subpackageId);
        //3.终止评审信息公示表
        evaInfoService.updateTerminatBySubpackageId(subpackageId);
    }

    /**
     * Restarts a terminated evaluation: the first head must be BID_EVA_TERMINATION and the caller
     * needs executor authority. Suppliers flagged invalid are made valid again, the flow flags are
     * cleared for post-trial subpackages, every evaluation setting head is reset to "0", and the
     * re-evaluation status is pushed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reEvaluate(PurchaseTenderProjectBidEvaHead bidEvaHead) {
        //1.获取评审任务
        List<PurchaseTenderProjectBidEvaHead> evaHeadList = baseMapper.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        Assert.isTrue(!evaHeadList.isEmpty(),I18nUtil.translate("i18n_alert_UULSxMKW_5f300cc7", "评审任务不存在!"));
        Assert.isTrue(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue().equals(evaHeadList.get(0).getEvaStatus()),I18nUtil.translate("i18n_alert_UBIsRWxiTHcUUWNTVVUBWqjnRRcLHcWVVUBWtkW_3bcf8f", "评标已终止，不允许进行评审。如需重新评标，可由采购执行人进行“重新评标”操作。"));
        // The project with its subpackages is loaded before any change; step 3 uses it to find
        // this subpackage's check type.
        PurchaseTenderProjectHeadVO tenderProjectHeadVO = projectHeadService.queryProjectHeadBySubpackageId(bidEvaHead.getSubpackageId());
        Assert.isTrue("1".equals(projectHeadService.getExecutorAuthority(evaHeadList.get(0).getTenderProjectId())), I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作!"));

        //2.唤醒供应商
        PurchaseTenderProjectBidEvaHead evaHead = evaHeadList.get(0);
        // Pre-trial: the head's check type is put into the context first, then getDecryptSupplier
        // is called with "1" as its third argument and the returned suppliers are reset. Otherwise
        // the suppliers of the subpackage flagged invalid "1" with decrypt or resultDecrypt "1"
        // are reset.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(evaHead.getCheckType())) {
            TenderFlagInjectionContext.setTenderCheckType(evaHead.getCheckType());
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(bidEvaHead.getSubpackageId(), null, "1");
            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                supplier.setInvalid("0");
            }
            tenderProjectSupplierService.updateBatchById(tenderProjectSupplier);
        } else {
            LambdaQueryWrapper<TenderProjectSupplier> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper
                    .eq(TenderProjectSupplier::getInvalid, "1")
                    .eq(TenderProjectSupplier::getSubpackageId, bidEvaHead.getSubpackageId())
                    .and(wrapper -> {
                        wrapper.and(w -> {
                            w.eq(TenderProjectSupplier::getDecrypt, "1");
                        }).or(w -> {
                            w.eq(TenderProjectSupplier::getResultDecrypt, "1");
                        });
                    });
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.list(lambdaQueryWrapper);
            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                supplier.setInvalid("0");
            }

            tenderProjectSupplierService.updateBatchById(tenderProjectSupplier);
        }
        //3.清空流程
        List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOS = tenderProjectHeadVO.getSubpackageInfoVOList().stream().filter(subpackageInfo -> subpackageInfo.getId().equals(bidEvaHead.getSubpackageId())).collect(Collectors.toList());
        PurchaseTenderProjectSubpackageInfoVO subpackageInfoVO = subpackageInfoVOS.get(0);
        // Clearing process type and current step changes the shared context for everything that
        // runs after it in this call, including queryBySubpackageId below.
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(subpackageInfoVO.getCheckType())) {
            TenderFlagInjectionContext.setTenderProcessType(null);
            TenderFlagInjectionContext.setTenderCurrentStep(null);
        }

        //4.刷新所有环节的状态
        PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO = evaSettingHeadService.queryBySubpackageId(bidEvaHead.getSubpackageId());
        List<PurchaseTenderProjectEvaSettingHeadVO> settingHeadVOList = purchaseTenderProjectEvaInfoVO.getHeadVOList();
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = SysUtil.copyProperties(settingHeadVOList, PurchaseTenderProjectEvaSettingHead.class);
        //重置环节状态
        evaSettingHeadList.stream().forEach(evaSettingHead -> {
            evaSettingHead.setHeadStatus("0");
        });
        evaSettingHeadService.updateBatchById(evaSettingHeadList);

        //5.事件推送标段状态
        Integer subpackageStatus = TenderOperationFieldUtils.getReEvaBidSubpackageStatus();
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(evaHeadList.get(0)).subpackageId(bidEvaHead.getSubpackageId()).subpackageStatus(subpackageStatus + "").build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * Returns an editable offline evaluation form. With no evaInfo yet, a transient form is built
     * from project data, the current tenant and the context flags, status "0", and one supplier
     * record per decrypted supplier with candidate "0" and its quote; nothing is saved. Otherwise
     * the first evaInfo is copied together with its supplier records and attachments.
     */
    @Override
    public OfflineBidEvaluationVO queryOfflineBidEvaluationBySubpackageId(String subpackageId) {
        List<PurchaseTenderProjectEvaInfo> evaInfoList = evaInfoService.selectBySubpackageId(subpackageId);
        OfflineBidEvaluationVO offlineBidEvaluationVO = new OfflineBidEvaluationVO();
        if (CollectionUtil.isEmpty(evaInfoList)) {

            PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(subpackageId);
            offlineBidEvaluationVO.setTenderProjectName(projectInfoVO.getTenderProjectName());
            offlineBidEvaluationVO.setTenderProjectNumber(projectInfoVO.getTenderProjectNumber());
            offlineBidEvaluationVO.setSubpackageName(projectInfoVO.getSubpackageName());
            offlineBidEvaluationVO.setSubpackageId(projectInfoVO.getSubpackageId());
            offlineBidEvaluationVO.setTenderProjectId(projectInfoVO.getTenderProjectId());

            offlineBidEvaluationVO.setElsAccount(TenantContext.getTenant());
            offlineBidEvaluationVO.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
            offlineBidEvaluationVO.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
            offlineBidEvaluationVO.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());
            offlineBidEvaluationVO.setEvaStatus("0");
            offlineBidEvaluationVO.setDeleted(CommonConstant.DEL_FLAG_0);
            List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList = new ArrayList<>();
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, null, null);

            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord = new PurchaseTenderOfflineBidEvaSupplierRecord();

                bidEvaSupplierRecord.setSubpackageId(supplier.getSubpackageId());
                bidEvaSupplierRecord.setTenderProjectId(supplier.getTenderProjectId());
                bidEvaSupplierRecord.setSupplierAccount(supplier.getSupplierAccount());
                bidEvaSupplierRecord.setSupplierName(supplier.getSupplierName());
                bidEvaSupplierRecord.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
                bidEvaSupplierRecord.setInvalid(supplier.getInvalid());
                bidEvaSupplierRecord.setElsAccount(TenantContext.getTenant());
                bidEvaSupplierRecord.setCandidate("0");
                bidEvaSupplierRecord.setQuote(supplier.getQuote());
                bidEvaSupplierRecordList.add(bidEvaSupplierRecord);
            }

            offlineBidEvaluationVO.setBidEvaSupplierRecordList(bidEvaSupplierRecordList);
            return offlineBidEvaluationVO;
        }

        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = evaInfoList.get(0);
        offlineBidEvaluationVO = SysUtil.copyProperties(purchaseTenderProjectEvaInfo, OfflineBidEvaluationVO.class);
        List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList = bidEvaSupplierRecordService.selectByEvaInfoId(offlineBidEvaluationVO.getId());
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList = evaBidAttachmentInfoService.selectByEvaInfoId(offlineBidEvaluationVO.getId());

        offlineBidEvaluationVO.setBidEvaSupplierRecordList(bidEvaSupplierRecordList);

        offlineBidEvaluationVO.setEvaBidAttachmentInfoList(evaBidAttachmentInfoList);
        return offlineBidEvaluationVO;
    }

    /**
     * The evaInfo is saved first so it has an id when the records and attachments are linked to
     * it.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        //1.将评标信息传入
        evaInfoService.save(evaInfo);
        //2.写入线下评标数据
        this.insertOfflineBidEvaluationData(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);

    }

    /**
     * Ranks and saves the offline supplier records, saves attachments, then pushes the evaluating
     * status. Missing totals become zero and records are sorted by total, highest first. Ranks are
     * dense: equal totals share a rank and the next total takes the following number, so 90, 85,
     * 85, 70 rank 1, 2, 2, 3. Ties are detected on doubleValue, so 85 and 85.00 match.
     */
    private void insertOfflineBidEvaluationData(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        //保存供应商评标记录数据

        if (CollectionUtil.isNotEmpty(bidEvaSupplierRecordList)) {
            bidEvaSupplierRecordList.stream().forEach(bidEvaSupplierRecord -> {
                if (bidEvaSupplierRecord.getTotalScore() == null) {
                    bidEvaSupplierRecord.setTotalScore(BigDecimal.ZERO);
                }
            });

            //排序
            bidEvaSupplierRecordList = bidEvaSupplierRecordList.stream()
                    .sorted(Comparator.comparing(PurchaseTenderOfflineBidEvaSupplierRecord::getTotalScore).reversed())
                    .collect(Collectors.toList());
            Map<Double, Integer> orderByMap = new LinkedHashMap<>();
            //排名从1开始
            Integer orderBy = 1;
            for (PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord : bidEvaSupplierRecordList) {

                // orderByMap remembers the rank given to each total; rows arrive sorted, so a
                // repeated total always follows its first occurrence.
                Integer index = orderByMap.get(bidEvaSupplierRecord.getTotalScore().doubleValue());
                if (index == null) {
                    index = orderBy;
                }
                bidEvaSupplierRecord.setOrderBy(index);
                orderByMap.put(bidEvaSupplierRecord.getTotalScore().doubleValue(), index);
                index = index + 1;
                orderBy = index;

                // Blank invalid becomes "0", and an invalid record is forced to candidate "0"
                // whatever was submitted.
                bidEvaSupplierRecord.setInvalid(StringUtils.isBlank(bidEvaSupplierRecord.getInvalid()) ? "0" : bidEvaSupplierRecord.getInvalid());
                //失效的无候选中标供应商
                bidEvaSupplierRecord.setCandidate("1".equals(bidEvaSupplierRecord.getInvalid()) ? "0" : bidEvaSupplierRecord.getCandidate());
                bidEvaSupplierRecord.setEvaInfoId(evaInfo.getId());
                bidEvaSupplierRecord.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
                bidEvaSupplierRecord.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
                bidEvaSupplierRecord.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

            }
            bidEvaSupplierRecordService.saveBatch(bidEvaSupplierRecordList, 1000);
        }
        if (CollectionUtil.isNotEmpty(evaBidAttachmentInfoList)) {
            for (PurchaseTenderProjectEvaBidAttachmentInfo evaBidAttachmentInfo : evaBidAttachmentInfoList) {
                evaBidAttachmentInfo.setEvaInfoId(evaInfo.getId());
                evaBidAttachmentInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
                evaBidAttachmentInfo.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
                evaBidAttachmentInfo.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

            }

            evaBidAttachmentInfoService.saveBatch(evaBidAttachmentInfoList, 1000);
        }
        // 推送状态
        Integer subpackageStatus = TenderOperationFieldUtils.getEvaBiddingSubpackageStatus();
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(evaInfo)
                .subpackageId(evaInfo.getSubpackageId())
                .subpackageStatus(subpackageStatus + "")
                .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * updateById must report an updated row, otherwise the form is treated as stale; then all
     * supplier records and attachments of the evaInfo are deleted and rebuilt from the submitted
     * lists through the same ranking a fresh save uses.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void editOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        boolean flag = evaInfoService.updateById(evaInfo);
        Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        bidEvaSupplierRecordService.deleteByMainId(evaInfo.getId());
        evaBidAttachmentInfoService.deleteByMainId(evaInfo.getId());
        insertOfflineBidEvaluationData(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);
    }

    /**
     * Publishes the offline result: every record needs a total, and under post-trial also an
     * evaluated price and a quote. The evaInfo becomes status "1" and is inserted or edited. The
     * ranking step runs on these same record objects, so invalid records already have candidate
     * "0" when the maps below are built. Project suppliers are updated, candidates rebuilt, the
     * end status pushed and attachments archived.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {

        for (PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord : bidEvaSupplierRecordList) {
            if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
                Assert.isTrue(bidEvaSupplierRecord.getEvaPrice() != null, I18nUtil.translate("i18n_alert_UBuxOLVW_d5766dd", "评标价不能为空！"));
                Assert.isTrue(bidEvaSupplierRecord.getQuote() != null, I18nUtil.translate("i18n_alert_suxOLVW_8249033f", "报价不能为空！"));
            }
            Assert.isTrue(bidEvaSupplierRecord.getTotalScore() != null, I18nUtil.translate("i18n_alert_MkszxOLVW_82aabdae", "汇总得分不能为空！"));

        }
        evaInfo.setEvaStatus("1");
        // A blank id means the form was never saved, so it is inserted; otherwise the stored
        // evaInfo and its children are replaced.
        if (StringUtils.isBlank(evaInfo.getId())) {
            saveOfflineBidEvaluationResult(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);
        } else {
            editOfflineBidEvaluationResult(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);
        }

        // Both maps use toMap without a merge function, so no supplier account may repeat among
        // the invalid records or among the candidate records.
        Map<String, PurchaseTenderOfflineBidEvaSupplierRecord> invalidSupplierRecordMap =
                bidEvaSupplierRecordList.stream().filter(bidEvaSupplierRecord -> "1".equals(bidEvaSupplierRecord.getInvalid())).collect(Collectors.toMap(PurchaseTenderOfflineBidEvaSupplierRecord::getSupplierAccount, Function.identity()));
        Map<String, PurchaseTenderOfflineBidEvaSupplierRecord> candidateSupplierRecordMap =
                bidEvaSupplierRecordList.stream().filter(bidEvaSupplierRecord -> "1".equals(bidEvaSupplierRecord.getCandidate())).collect(Collectors.toMap(PurchaseTenderOfflineBidEvaSupplierRecord::getSupplierAccount, Function.identity()));
        List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(evaInfo.getSubpackageId(), null, null);
        // Invalid takes precedence: an invalid supplier is skipped before its candidate record is
        // consulted.
        for (TenderProjectSupplier supplier : tenderProjectSupplier) {
            PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord = invalidSupplierRecordMap.get(supplier.getSupplierAccount());
            if (bidEvaSupplierRecord != null) {
                supplier.setInvalid("1");
                continue;
            }
            bidEvaSupplierRecord = candidateSupplierRecordMap.get(supplier.getSupplierAccount());
            if (bidEvaSupplierRecord != null) {
                TenderOperationFieldUtils.setFieldValue(supplier,"1", "shortlisted");
            }
        }
        tenderProjectSupplierService.updateBatchById(tenderProjectSupplier);
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidateList = new ArrayList<>();
        for (PurchaseTenderOfflineBidEvaSupplierRecord supplierRecord : candidateSupplierRecordMap.values()) {
            PurchaseTenderProjectBidWinningCandidate bidWinningCandidate = new PurchaseTenderProjectBidWinningCandidate();
            bidWinningCandidate.setSupplierAccount(supplierRecord.getSupplierAccount());
            bidWinningCandidate.setSupplierName(supplierRecord.getSupplierName());
            bidWinningCandidate.setEvaInfoId(evaInfo.getId());
            bidWinningCandidate.setEvaPrice(supplierRecord.getEvaPrice());
            bidWinningCandidate.setTotalScore(supplierRecord.getTotalScore());
            bidWinningCandidate.setQuote(supplierRecord.getQuote());
            bidWinningCandidate.setSubpackageId(evaInfo.getSubpackageId());
            bidWinningCandidate.setTenderProjectId(evaInfo.getTenderProjectId());
            bidWinningCandidate.setCandidateStatus(PurchaseTenderProjectBidWinningCandidateStatusEnum.NEW.getValue());
            bidWinningCandidate.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
            bidWinningCandidate.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
            bidWinningCandidate.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

            bidWinningCandidateList.add(bidWinningCandidate);
        }
        // Earlier candidates of this evaInfo are deleted before the new ones are inserted in
        // batches of 1000.
        bidWinningCandidateService.deleteByMainId(evaInfo.getId());
        bidWinningCandidateService.saveBatch(bidWinningCandidateList, 1000);

        Integer subpackageStatus = TenderOperationFieldUtils.getEndEvaBidSubpackageStatus();
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(evaInfo)
                .subpackageId(evaInfo.getSubpackageId())
                .subpackageStatus(subpackageStatus + "")
                .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
        if (CollectionUtil.isNotEmpty(evaBidAttachmentInfoList)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = evaBidAttachmentInfoList.stream().map(evaBidAttachmentInfo -> {
                PurchaseAttachmentDTO purchaseAttachmentDTO =
                        SysUtil.copyProperties(evaBidAttachmentInfo, PurchaseAttachmentDTO.class);
                purchaseAttachmentDTO.setId(evaBidAttachmentInfo.getAttachmentId());
                return purchaseAttachmentDTO;
            }).collect(Collectors.toList());
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS, evaInfo.getId(), evaInfo.getSubpackageId(), evaInfo.getSubpackageId(), TenderProjectArchiveAttachmentEnum.EVA_RECORD_PREFIX.getValue());
        }
    }

    /**
     * Renders the stored HTML of one evaluation attachment info to a PDF, uploads it, replaces the
     * purchase attachment record and points the info at the new one. Blank content is rejected.
     * The file name is the subpackage name, then "_" and the dictionary text of the file type when
     * the tenderEvaFileType dictionary has it, then a yyyyMMddHHmmss timestamp and ".pdf".
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void downloadWord(String id, HttpServletRequest request, HttpServletResponse response) {
        PurchaseTenderProjectEvaBidAttachmentInfo evaAttachmentInfo = evaBidAttachmentInfoService.getById(id);
        String html = evaAttachmentInfo.getContent();
        if (StringUtils.isBlank(html)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CcxOLVW_60c5e69d", "内容不能为空！"));
        }
        log.info("招标html" + html);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(evaAttachmentInfo.getSubpackageId());
        String fileName = subpackageInfo.getSubpackageName();
        // Dictionary items of tenderEvaFileType for the current tenant keyed by value; a repeated
        // value would make toMap throw IllegalStateException.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderEvaFileType", TenantContext.getTenant());
        Map<String, DictDTO> dictMaps = dictDTOList.stream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
        DictDTO dictDTO = dictMaps.get(evaAttachmentInfo.getFileType());
        if (dictDTO != null) {
            fileName = fileName + "_" + dictDTO.getText();
        }
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String nowday = dtf.format(time);
        fileName = fileName + nowday;
        fileName = fileName + ".pdf";
        // Upload path is files/tenant/timestamp/fileName built with File.separator, so on Windows
        // it uses backslashes, which are turned into forward slashes before upload.
        String filePathParent = File.separator + "files" +
                File.separator + TenantContext.getTenant() + File.separator + nowday;

        String filePath = filePathParent + File.separator + fileName;
        if (filePathParent.contains("\\")) {
            filePathParent = filePathParent.replace("\\", "/");
            filePath = filePath.replace("\\", "/");
        }
        byte[] outByteArray = new byte[0];
        // The PDF is produced in memory; its byte length becomes the attachment's fileSize.
        outByteArray = HtmlToPdfUtil.htmlToPdf(html, fileName, true, "", null);

        invokeBaseRpcService.uploadFiles(outByteArray, filePath, fileName, "oss");

        // The previous attachment record is deleted only after the upload, and the new record's
        // freshly generated id is written back to the info.
        if (StringUtils.isNotBlank(evaAttachmentInfo.getAttachmentId())) {
            invokeBaseRpcService.deletePurchaseAttachmentByBatchId(Arrays.asList(evaAttachmentInfo.getAttachmentId()));
        }
        //保存附件信息
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        purchaseAttachmentDTO.setId(IdWorker.getIdStr());
        purchaseAttachmentDTO.setBusinessType("tender");
        purchaseAttachmentDTO.setHeadId(evaAttachmentInfo.getEvaInfoId());
        purchaseAttachmentDTO.setFileType(evaAttachmentInfo.getFileType());
        purchaseAttachmentDTO.setSourceNumber(subpackageInfo.getSubpackageNumber());
        purchaseAttachmentDTO.setActionRoutePath("/srm/bidder/BidEvaluationManagerList");
        purchaseAttachmentDTO.setFileName(fileName);
        purchaseAttachmentDTO.setFilePath(filePath);
        purchaseAttachmentDTO.setSaveType("oss");
        purchaseAttachmentDTO.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
        purchaseAttachmentDTO.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        purchaseAttachmentDTO.setFileSize(String.valueOf(outByteArray.length));
        invokeBaseRpcService.insertPurchaseAttachment(purchaseAttachmentDTO);
        evaAttachmentInfo.setFileName(fileName);
        evaAttachmentInfo.setAttachmentId(purchaseAttachmentDTO.getId());
        evaBidAttachmentInfoService.updateById(evaAttachmentInfo);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveEvaAttachmentInfo(PurchaseTenderProjectEvaBidAttachmentInfo attachmentInfo) {
        evaBidAttachmentInfoService.saveOrUpdate(attachmentInfo);
    }

    /**
     * Deletes the remote attachment record first, then the local info; the info must exist.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteEvaAttachmentInfo(String id) {
        PurchaseTenderProjectEvaBidAttachmentInfo bidAttachmentInfo = evaBidAttachmentInfoService.getById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByBatchId(Arrays.asList(bidAttachmentInfo.getAttachmentId()));
        evaBidAttachmentInfoService.deleteById(bidAttachmentInfo.getId());
    }

    /**
     * Returns the first attachment info of the evaInfo whose file type equals fileType; every info
     * must have a file type.
     */
    @Override
    public PurchaseTenderProjectEvaBidAttachmentInfo queryAttachmentInfo(String evaInfoId, String fileType) {
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfos = evaBidAttachmentInfoService.selectByEvaInfoId(evaInfoId);
        if (CollectionUtil.isNotEmpty(evaBidAttachmentInfos)) {
            for (PurchaseTenderProjectEvaBidAttachmentInfo evaBidAttachmentInfo : evaBidAttachmentInfos) {
                if (evaBidAttachmentInfo.getFileType().equals(fileType)) {
                    return evaBidAttachmentInfo;
                }
            }
        }
        // no attachment of the requested type: return an empty object instead of null
        return new PurchaseTenderProjectEvaBidAttachmentInfo();
    }

    /**
     * The leader's opinion is stored as the remark of the group's summary rows; the first row's
     * remark is returned, or null when the group has no summary yet.
     */
    @Override
    public EvaLeaderOpinionVO queryLeaderOpinion(String evaInfoId, String evaGroupId) {
        EvaLeaderOpinionVO evaLeaderOpinionVO = new EvaLeaderOpinionVO();
        List<PurchaseTenderProjectBidEvaGroupSummaryResult> evaGroupSummaryResultList = evaGroupSummaryResultService.selectByMainId(evaInfoId, evaGroupId);
        if (CollectionUtil.isNotEmpty(evaGroupSummaryResultList)) {
            PurchaseTenderProjectBidEvaGroupSummaryResult summaryResult = evaGroupSummaryResultList.get(0);
            evaLeaderOpinionVO.setOpinion(summaryResult.getRemark());
            evaLeaderOpinionVO.setEvaInfoId(summaryResult.getEvaInfoId());
            evaLeaderOpinionVO.setGroupId(summaryResult.getEvaGroupId());
            return evaLeaderOpinionVO;
        }
        return null;
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveLeaderOpinion(EvaLeaderOpinionVO evaLeaderOpinionVO) {
        // Writes the opinion into the remark of every summary row of the group and evaInfo in one
        // update, so all suppliers' rows carry the same text.
        LambdaUpdateWrapper<PurchaseTenderProjectBidEvaGroupSummaryResult> updateWrapper = new LambdaUpdateWrapper<>();
        boolean flag = evaGroupSummaryResultService.update(updateWrapper.set(PurchaseTenderProjectBidEvaGroupSummaryResult::getRemark, evaLeaderOpinionVO.getOpinion())
                .eq(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaGroupId, evaLeaderOpinionVO.getGroupId())
                .eq(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaInfoId, evaLeaderOpinionVO.getEvaInfoId()));
        // no summary row updated means the experts have not finished the evaluation yet
        Assert.isTrue(flag, I18nUtil.translate( "i18n_alert_suLbxMLUUWxiTSuyVW_27b38d75","专家未全部完成评审，不允许添加结论！"));
    }

}
