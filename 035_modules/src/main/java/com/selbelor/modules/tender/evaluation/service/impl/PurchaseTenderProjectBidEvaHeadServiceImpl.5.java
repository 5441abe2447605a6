package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.enumerate.ShortlistedRulesEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.strategy.shortlisted.ShortlistedRulesStrategy;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.EvaResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;

    @Autowired
    private PurchaseTenderEvaluationGroupService evaluationGroupService;

    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;

    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;

    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Autowired
    private PurchaseTenderEvaluationPrinciplesService principlesService;

    @Autowired
    private PurchaseTenderProjectBidEvaGroupSummaryResultService evaGroupSummaryResultService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectEvaSettingHeadService evaSettingHeadService;

    @Autowired
    private PurchaseTenderProjectEvaInfoService evaInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

    @Override
    public EvaResultVO getSupplierEvaRanking(String evaInfoId) {
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
        // Counts tasks whose group status is "0" (not finished). The count runs before the empty
        // check, which is harmless because an empty list just gives 0.
        long count = bidEvaGroupResultList.parallelStream().filter(result -> "0".equals(result.getEvaGroupStatus())).count();
        // An empty task list fails here. This must stay ahead of get(0) below, which would
        // otherwise throw IndexOutOfBoundsException.
        Assert.isTrue(!bidEvaGroupResultList.isEmpty(), I18nUtil.translate("i18n_alert_UULSxMKW_5f300cc7", "评审任务不存在!"));
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_MKLMLjUULSW_dba0bdb8", "存在未完成的评审任务!"));
        //查询法规信息
        PurchaseTenderProjectEvaExpertTask expertTask = bidEvaGroupResultList.get(0);
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(expertTask.getEvaGroupId());
        // 查询评标原则
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(evaluationGroupVO.getHeadId());
        // Takes the first bid letter format group without a size check, so a head with no groups
        // throws IndexOutOfBoundsException.
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        int summaryScorePrecision = 0;
        if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
            // A blank precision means 0 decimal places. A non-numeric value throws
            // NumberFormatException. The precision is later used as the BigDecimal scale, so with
            // 2, a score of 87.456 becomes 87.46 under HALF_UP.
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
        // In the post-trial two-step second step, the ranking spans every review session of the
        // subpackage, not only the session asked for.
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType) && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)) {
            // 查询所属包的所有评审环节id
            List<PurchaseTenderProjectEvaInfo> evaInfoList = evaInfoService.selectBySubpackageId(expertTask.getSubpackageId(), TenderFlagInjectionContext.getTenderCheckType());
            evaInfoIdList = evaInfoList.stream().map(PurchaseTenderProjectEvaInfo::getId).distinct().collect(Collectors.toList());
        }
        // Falls back to the requested session when the step does not match or the subpackage
        // returns no sessions, so the ranking query never gets an empty id list.
        if (CollectionUtil.isEmpty(evaInfoIdList)) {
            evaInfoIdList.add(evaInfoId);
        }
        // 获取供应商评审排名
        List<SupplierEvaRankingVO> supplierEvaRankingList = evaGroupSummaryResultService.getSupplierEvaRanking(evaInfoIdList);
        //详评不需要加密
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType) && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)) {
            // Clears the current step only for the post-trial two-step second step, so the
            // supplier query below runs without the second-step flag; the existing comment says
            // detailed review needs no encryption. Line 133 always puts the saved step back, but
            // nothing restores it if getDecryptSupplier throws.
            TenderFlagInjectionContext.setTenderCurrentStep(null);
        }
        List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.getDecryptSupplier(evaluationGroupVO.getSubpackageId(), null, null);
        //恢复加密开关
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);

        if (CollectionUtil.isNotEmpty(supplierList)) {
            // 查询评审环节
            List<EvaGroupVO> evaGroupVOList = evaSettingHeadService.queryEvaGroupBySubpackageId(expertTask.getSubpackageId(), "1");
            // toMap without a merge function throws IllegalStateException if two ranking rows
            // share a supplier account.
            Map<String, SupplierEvaRankingVO> supplierEvaRankingVOMap = supplierEvaRankingList.stream().collect(Collectors.toMap(SupplierEvaRankingVO::getSupplierAccount, Function.identity()));
            List<String> groupName = new ArrayList<>();
            for (TenderProjectSupplier supplier : supplierList) {
                // Suppliers with no ranking row and suppliers marked invalid ("1") are skipped, so
                // the completeness check below applies only to ranked, valid suppliers. Because of
                // that earlier continue, the null branch at line 150 never runs.
                SupplierEvaRankingVO supplierEvaRankingVO = supplierEvaRankingVOMap.get(supplier.getSupplierAccount());
                if (supplierEvaRankingVO == null) {
                    continue;
                }
                //跳过废标供应商
                if ("1".equals(supplierEvaRankingVO.getInvalid())) {
                    continue;
                }
                // The list is reused across suppliers, so it must be cleared before each supplier
                // collects its own missing sessions.
                groupName.clear();
                if (supplierEvaRankingVO == null) {
                    groupName = evaGroupVOList.stream().map(EvaGroupVO::getName).collect(Collectors.toList());
                    throw new ELSBootException(I18nUtil.translate("i18n_field_RdXWWWWWRRUBSyWWWWWjMkyRWVImW_b5f5ef11", "供应商【{0}】缺少评标环节【{1}】的汇总结果，请检查！", new String[]{supplier.getSupplierName(), StringUtils.join(groupName, ",")}));
                }
                Set<String> groupIds = supplierEvaRankingVO.getResult().keySet();
                // Every session returned for the subpackage with flag "1" must have a summary
                // entry keyed by its id. Otherwise the names of the missing sessions are reported
                // in a single exception.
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

        // Every row starts as a non-candidate ("0"). Total, weighted and quote figures are rounded
        // to the configured precision here, before any shortlisting or candidate marking.
        // getTotalScore must not be null, or setScale throws NullPointerException.
        for (SupplierEvaRankingVO supplierEvaRankingVO : supplierEvaRankingList) {
            supplierEvaRankingVO.setCandidate("0");
            supplierEvaRankingVO.setTotalScore(supplierEvaRankingVO.getTotalScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
            if (supplierEvaRankingVO.getWeightScore() != null) {
                supplierEvaRankingVO.setWeightScore(supplierEvaRankingVO.getWeightScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
            }
            Map<String, SupplierEvaRankingVO.EvaGroupSummaryResult> result = supplierEvaRankingVO.getResult();
            // Rows without a per-session result map keep only their rounded top-level scores.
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
        // Only when no winning candidates are stored yet can the shortlist rule be applied. Once
        // candidates exist, they decide the flag instead.
        if (winningCandidates.isEmpty()) {
            // 资格预审，或资格后审两步法的第一步，才执行短名单规则
            if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)
                    || (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                    && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                    && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep))) {
                LoginUser loginUser = SysUtil.getLoginUser();
                List<PurchaseTenderProjectEvaExpertTask> expertTasks = bidEvaGroupResultList.stream().filter(evaExpertTask -> {
                    // Matches tasks on the combined account plus sub-account string, so the same
                    // main account with a different sub-account does not count as the same judge.
                    String judgesAccount = evaExpertTask.getJudgesElsAccount() + "_" + evaExpertTask.getJudgesElsSubAccount();
                    String currentUser = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
                    return currentUser.equals(judgesAccount);
                }).collect(Collectors.toList());
                // 判断是否是组长
                if (!expertTasks.isEmpty()) {
                    PurchaseTenderProjectEvaExpertTask purchaseTenderProjectEvaExpertTask = expertTasks.get(0);
                    // Only the group leader's view runs the shortlist strategy, and only when a
                    // rule is configured. The strategy works on the already rounded ranking list.
                    if ("1".equals(purchaseTenderProjectEvaExpertTask.getJudgesGroupLeader()) && StringUtils.isNotBlank(evaluationPrinciples.getShortlistedRules())) {
                        // 获取短名单规则执行类
                        ShortlistedRulesEnum shortlistedRulesEnum = ShortlistedRulesEnum.getPurchaseTenderShortlistedRulesEnum(evaluationPrinciples.getShortlistedRules());
                        // 获取spring bean
                        ShortlistedRulesStrategy rulesStrategy = SpringContextUtils.getBean(shortlistedRulesEnum.getBeanName(), ShortlistedRulesStrategy.class);
                        // A null bean lookup leaves every candidate flag at "0".
                        if (rulesStrategy != null) {
                            rulesStrategy.execute(evaluationPrinciples, supplierEvaRankingList);
                        }
                    }
                }
            }
        } else {
            // When a supplier account appears more than once among the candidates, the first one
            // wins the merge, so duplicates do not throw.
            Map<String, PurchaseTenderProjectBidWinningCandidate> winningCandidateMap = winningCandidates.parallelStream().collect(Collectors.toMap(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount, bidWinningCandidate -> bidWinningCandidate, (o1, o2) -> o1));
            // Sets each row's candidate flag to "1" or "0" depending on whether its account is a
            // stored candidate. This replaces the default "0" set earlier.
            supplierEvaRankingList.parallelStream().forEach(supplierEvaRanking -> supplierEvaRanking.setCandidate(winningCandidateMap.containsKey(supplierEvaRanking.getSupplierAccount()) ? "1" : "0"));
        }
        evaResultVO.setSupplierEvaRanking(supplierEvaRankingList);
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList = evaBidAttachmentInfoService.selectByEvaInfoId(evaInfoId);
        evaResultVO.setEvaBidAttachmentInfoList(evaBidAttachmentInfoList);
        return evaResultVO;
    }

}
