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

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends
        BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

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
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;
    @Autowired
    private SpecialistHistoryBiddingInfoService specialistHistoryBiddingInfoService;
    @Autowired
    private SpecialistInfoService specialistInfoService;

    @Override
    public PurchaseTenderProjectBidEvaHeadVO queryById(String id) {
        PurchaseTenderProjectBidEvaHead bidEvaHead = this.getById(id);
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = SysUtil.copyProperties(bidEvaHead, PurchaseTenderProjectBidEvaHeadVO.class);
        // The head must exist for the id given, because its evaInfoId is read without a null
        // check.
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        PurchaseTenderProjectEvaInfo tenderProjectEvaInfo = evaInfoService.getById(bidEvaHead.getEvaInfoId());
        bidEvaHeadVO.setStageQuote(tenderProjectEvaInfo.getStageQuote());
        bidEvaHeadVO.setStageQuoteOperator(tenderProjectEvaInfo.getStageQuoteOperator());
        // 分阶段报价时回填采购执行人账号
        if ("1".equals(tenderProjectEvaInfo.getStageQuote())) {
            PurchaseTenderProjectHead projectHead = projectHeadService.getById(tenderProjectEvaInfo.getTenderProjectId());
            bidEvaHeadVO.setPurchaseExecutorAccount(projectHead.getPurchaseExecutorAccount());
        }
        // Tasks are grouped per expert under the key "name_account_subAccount", for example
        // "Li_1001_2". A null part becomes the text "null" in the key, so two experts share a
        // group only when all three parts match.
        Map<String, List<PurchaseTenderProjectEvaExpertTask>> resultList = bidEvaGroupResultList.stream().collect(Collectors.groupingBy(x -> x.getJudgesName() + "_" + x.getJudgesElsAccount() + "_" + x.getJudgesElsSubAccount(), Collectors.toList()));
        bidEvaHeadVO.setExpertTaskList(resultList);
        return bidEvaHeadVO;
    }

    @Override
    public PurchaseTenderProjectBidEvaHeadVO queryBySubpackageId(String subpackageId) {
        List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = selectBySubpackageId(subpackageId);
        // The subpackage has no evaluation head yet; callers get null instead of an exception.
        // When several heads exist, only the first one returned is used.
        if (bidEvaHeadList.isEmpty()) {
            return null;
        }
        PurchaseTenderProjectBidEvaHead bidEvaHead = bidEvaHeadList.get(0);
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = SysUtil.copyProperties(bidEvaHead, PurchaseTenderProjectBidEvaHeadVO.class);
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        // Uses the same per-expert grouping key as queryById so both lookups return the same map
        // shape.
        Map<String, List<PurchaseTenderProjectEvaExpertTask>> resultList = bidEvaGroupResultList.stream().collect(Collectors.groupingBy(x -> x.getJudgesName() + "_" + x.getJudgesElsAccount() + "_" + x.getJudgesElsSubAccount(), Collectors.toList()));
        bidEvaHeadVO.setExpertTaskList(resultList);
        return bidEvaHeadVO;
    }

    //是否允许评标
    @Override
    public boolean isAllowEva(String evaGroupId, String judgesTaskItemId) {
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(judgesTaskItemId);
        // Price review and price comparison groups need a valid quote before scoring, so the quote
        // is checked first and its exception stops the evaluation.
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue())
                || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            // 校验报价
            checkQuotedPrice(evaExpertTask);
        }
       // The supplier check runs for every group type, while its price-opening part runs only for
       // price groups.
       validSupplier(evaGroupId, evaluationGroupVO, evaExpertTask);
        //校验评标顺序
        checkEvaOrder(evaExpertTask.getSubpackageId(), evaExpertTask.getEvaInfoId(), evaluationPrinciples.getReviewOrder(), evaGroupId);
        // Every failure is signalled by an exception, so a return here always means evaluation is
        // allowed.
        return true;
    }

    private void validSupplier(String evaGroupId, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderProjectEvaExpertTask evaExpertTask) {
        // The precision of 20 is passed only so the supplier list can be built here; scores from
        // this list are not used.
        List<SupplierVO> supplierList = this.generateSupplierList(evaGroupId, evaluationGroupVO, 20, evaExpertTask.getEvaInfoId(), evaExpertTask.getId());
        // An empty list means every supplier has been rejected, so evaluation is refused instead
        // of scoring nobody.
        Assert.isTrue(!supplierList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            List<String> supplierAccountList = supplierList.stream().map(SupplierVO::getSupplierAccount).collect(Collectors.toList());
            List<String> saleTenderPriceOpeningIdList = new ArrayList<>();
            Map<String, SaleTenderPriceOpenings> priceOpeningsMap = this.getSupplierPriceOpenings(supplierAccountList, evaluationGroupVO, saleTenderPriceOpeningIdList);
            // A null map skips the per-supplier check entirely, so suppliers without a price
            // opening can pass in that case.
            if (priceOpeningsMap != null) {
                for (SupplierVO supplierVO : supplierList) {
                    //跳过无效供应商
                    if ("1".equals(supplierVO.getInvalid())) {
                        continue;
                    }
                    SaleTenderPriceOpenings saleTenderPriceOpenings = priceOpeningsMap.get(supplierVO.getSupplierAccount());
                    // Every supplier that is still valid must have a price opening keyed by its
                    // account; the first one without it stops the operation with its name in the
                    // message.
                    Assert.isTrue(saleTenderPriceOpenings != null, I18nUtil.translate("i18n_alert_RdX0LpeBxmKddquGrRdXSNhAVIVsu_227860f1", "供应商【{0}】未按投标函格式响应，可废除该供应商或者发起新一轮报价", new String[]{supplierVO.getSupplierName()}));
                }
            }
        }
    }

    //供应商结果
    @Override
    public SupplierEvaGroupResultVO querySupplierResultByGroupId(String evaGroupId, String judgesTaskItemId) {
        SupplierEvaGroupResultVO resultVO = new SupplierEvaGroupResultVO();
        //获取评标环节的评审规则信息
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        //投标函格式
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(evaluationGroupVO.getHeadId());
        // Assumes the principles head has at least one bid letter format group; only the first one
        // drives the quote type and the material lookup.
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = evaRegulationResultService.selectByMainId(judgesTaskItemId, evaGroupId);
        PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(judgesTaskItemId);
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            // 校验报价
            checkQuotedPrice(evaExpertTask);
        }
        // Defaults to 0 decimal places when the principles leave the precision blank; a value that
        // is not numeric makes parseInt throw.
        int summaryScorePrecision = 0;
        if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
            summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
        }
        resultVO.setEvaluationGroupType(evaluationGroupVO.getGroupType());
        resultVO.setEvaluationGroupVO(evaluationGroupVO);
        resultVO.setBidLetterFormatGroup(bidLetterFormatGroup);
        List<SupplierVO> supplierList = this.generateSupplierList(evaGroupId, evaluationGroupVO, summaryScorePrecision, evaExpertTask.getEvaInfoId(), evaExpertTask.getId());
        resultVO.setSupplierList(supplierList);
        List<String> supplierAccountList = supplierList.stream().map(SupplierVO::getSupplierAccount).collect(Collectors.toList());
        // 所有的报价
        List<String> saleTenderPriceOpeningIdList = new ArrayList<>();
        Map<String, SaleTenderPriceOpenings> priceOpeningsMap = this.getSupplierPriceOpenings(supplierAccountList, evaluationGroupVO, saleTenderPriceOpeningIdList);
        // 报价物料明细
        Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId = getMaterialDataAllList(bidLetterFormatGroup, saleTenderPriceOpeningIdList);
        // With no saved regulation results for this expert task and group, initial results are
        // generated instead of computing scores from stored data.
        if (regulationResultList.isEmpty()) {
            this.generateInitResult(resultVO, summaryScorePrecision, priceOpeningsMap, materialDataAllListByBidLetterId);
            for (SupplierVO supplierVO : resultVO.getSupplierList()) {
                // Suppliers that have no result entry get an empty list, never null.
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
        // The order check applies only when the principles ask for ordered review; any other
        // review order, including null, lets groups be evaluated in any order.
        if (ReviewOrderEnum.ORDER.getValue().equals(reviewOrder)) {
            List<EvaGroupVO> evaGroupVOList = evaSettingHeadService.queryEvaGroupBySubpackageId(subpackageId, "0");
            if (CollectionUtil.isNotEmpty(evaGroupVOList)) {
                EvaGroupVO fisrtEvaGroupVO = evaGroupVOList.get(0);
                // The first group in the ordered list has nothing before it, so it may always be
                // evaluated without looking at summary results.
                if (fisrtEvaGroupVO.getId().equals(evaGroupId)) {
                    return;
                }
                List<PurchaseTenderProjectBidEvaGroupSummaryResult> summaryResultList = evaGroupSummaryResultService.selectByMainId(evaInfoId);
                Map<String, List<PurchaseTenderProjectBidEvaGroupSummaryResult>> summaryResultListMap = summaryResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaGroupId));
                // Groups are walked in the order returned for the subpackage; the loop stops at
                // the requested group, so only the groups before it must already have at least one
                // summary result. A group id that is not in the list makes every group get
                // checked.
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

}
