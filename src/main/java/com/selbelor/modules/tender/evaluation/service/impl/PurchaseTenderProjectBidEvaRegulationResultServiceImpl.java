package com.selbelor.modules.tender.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaRegulationResultMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.strategy.review.AbstractSummaryStrategy;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The judges' results of an evaluation: one row per judge, supplier and regulation (and material
 * for prices), and their summaries by the evaluation principles of the tender document.
 */
@Service
public class PurchaseTenderProjectBidEvaRegulationResultServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaRegulationResultMapper, PurchaseTenderProjectBidEvaRegulationResult> implements PurchaseTenderProjectBidEvaRegulationResultService {

    @Autowired
    private PurchaseTenderEvaluationGroupService evaluationGroupService;

    @Autowired
    private PurchaseTenderEvaluationPrinciplesService principlesService;

    /**
     * The results of a subpackage, of one judge (main account) when given.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResult> selectBySubpackageId(String subpackageId, String judgesAccount) {
        // Matches the judge's main account only, so rows of all its sub-accounts come back; a
        // blank account drops the judge filter.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getSubpackageId, subpackageId)
                .eq(StringUtils.isNotBlank(judgesAccount), PurchaseTenderProjectBidEvaRegulationResult::getJudgesElsAccount, judgesAccount)
                .orderByAsc(PurchaseTenderProjectBidEvaRegulationResult::getOrderBy));
    }

    /**
     * The summary of an evaluation group for each supplier, best first: review groups by the
     * review summary beans, score and price groups by the summary score rule of the principles.
     */
    @Override
    public List<SupplierEvaRankingVO> summaryEvaResult(String evaInfoId, String evaGroupId) {
        List<PurchaseTenderProjectBidEvaRegulationResult> resultList = selectByEvaInfoId(evaInfoId, evaGroupId);
        List<SupplierEvaRankingVO> rankingList = new ArrayList<>();
        if (resultList.isEmpty()) {
            return rankingList;
        }
        PurchaseTenderEvaluationGroupVO evaluationGroup = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
        // Principles may be null; the score rule then falls back to the plain mean and a tied vote
        // fails.
        PurchaseTenderEvaluationPrinciples principles = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroup.getHeadId());
        // LinkedHashMap keeps suppliers in first-appearance order, set by orderBy in the query;
        // the stable sort below keeps that order among equal scores.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> supplierResultMap = resultList.stream()
                .collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount, LinkedHashMap::new, Collectors.toList()));
        int groupOrder = evaluationGroup.getOrderBy() == null ? 0 : evaluationGroup.getOrderBy();
        for (List<PurchaseTenderProjectBidEvaRegulationResult> supplierResults : supplierResultMap.values()) {
            SupplierEvaRankingVO.EvaGroupSummaryResult summaryResult;
            if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaluationGroup.getGroupType())) {
                summaryResult = SpringContextUtils.getBean("reviewSummaryStrategy", AbstractSummaryStrategy.class)
                        .summaryResult(null, evaluationGroup, principles, supplierResults);
            } else if (TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaluationGroup.getGroupType())) {
                summaryResult = SpringContextUtils.getBean("reviewScoreSummaryStrategy", AbstractSummaryStrategy.class)
                        .summaryResult(null, evaluationGroup, principles, supplierResults);
            } else {
                summaryResult = scoreSummary(evaluationGroup, principles, supplierResults);
            }
            PurchaseTenderProjectBidEvaRegulationResult first = supplierResults.get(0);
            SupplierEvaRankingVO rankingVO = new SupplierEvaRankingVO();
            rankingVO.setSupplierAccount(first.getSupplierAccount());
            rankingVO.setSupplierName(first.getSupplierName());
            rankingVO.setSubpackageId(first.getSubpackageId());
            rankingVO.setTenderProjectId(first.getTenderProjectId());
            rankingVO.setInvalid(summaryResult.getInvalid());
            // A null total would make the reverse-order comparator below throw, so it ranks as
            // zero.
            rankingVO.setTotalScore(summaryResult.getTotalScore() == null ? BigDecimal.ZERO : summaryResult.getTotalScore());
            rankingVO.setWeightScore(summaryResult.getWeightScore());
            rankingVO.setTotalQuote(summaryResult.getTotalQuote());
            rankingVO.setGroupOrder(groupOrder);
            rankingVO.setResultMap(evaGroupId, summaryResult);
            rankingList.add(rankingVO);
        }
        // valid suppliers first, then by score, highest first
        rankingList.sort(Comparator.comparing((SupplierEvaRankingVO vo) -> "1".equals(vo.getInvalid()))
                .thenComparing(SupplierEvaRankingVO::getTotalScore, Comparator.reverseOrder()));
        // Ranks run 1, 2, 3 with no shared places: two suppliers on 80 get consecutive ranks. A
        // null invalid sorts with the valid ones.
        for (int i = 0; i < rankingList.size(); i++) {
            rankingList.get(i).setOrder(i + 1);
            rankingList.get(i).getResult().get(evaGroupId).setOrderBy(i + 1);
        }
        return rankingList;
    }

    /**
     * Score and price groups: each judge's scores for the supplier are summed, the judge totals
     * combined by the summary score rule, then weighted as a percentage.
     */
    private SupplierEvaRankingVO.EvaGroupSummaryResult scoreSummary(PurchaseTenderEvaluationGroupVO evaluationGroup, PurchaseTenderEvaluationPrinciples principles, List<PurchaseTenderProjectBidEvaRegulationResult> supplierResults) {
        // Judges are told apart by main and sub account together; a null sub-account still gives a
        // key, ending in "null".
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> judgeResultMap = supplierResults.stream()
                .collect(Collectors.groupingBy(this::judgeKey, LinkedHashMap::new, Collectors.toList()));
        List<BigDecimal> judgeTotals = new ArrayList<>();
        for (List<PurchaseTenderProjectBidEvaRegulationResult> judgeResults : judgeResultMap.values()) {
            // Null scores are skipped; a judge with no scores counts as a total of 0 and still
            // enters the summary.
            judgeTotals.add(judgeResults.stream().map(PurchaseTenderProjectBidEvaRegulationResult::getScore)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        }
        BigDecimal totalScore = summaryScore(principles, judgeTotals);
        BigDecimal weight = evaluationGroup.getWeights();
        // Weight is a percentage: total 80 with weight 30 gives 80 × 30 / 100 = 24, to 20 places.
        // No weight leaves the total as is.
        BigDecimal weightScore = weight == null ? totalScore
                : totalScore.multiply(weight).divide(BigDecimal.valueOf(100), 20, RoundingMode.HALF_UP);
        // Quotes come from the first judge's rows only, so three judges each seeing a quote of 100
        // give 100, not 300. Null quotes are skipped.
        BigDecimal totalQuote = judgeResultMap.values().iterator().next().stream()
                .map(PurchaseTenderProjectBidEvaRegulationResult::getQuote).filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return SupplierEvaRankingVO.EvaGroupSummaryResult.builder()
                .evaGroupName(evaluationGroup.getGroupName())
                .evaGroupId(evaluationGroup.getId())
                .evaGroupType(evaluationGroup.getGroupType())
                .evaGroupResult("1")
                .invalid("0")
                .weight(weight)
                .groupOrder(evaluationGroup.getOrderBy() == null ? 0 : evaluationGroup.getOrderBy())
                .totalScore(totalScore)
                .weightScore(weightScore)
                .totalQuote(totalQuote)
                .summaryRegulationResultList(summaryByRegulation(principles, supplierResults))
                .build();
    }

    /**
     * The summary score of the judges' scores (summaryCalRules): 0 the mean of all; 1 the mean
     * after dropping the highestScoreNumber highest and lowestScoreNumber lowest (all kept when
     * that would drop every score); 2 the mean of the scores that deviate from the mean of all by
     * no more than offBase percent.
     */
    private BigDecimal summaryScore(PurchaseTenderEvaluationPrinciples principles, List<BigDecimal> scores) {
        // An empty list gives zero, since mean would divide by zero.
        if (scores.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // A copy, so the sort for rule 1 leaves the caller's list untouched.
        List<BigDecimal> kept = new ArrayList<>(scores);
        String rule = principles == null ? null : principles.getSummaryCalRules();
        if ("1".equals(rule)) {
            // Missing counts drop nothing. With 60, 70, 80, 90, 95 and one highest and one lowest
            // dropped, 70, 80, 90 remain and the mean is 80; with drops of 2 + 1 over three
            // scores, all are kept.
            int highest = principles.getHighestScoreNumber() == null ? 0 : principles.getHighestScoreNumber();
            int lowest = principles.getLowestScoreNumber() == null ? 0 : principles.getLowestScoreNumber();
            if (highest + lowest < kept.size()) {
                kept.sort(Comparator.naturalOrder());
                kept = new ArrayList<>(kept.subList(lowest, kept.size() - highest));
            }
        } else if ("2".equals(rule) && principles.getOffBase() != null) {
            BigDecimal mean = mean(kept);
            // The allowed deviation is offBase percent of the mean: 70, 80, 90 with offBase 10
            // give a limit of 8, so only 80 is kept. If none is within it, all are kept.
            BigDecimal limit = mean.multiply(BigDecimal.valueOf(principles.getOffBase())).divide(BigDecimal.valueOf(100), 20, RoundingMode.HALF_UP);
            List<BigDecimal> near = kept.stream().filter(score -> score.subtract(mean).abs().compareTo(limit) <= 0).collect(Collectors.toList());
            if (!near.isEmpty()) {
                kept = near;
            }
        }
        return mean(kept);
    }

    /**
     * Precondition: a non-empty list. The result has 20 places, rounded half up, so 10 / 3 gives
     * 3.33333333333333333333.
     */
    private static BigDecimal mean(List<BigDecimal> scores) {
        return scores.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(scores.size()), 20, RoundingMode.HALF_UP);
    }

    private String judgeKey(PurchaseTenderProjectBidEvaRegulationResult result) {
        return result.getJudgesElsAccount() + "_" + result.getJudgesElsSubAccount();
    }

    /**
     * One row per regulation (and material) of a supplier: the judges' votes by majority (a tie by
     * the review summary rule: 0 passes, 1 fails) and their scores by the summary score rule.
     */
    private List<PurchaseTenderProjectBidEvaRegulationResult> summaryByRegulation(PurchaseTenderEvaluationPrinciples principles, List<PurchaseTenderProjectBidEvaRegulationResult> results) {
        // Rows are grouped by regulation and material; a null material id still forms a key, so
        // such a regulation gives one row.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> regulationMap = results.stream()
                .collect(Collectors.groupingBy(result -> result.getRegulationId() + "_" + result.getMaterialId(), LinkedHashMap::new, Collectors.toList()));
        List<PurchaseTenderProjectBidEvaRegulationResult> summaryList = new ArrayList<>();
        for (List<PurchaseTenderProjectBidEvaRegulationResult> regulationResults : regulationMap.values()) {
            PurchaseTenderProjectBidEvaRegulationResult summary = new PurchaseTenderProjectBidEvaRegulationResult();
            // The first judge's row supplies the supplier and regulation fields; id, judge and
            // task fields are cleared so the row speaks for all judges.
            BeanUtils.copyProperties(regulationResults.get(0), summary);
            summary.setId(null);
            summary.setJudgesName(null);
            summary.setJudgesElsAccount(null);
            summary.setJudgesElsSubAccount(null);
            summary.setJudgesTaskHeadId(null);
            summary.setJudgesTaskItemId(null);
            // Only "1" and "0" count as votes; any other result, null included, is ignored.
            long passCount = regulationResults.stream().filter(result -> "1".equals(result.getResult())).count();
            long notPassCount = regulationResults.stream().filter(result -> "0".equals(result.getResult())).count();
            // With no votes the result stays as copied from the first row.
            if (passCount + notPassCount > 0) {
                if (passCount == notPassCount) {
                    // A tie such as 2 to 2 passes only when reviewSummaryRules is "0"; otherwise,
                    // or without principles, it fails.
                    summary.setResult(principles != null && "0".equals(principles.getReviewSummaryRules()) ? "1" : "0");
                } else {
                    summary.setResult(passCount > notPassCount ? "1" : "0");
                }
            }
            List<BigDecimal> scores = regulationResults.stream().map(PurchaseTenderProjectBidEvaRegulationResult::getScore)
                    .filter(Objects::nonNull).collect(Collectors.toList());
            // Null when no judge scored, not zero; the scores go through the same summary rule, so
            // highest and lowest drops apply per regulation too.
            summary.setScore(scores.isEmpty() ? null : summaryScore(principles, scores));
            summaryList.add(summary);
        }
        return summaryList;
    }

    /**
     * Deletes the results one judge gave in an evaluation group of a subpackage.
     */
    @Override
    public void deleteByGroupIdAndJudgesAccount(String subpackageId, String judgesAccount, String evaGroupId) {
        // Matches the main account only and has no evaluation filter, so it reaches the judge's
        // rows in this group across every evaluation of the subpackage.
        this.remove(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getSubpackageId, subpackageId)
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getJudgesElsAccount, judgesAccount)
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId, evaGroupId));
    }

    /**
     * The results of one judge's task in a group; the callers pass the task and then the group.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResult> selectByMainId(String judgesTaskItemId, String evaGroupId) {
        // A blank group id drops the group filter and returns the task's results in all groups.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getJudgesTaskItemId, judgesTaskItemId)
                .eq(StringUtils.isNotBlank(evaGroupId), PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId, evaGroupId)
                .orderByAsc(PurchaseTenderProjectBidEvaRegulationResult::getOrderBy));
    }

    /**
     * Deletes the results of one judge's task in a group; the callers pass the group and then the
     * task.
     */
    @Override
    public void deleteByMainId(String evaGroupId, String judgesTaskItemId) {
        this.remove(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId, evaGroupId)
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getJudgesTaskItemId, judgesTaskItemId));
    }

    /**
     * All judges' results of a supplier in a group of an evaluation; the callers pass the supplier,
     * the group and the evaluation.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResult> querySupplierByEvaGroupId(String supplierAccount, String evaGroupId, String evaInfoId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount, supplierAccount)
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId, evaGroupId)
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getEvaInfoId, evaInfoId)
                .orderByAsc(PurchaseTenderProjectBidEvaRegulationResult::getOrderBy));
    }

    /**
     * The rows of the summary table of a group: for a score group summed by node total
     * (summaryCalType 0) one row per judge and supplier with the judge's total; otherwise one row
     * per regulation and supplier summarising the judges.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResult> summaryEvaRegulationResult(String evaInfoId, String evaGroupId) {
        List<PurchaseTenderProjectBidEvaRegulationResult> resultList = selectByEvaInfoId(evaInfoId, evaGroupId);
        List<PurchaseTenderProjectBidEvaRegulationResult> summaryList = new ArrayList<>();
        if (resultList.isEmpty()) {
            return summaryList;
        }
        PurchaseTenderEvaluationGroupVO evaluationGroup = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
        PurchaseTenderEvaluationPrinciples principles = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroup.getHeadId());
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> supplierResultMap = resultList.stream()
                .collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount, LinkedHashMap::new, Collectors.toList()));
        // Only the SCORE type with summaryCalType "0" is listed per judge; REVIEW_SCORE, other
        // types and missing principles give per-regulation rows.
        boolean byJudge = TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaluationGroup.getGroupType())
                && principles != null && "0".equals(principles.getSummaryCalType());
        for (List<PurchaseTenderProjectBidEvaRegulationResult> supplierResults : supplierResultMap.values()) {
            if (!byJudge) {
                summaryList.addAll(summaryByRegulation(principles, supplierResults));
                continue;
            }
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> judgeResultMap = supplierResults.stream()
                    .collect(Collectors.groupingBy(this::judgeKey, LinkedHashMap::new, Collectors.toList()));
            for (List<PurchaseTenderProjectBidEvaRegulationResult> judgeResults : judgeResultMap.values()) {
                PurchaseTenderProjectBidEvaRegulationResult summary = new PurchaseTenderProjectBidEvaRegulationResult();
                // Judge fields are kept and the regulation cleared; a judge with no scores sums to
                // zero here, while per-regulation rows leave it null.
                BeanUtils.copyProperties(judgeResults.get(0), summary);
                summary.setId(null);
                summary.setRegulationId(null);
                summary.setRegulationName(null);
                summary.setScore(judgeResults.stream().map(PurchaseTenderProjectBidEvaRegulationResult::getScore)
                        .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
                summaryList.add(summary);
            }
        }
        return summaryList;
    }

    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResult> selectByEvaInfoId(String evaInfoId, String evaGroupId) {
        // A blank group id returns every group of the evaluation.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .eq(PurchaseTenderProjectBidEvaRegulationResult::getEvaInfoId, evaInfoId)
                .eq(StringUtils.isNotBlank(evaGroupId), PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId, evaGroupId)
                .orderByAsc(PurchaseTenderProjectBidEvaRegulationResult::getOrderBy));
    }

    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResult> selectByEvaInfoIdList(List<String> evaInfoIdList, String evaGroupId) {
        // A null or empty list returns early, so no query runs with an empty IN list.
        if (evaInfoIdList == null || evaInfoIdList.isEmpty()) {
            return new ArrayList<>();
        }
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidEvaRegulationResult>()
                .in(PurchaseTenderProjectBidEvaRegulationResult::getEvaInfoId, evaInfoIdList)
                .eq(StringUtils.isNotBlank(evaGroupId), PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId, evaGroupId)
                .orderByAsc(PurchaseTenderProjectBidEvaRegulationResult::getOrderBy));
    }
}
